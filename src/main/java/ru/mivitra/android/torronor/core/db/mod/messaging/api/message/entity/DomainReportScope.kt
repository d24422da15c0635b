/*
 * Maps the report-scope tags none, done and view to constants; fromString lowercases its input, so
 * "Done" gives DONE and anything else gives NONE.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity

import java.util.Locale

enum class DomainReportScope(val tag: String) {
    NONE("none"),
    DONE("done"),
    VIEW("view");

    companion object {
        fun fromString(str: String): DomainReportScope = values().firstOrNull {
            it.tag == str.lowercase(Locale.getDefault())
        } ?: NONE
    }
}
