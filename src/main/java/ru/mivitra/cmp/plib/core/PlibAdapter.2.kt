package ru.mivitra.cmp.plib.core

/**
 * Log tags shared across the plib core module; ERROR and STATUS extend the base tag.
 */
internal const val MOD_TAG = "PLIB/RX"

internal const val MOD_TAG_E = "PLIB/RX/ERROR"
internal const val MOD_TAG_STATUS = "PLIB/RX/STATUS"

internal const val MOD_TAG_A = "PLIB/ADAPTER"

internal const val MOD_TAG_ONLINER = "PLIB/ONLINER"
internal const val MOD_TAG_CHAT = "PLIB/CHAT"
internal const val MOD_TAG_SIP = "PLIB/SIP"
internal const val MOD_TAG_PING = "PLIB/PING"
internal const val MOD_TAG_BILLING = "PLIB/BILLING"
internal const val MOD_TAG_OKHTTP = "PLIB/OKHTTP"
internal const val MOD_TAG_NATIVE = "PLIB/NATIVE"
