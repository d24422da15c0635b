package ru.mivitra.chatslist.presentation.recycler

import android.content.res.Resources
import ru.mivitra.chatslist.presentation.ChatListDecorators
import ru.mivitra.chatslist.presentation.ChatListTimeFormatter
import ru.mivitra.torronor.shared.android.time.timePeriodUntilNowAsString

/**
 * The chat list shows how long ago the last message was delivered ("5 min"); no time gives "".
 */
class ChigapChatListDecorators(resources: Resources) : ChatListDecorators {
    override val timeFormatter = object : ChatListTimeFormatter {
        override fun fromMillis(millis: Long?): String = millis?.timePeriodUntilNowAsString(resources).orEmpty()
    }
}
