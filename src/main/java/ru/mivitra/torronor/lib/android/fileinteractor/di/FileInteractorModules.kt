/*
 * Registers Koin singletons for the two file interactors. FileInteractor is built from a
 * FileManager, the MessageFileInteractor and a SaveToGalleryInteractor, while
 * MessageFileInteractor wraps the MessageProvider.
 */
package ru.mivitra.torronor.lib.android.fileinteractor.di

import org.koin.dsl.module

import ru.mivitra.cmp.filemanager.api.FileManager
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageProvider
import ru.mivitra.torronor.lib.android.fileinteractor.api.FileInteractor
import ru.mivitra.torronor.lib.android.fileinteractor.api.MessageFileInteractor
import ru.mivitra.torronor.lib.android.fileinteractor.file.DefaultFileInteractor
import ru.mivitra.torronor.lib.android.fileinteractor.message.DefaultMessageFileInteractor
import ru.mivitra.torronor.lib.android.savetogallery.api.SaveToGalleryInteractor

val fileInteractorModule = module {
    single<FileInteractor> {
        DefaultFileInteractor(
            fileManager = get<FileManager>(),
            messageFileInteractor = get<MessageFileInteractor>(),
            saveToGalleryInteractor = get<SaveToGalleryInteractor>()
        )
    }
    // This definition is declared after its consumer. Koin resolves get() when the FileInteractor
    // is first requested, so order within the module does not matter.
    single<MessageFileInteractor> {
        DefaultMessageFileInteractor(
            messageProvider = get<MessageProvider>()
        )
    }
}
