/*
 * Koin module for chat calendar reminders, holding one CalendarRemindService and one
 * DefaultCalendarRemindInteractor built from the application context and three providers that
 * other modules must register.
 */
package ru.mivitra.feature.chatcalendar.di

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import ru.mivitra.android.torronor.core.db.mod.calendar.api.provider.CalRecordProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageProvider
import ru.mivitra.feature.chatcalendar.domain.CalendarRemindInteractor
import ru.mivitra.feature.chatcalendar.domain.DefaultCalendarRemindInteractor
import ru.mivitra.feature.chatcalendar.remind.CalendarRemindService

val chatCalendarModule = module {

    single { CalendarRemindService() }

    // Bound under the interface type, so callers resolve CalendarRemindInteractor; asking for
    // DefaultCalendarRemindInteractor directly finds no definition here.
    single<CalendarRemindInteractor> {
        DefaultCalendarRemindInteractor(
            applicationContext = androidContext(),
            messageProvider = get<MessageProvider>(),
            chatInfoProvider = get<ChatInfoProvider>(),
            calRecordProvider = get<CalRecordProvider>(),
        )
    }
}
