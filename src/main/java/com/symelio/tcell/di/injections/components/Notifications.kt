/*
 * Koin module that swaps app-specific implementations into the shared notifications and
 * notification-settings components. Every definition sets override = true, so it may replace a
 * definition of the same type and qualifier declared in another loaded module. Factories build a
 * fresh object on each lookup, while the push worker is created once. Constructor arguments come
 * from get() and are resolved from other modules only when the object is first built.
 */
package com.symelio.tcell.di.injections.components

import com.symelio.tcell.decorators.ChigapGroupMessageNotification5LinesDecorator
import com.symelio.tcell.promos.push.ChigapCloudMessagePushWorker
import com.symelio.tcell.ringtone.TorronorRingtone
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.mivitra.android.components.fcm.pushes.push.CloudMessagePushWorker
import ru.mivitra.android.components.notifications.notification.message.MessageNotificationDecorator
import ru.mivitra.android.components.notifications.shared.di.NotificationsComponent
import ru.mivitra.android.components.notifications.shared.models.DataPush
import ru.mivitra.notificationssettings.domain.model.enums.type.SettingTypeSoundSelect
import ru.mivitra.notificationssettings.ui.ew.di.NotificationsSettingsComponent

val injectInNotifications = module {

    // A new Config is built on every lookup, so the default ringtone URI is read from the
    // application each time.
    factory(override = true) {
        NotificationsComponent.Config(
            defaultRingtoneUri = TorronorRingtone.getNotificationUri(androidApplication()),
            fileProviderAuthority = "com.symelio.tcell.feature.chat.fileprovider", // todo нужно ли менять?
        )
    }

    // One worker instance is shared by all lookups, and its three dependencies must be bound in
    // some loaded module.
    single<CloudMessagePushWorker>(override = true) {
        ChigapCloudMessagePushWorker(
            notificationInteractor = get(),
            promosProvider = get(),
            languageInteractor = get()
        )
    }

    // Only lookups that ask for the "GROUP" qualifier get this decorator.
    factory<MessageNotificationDecorator<DataPush.MessageDataPush>>(named("GROUP"), override = true) {
        ChigapGroupMessageNotification5LinesDecorator(
            context = androidContext(),
            contactInteractor = get()
        )
    }

    // Settings show just three sound choices.
    factory<NotificationsSettingsComponent.AvailableSoundOptions>(override = true) {
        NotificationsSettingsComponent.AvailableSoundOptions(
            options = setOf(
                SettingTypeSoundSelect.DEFAULT,
                SettingTypeSoundSelect.OFF,
                SettingTypeSoundSelect.SELECT_SOUND
            )
        )
    }
}
