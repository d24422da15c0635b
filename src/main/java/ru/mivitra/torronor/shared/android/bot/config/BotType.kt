package ru.mivitra.torronor.shared.android.bot.config

enum class BotType(val tag: String) {

    /**
     * simple bot message parser tag
     */
    SIMPLE("simple"),

    /**
     * json v1 parser tag
     */
    JSON_V_1("JSON_v_1");

    companion object {

        /**
         * The tag match ignores case; a null or unknown string falls back to SIMPLE.
         */
        fun fromString(str: String?): BotType = values()
            .firstOrNull { it.tag.toLowerCase() == str?.toLowerCase() } ?: SIMPLE
    }
}
