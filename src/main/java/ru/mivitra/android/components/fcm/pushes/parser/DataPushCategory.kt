/*
 * Maps category strings from a data push to enum constants, and falls back to UNIDENTIFIED for any
 * value it does not recognise.
 */
package ru.mivitra.android.components.fcm.pushes.parser

enum class DataPushCategory(val id: String) {
    NEW_MISSED_MESSAGE(id = "NEW_MISSED_MESSAGE"),
    NEW_USER(id = "NEW_USER"),
    NEW_CALL(id = "NEW_CALL"),
    NEW_MISSED_CALL(id = "NEW_MISSED_CALL"),
    ABORT_MESSAGE(id = "ABORT_MESSAGE"),
    ABORT_CALL(id = "ABORT_CALL"),
    ANSWERED_CALL(id = "ANSWERED_CALL"),
    CONF_NEW_CALL(id = "CONF_NEW_CALL"),
    /**
     * For the conference entries the constant name and the wire id differ, e.g.
     * "CONF_NEW_MISSED_CALL" maps to MISSED_CONF_NEW_CALL.
     */
    MISSED_CONF_NEW_CALL(id = "CONF_NEW_MISSED_CALL"),
    ANSWERED_CONF_NEW_CALL(id = "CONF_ANSWERED_CALL"),
    UNIDENTIFIED(id = "UNIDENTIFIED");

    companion object {
        /**
         * Built once from all constants, and the ids are unique, so no entry overwrites another.
         */
        private val valuesMap: Map<String, DataPushCategory> = values()
            .associateBy { it.id }

        fun fromString(str: String?): DataPushCategory {
            // A null or unknown string such as "foo" yields UNIDENTIFIED, and matching is
            // case-sensitive.
            return valuesMap[str] ?: UNIDENTIFIED
        }
    }
}
