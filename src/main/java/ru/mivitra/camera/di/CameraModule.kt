/*
 * Koin module for the camera screen: callers pass a Boolean flag when they resolve the start
 * fragment and when they resolve the view model, and each view model gets the one shared Camera.
 */
package ru.mivitra.camera.di

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import io.fotoapparat.view.CameraView
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.mivitra.camera.camera.Camera
import ru.mivitra.camera.modules.CameraFragment
import ru.mivitra.camera.modules.CameraViewModel
import ru.mivitra.camera.navigation.CameraNavigator

val cameraModule = module {

    // Resolved by name, with the Boolean passed as a parameter at resolution.
    factory(named("CameraModuleStartFragment")) { (value: Boolean) ->
        CameraFragment.newInstance(value) as Fragment
    }

    // The hosting activity is expected to implement the navigator
    factory<CameraNavigator> { (activity: AppCompatActivity) -> activity as CameraNavigator }

    // A single, so every view model built here gets the same Camera.
    single { Camera() }

    // Parameters must be given in order: view, then flag; get() supplies the Camera.
    viewModel { (view: CameraView, value: Boolean) ->
        CameraViewModel(
            androidApplication(),
            view,
            get(),
            value
        )
    }
}
