/*
 * Base activity that implements the profile, gallery and camera navigators by routing between
 * their screens. A profile request to take a camera photo opens the camera start fragment, and a
 * request to pick an avatar opens the gallery start fragment. Finishing in the camera returns to
 * the profile start screen. Fragments are fetched from Koin by name and shown through the
 * inherited router, and completing logout navigates to language selection.
 */
package ru.mivitra.torronor.appbase.ui

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import ru.mivitra.camera.navigation.CameraNavigator
import ru.mivitra.torronor.appbase.navigation.Destination
import ru.mivitra.profile.navigation.ProfileNavigator
import ru.torronor.gallery.di.GallerySelectMode
import ru.torronor.gallery.di.GalleryTypeMode
import ru.torronor.gallery.navigation.GalleryNavigator

abstract class BaseProfileActivity: TorronorBaseActivity(), ProfileNavigator, GalleryNavigator, CameraNavigator {

    override fun profileSelectCameraScreen() {
        cameraStartFirstScreen()
    }

    override fun profileSelectAvatarScreen() {
        galleryStartFirstScreen()
    }

    override fun cameraStartFirstScreen() {
        // The camera start fragment is requested with the single parameter false; its meaning is
        // set by the Koin definition behind this name.
        val fragment = getKoin()
            .get<Fragment>(named("CameraModuleStartFragment")) { parametersOf(false) }
        router.showFragment(fragment)
    }

    override fun cameraComplete() {
        profileStartFirstScreen()
    }

    override fun galleryStartFirstScreen() {
        // The gallery is opened in single-selection, image-only mode.
        val fragment = getKoin()
            .get<Fragment>(named("GalleryModuleStartFragment")) {
                parametersOf(
                    GallerySelectMode.SINGLE,
                    GalleryTypeMode.IMAGE
                )
            }
        router.showFragment(fragment)
    }

    override fun profileLogOutComplete() {
        navigator.navigate(Destination.LanguageSelection())
    }
}
