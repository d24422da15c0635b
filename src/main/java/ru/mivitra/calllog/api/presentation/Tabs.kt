/*
 * Call-log filter tabs, each paired with its R.string title.
 */
package ru.mivitra.calllog.api.presentation

import ru.mivitra.calllog.api.R

enum class Tabs(val title: Int) {
    ALL(R.string.call_filter_all),
    MISSED(R.string.call_filter_missed),
    TORRONOR(R.string.call_filter_polyhone),
    GSM(R.string.call_filter_gsm)
}
