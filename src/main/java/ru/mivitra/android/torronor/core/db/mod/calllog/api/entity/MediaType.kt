package ru.mivitra.android.torronor.core.db.mod.calllog.api.entity

/**
 * Тип медии звонка.
 * @property tag тип медиаданных.
 */
enum class MediaType(val tag: String) {
    /** Аудиозвонок. */
    AUDIO("audio"),
    /** Видеозвонок. */
    VIDEO("video"),
    /** Конференцзвонок. */
    AUDIO_CONF("audio_conf");


    /**
     * The input is lowercased before matching, so "AUDIO_CONF" maps to AUDIO_CONF; any
     * unrecognised or empty string falls back to AUDIO instead of throwing.
     */
    companion object {
        /**
         * Получить [MediaType] из строки.
         * @param str тип медиаданных.
         * @return тип медиаданных.
         */
        fun fromString(str: String): MediaType =
            values().firstOrNull { it.tag == str.toLowerCase() } ?: AUDIO
    }
}
