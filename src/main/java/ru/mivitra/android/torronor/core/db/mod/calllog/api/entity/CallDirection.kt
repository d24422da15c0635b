package ru.mivitra.android.torronor.core.db.mod.calllog.api.entity

/**
 * Направление звонка.
 * @property tag наименование направления в нижнем регистре.
 */
enum class CallDirection(val tag: String) {
    /** Входящий звонок. */
    INCOMING(tag = "incoming"),
    /** Исходящий звонок. */
    OUTGOING(tag = "outgoing");

    /**
     * The input is lowercased before matching, so "OUTGOING" maps to OUTGOING; any unrecognised or
     * empty string falls back to INCOMING instead of throwing.
     */
    companion object {

        /**
         * Получить [CallDirection] из строки.
         * @param str направление.
         * @return направление.
         */
        fun fromString(str: String): CallDirection =
            values().firstOrNull { it.tag == str.toLowerCase() } ?: INCOMING
    }
}
