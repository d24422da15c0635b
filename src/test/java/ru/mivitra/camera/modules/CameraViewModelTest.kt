/*
 * Checks the camera view model and fragment under Robolectric. With permission granted, start,
 * take and done yield a back-camera state, a small preview, and a photo saved under images/sent at
 * the view's size. Without permission, start yields only a permission request. After a landscape
 * rotation, the camera's photo matches the new view's size. States are collected with
 * observeForever, and each test stops Koin when it ends.
 */
package ru.mivitra.camera.modules

import android.Manifest
import android.app.Application
import android.graphics.BitmapFactory
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import io.fotoapparat.view.CameraView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mivitra.camera.R
import ru.mivitra.camera.camera.Camera
import ru.mivitra.camera.di.cameraModule
import ru.mivitra.torronor.shared.android.storage.FilemanagerStorageParams

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraViewModelTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun takenPhotoIsSavedAsJpegAndHandedOnWhenDone() {
        val dir = app.filesDir.absolutePath
        startKoin {
            modules(module {
                // All twelve path settings are the files dir, except images at dir/images and the
                // last one, "sent"; the saved photo's path below joins the two.
                single(named("default")) { FilemanagerStorageParams(dir, dir, dir, "$dir/images", dir, dir, dir, dir, dir, dir, dir, "sent") }
            })
        }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The view is laid out at 40 by 30, and the saved photo must have those dimensions.
        val view = CameraView(app).apply { layout(0, 0, 40, 30) }
        val viewModel = CameraViewModel(app, view, Camera(), true)
        val states = mutableListOf<CameraViewState>()
        // observeForever needs no lifecycle owner and stays registered for the whole test.
        viewModel.states.observeForever { states += it }

        // The view model posts its states, so the main looper runs after each step.
        listOf(viewModel::onStart, viewModel::onTakePhoto, viewModel::onDonePhoto).forEach {
            it()
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertTrue(states.any { it is CameraViewState.CameraOrientationState && it.isBackCamera })
        val preview = states.filterIsInstance<CameraViewState.PreviewState>().single().bitmapPhoto!!.bitmap
        // The preview, 10 by 7, is smaller than the saved 40 by 30 photo.
        assertEquals(10 to 7, preview.width to preview.height)
        val file = states.filterIsInstance<CameraViewState.DonePhotoState>().single().file
        // The file name begins with "image-" inside the images/sent folder built from the params
        // above.
        assertTrue(file.path.startsWith("$dir/images/sent/image-"))
        val saved = BitmapFactory.decodeFile(file.path)
        assertEquals(40 to 30, saved.width to saved.height)
    }

    @Test
    fun withoutCameraPermissionOnlyThePermissionIsAskedFor() {
        val viewModel = CameraViewModel(app, CameraView(app), Camera(), false)
        val states = mutableListOf<CameraViewState>()
        viewModel.states.observeForever { states += it }

        viewModel.onStart()
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one state: nothing else is emitted while the permission is missing.
        assertEquals(1, states.size)
        assertTrue(states.single() is CameraViewState.PermissionsState)
    }

    @Test
    fun afterARotationTheCameraIsBoundToTheNewView() {
        // This test uses the real camera module, so the Camera taken from Koin is the one the
        // fragment works with.
        val koin = startKoin { androidContext(app); modules(cameraModule) }.koin
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, CameraFragment.newInstance(true)).commitNow()

        // Switching to landscape qualifiers and recreating the activity rebuilds the fragment and
        // its view.
        RuntimeEnvironment.setQualifiers("+land")
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        // The picture is what the bound view shows, so it has that view's size.
        val view = screen.get().findViewById<CameraView>(R.id.camera_view)
        val photo = koin.get<Camera>().takePhoto().toBitmap().await().bitmap
        // The landscape view is wider than it is tall, so a photo still sized from the portrait
        // view would fail the next check.
        assertTrue(view.width > view.height)
        assertEquals(view.width to view.height, photo.width to photo.height)
    }
}
