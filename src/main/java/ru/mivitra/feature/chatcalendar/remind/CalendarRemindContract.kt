/*
 * Holds the intent extra keys that the reminder alarm's sender and receiver share. Each key is a
 * namespaced string constant, so its extra stays distinct from other extras.
 */
package ru.mivitra.feature.chatcalendar.remind

object CalendarRemindContract {
    /**
     * The service writes the chat id under this key, and the receiver reads it back with a -1
     * default.
     */
    const val EXTRA_CHAT_CALENDAR_REMIND_CHATID_KEY = "ru.mivitra.ew.EXTRA.CHAT_CALENDAR_REMIND_CHATID_KEY"
    const val EXTRA_CHAT_CALENDAR_REMIND_CALRECID_KEY = "ru.mivitra.ew.EXTRA.CHAT_CALENDAR_REMIND_CALRECID_KEY"
    const val EXTRA_CHAT_CALENDAR_REMIND_DESCRIPT_KEY = "ru.mivitra.ew.EXTRA.CHAT_CALENDAR_REMIND_DESCRIPT_KEY"
    const val EXTRA_CHAT_CALENDAR_REMIND_TITLE_KEY = "ru.mivitra.ew.EXTRA.CHAT_CALENDAR_REMIND_TITLE_KEY"
    const val EXTRA_CHAT_CALENDAR_REMIND_REMIND_TIME_KEY = "ru.mivitra.ew.EXTRA.CHAT_CALENDAR_REMIND_REMIND_TIME_KEY"
    const val EXTRA_CHAT_CALENDAR_REMIND_STARTEVENT_TIME_KEY = "ru.mivitra.ew.EXTRA.CHAT_CALENDAR_REMIND_STARTEVENT_TIME_KEY"
    const val EXTRA_CHAT_CALENDAR_SHOW_NOTIFICATION_KEY = "ru.mivitra.ew.EXTRA.CHAT_CALENDAR_REMIND_SHOW_NOTIFICATION_KEY"
}
