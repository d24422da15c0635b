/*
 * Koin wiring for avatar sync. One shared ContactXAvatarSync is backed by
 * DefaultContactXAvatarSync, and a fresh AvatarSynchronizationX is built each time one is
 * requested.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.avatar.di

import org.koin.dsl.module
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.avatar.AvatarSynchronizationX
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.avatar.DefaultContactXAvatarSync
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.avatar.api.ContactXAvatarSync
import ru.mivitra.cmp.filemanager.api.FileManager
import ru.mivitra.torronor.lib.android.helpers.phonenumber.decorator.PhoneNumberDecorator

fun ContactXAvatarSync.Companion.getKoinModule() = module {
    single<ContactXAvatarSync> {
        DefaultContactXAvatarSync(get())
    }

    factory {
        // file manager and decorator are resolved before the db components
        val fileManager: FileManager = get()
        val decorator: PhoneNumberDecorator = get()
        // The four bare get() calls are resolved by type in argument order. Each needs a matching
        // definition in the Koin graph, or injection fails when this factory runs.
        AvatarSynchronizationX(
            fileManager,
            get(),
            get(),
            get(),
            get(),
            decorator
        )
    }
}
