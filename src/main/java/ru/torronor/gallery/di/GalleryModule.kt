/*
 * Registers the gallery's Koin bindings: repositories built on the application, interactors and
 * view models that take their dependencies by type from this container, a start fragment, a
 * navigator and a thumbnail provider picked by SDK level. Entries with parameters read values that
 * the caller passes at resolution time, in declared order.
 */
package ru.torronor.gallery.di

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.torronor.gallery.data.media.album.AlbumRepository
import ru.torronor.gallery.data.media.album.AlbumRepositoryImpl
import ru.torronor.gallery.data.media.image.ItemsRepository
import ru.torronor.gallery.data.media.image.ItemsRepositoryImpl
import ru.torronor.gallery.interactors.AlbumsInteractor
import ru.torronor.gallery.interactors.ItemsInteractor
import ru.torronor.gallery.interactors.thumbnails.GalleryThumbnailProvider
import ru.torronor.gallery.interactors.thumbnails.LegacyGalleryThumbnailProvider
import ru.torronor.gallery.interactors.thumbnails.ThumbnailProvider
import ru.torronor.gallery.modules.albums.AlbumsFragment
import ru.torronor.gallery.modules.albums.AlbumsViewModel
import ru.torronor.gallery.modules.items.ItemsViewModel
import ru.torronor.gallery.navigation.GalleryNavigator
import ru.torronor.gallery.utils.isSdkAtLeastQ

val galleryModule = module {
    // Callers fetch this fragment by its qualifier name and must pass mode before typeMode. Each
    // request builds a new fragment.
    factory<Fragment>(named("GalleryModuleStartFragment")) { (mode: GallerySelectMode, typeMode: GalleryTypeMode) ->
        AlbumsFragment.newInstance(mode, typeMode)
    }
    // The cast throws ClassCastException when the passed activity does not implement
    // GalleryNavigator.
    factory<GalleryNavigator>{ (activity: AppCompatActivity) ->
        activity as GalleryNavigator
    }

    // Built on first request, then shared for the container's lifetime.
    single<AlbumRepository>{
        AlbumRepositoryImpl(
            androidApplication()
        )
    }
    single<ItemsRepository>{
        ItemsRepositoryImpl(
            androidApplication()
        )
    }
    single{
        AlbumsInteractor(
            get()
        )
    }
    single{
        ItemsInteractor(
            get()
        )
    }
    viewModel{
        (typeMode: GalleryTypeMode) ->
        AlbumsViewModel(
            androidApplication(),
            typeMode,
            get()
        )
    }
    // Parameters are read by position, so idAlbum must come before typeMode.
    viewModel{
        (idAlbum: String, typeMode: GalleryTypeMode) ->
        ItemsViewModel(
            androidApplication(),
            idAlbum,
            typeMode,
            get()
        )
    }

    // The API-level check runs once, at first resolution, and the chosen provider then serves
    // every later request.
    single<ThumbnailProvider> {
        if (isSdkAtLeastQ()) {
            GalleryThumbnailProvider(androidContext().contentResolver)
        } else {
            LegacyGalleryThumbnailProvider(androidContext().contentResolver)
        }
    }
}
