package com.symelio.tcell.domain.phone

/**
 * Lists four numbering rule labels and an UNKNOWN value.
 */
enum class ChigapNumberRule { RULE_1, RULE_2, RULE_22, RULE_3, UNKNOWN }
