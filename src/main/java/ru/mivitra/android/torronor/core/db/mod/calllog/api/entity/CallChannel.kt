package ru.mivitra.android.torronor.core.db.mod.calllog.api.entity

/**
 * Тип канала передачи данных для звонка.
 * @property tag наименование канала передачи данных в нижнем регистре.
 */
enum class CallChannel(val tag: String) {
    /** Звонки по ip-телефонии. */
    IP(tag = "ip"),

    /** Звонки по GSM. */
    GSM(tag = "gsm");

    /**
     * The input is lowercased before matching, so "GSM" maps to GSM; any unrecognised or empty
     * string falls back to IP instead of throwing.
     */
    companion object {

        /**
         * Получить [CallChannel] из строки.
         * @param str тип канала.
         * @return канал.
         */
        fun fromString(str: String): CallChannel =
            values().firstOrNull { it.tag == str.toLowerCase() } ?: IP
    }
}
