/*
 * Koin factories: each request builds a new save-to-gallery interactor or dialog interactor.
 */
package ru.mivitra.torronor.lib.android.savetogallery.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.mivitra.torronor.lib.android.savetogallery.api.SaveToGalleryDialogInteractor
import ru.mivitra.torronor.lib.android.savetogallery.api.SaveToGalleryInteractor

val saveToGalleryModule = module {
    // The second argument is the definition qualified as "default".
    factory { SaveToGalleryInteractor(get(), get(named("default"))) }
    factory { SaveToGalleryDialogInteractor(get()) }
}
