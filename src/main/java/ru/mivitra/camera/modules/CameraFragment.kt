/*
 * Drives a camera screen from a view model: the fragment wires the capture, retake, done, cancel,
 * flash, lens and zoom controls to view model calls and redraws itself from the states the view
 * model posts. Lifecycle events go to the view model as well, with the first start told apart from
 * later restarts. When a state asks for the camera permission, the fragment shows a notice and
 * requests it, and a grant hides the notice and starts the view model again. Done and cancel
 * states are passed on to the navigator.
 */
package ru.mivitra.camera.modules

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.mivitra.camera.databinding.McFragmentCameraBinding
import ru.mivitra.camera.navigation.CameraNavigator
import ru.mivitra.camera.utils.ARG_KEY_ORIENTATION_CAMERA
import ru.mivitra.camera.utils.PERMISSION_CAMERA
import ru.mivitra.camera.utils.TAG_CAMERA
import ru.mivitra.camera.utils.argumentBoolean
import ru.mivitra.camera.utils.loadImage
import ru.mivitra.camera.utils.showSnackbarMessage
import timber.log.Timber

/**
 * The in-app camera: preview with flash, lens and zoom controls, then the taken photo to keep,
 * retake or drop. The photo file goes to [CameraNavigator.cameraTakePhotoComplete].
 */
class CameraFragment : Fragment() {

    /**
     * Null when the argument is absent; the view model then gets true, the back camera.
     */
    private val isBackCamera: Boolean? by argumentBoolean(ARG_KEY_ORIENTATION_CAMERA)
    private val navigator: CameraNavigator by inject { parametersOf(activity) }
    /**
     * The parameters only count when the view model is created. Its first use is in onViewCreated,
     * after the binding exists, and the current camera view is passed again there.
     */
    private val viewModel: CameraViewModel by viewModel { parametersOf(binding.cameraView, isBackCamera ?: true) }

    private var _binding: McFragmentCameraBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, so touch it only while the view
     * exists.
     */
    private val binding get() = _binding!!
    /**
     * Set on the first stop and never cleared, so every later start goes to onRestart.
     */
    private var wasStopped = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = McFragmentCameraBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initControls()
        viewModel.onViewCreated(binding.cameraView)
        viewModel.states.observe(viewLifecycleOwner, Observer(::render))
    }

    override fun onStart() {
        super.onStart()
        if (wasStopped) viewModel.onRestart() else viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        wasStopped = true
        viewModel.onStop()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result, as when the request is dismissed, gives null and so counts as not
        // granted; the notice then stays on screen.
        if (requestCode == REQUEST_CODE_CAMERA && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            binding.cameraPermissionTextView.isVisible = false
            viewModel.onStart()
        }
    }

    private fun initControls() = with(binding) {
        captureButton.setOnClickListener { viewModel.onTakePhoto() }
        remakeButton.setOnClickListener { viewModel.onRemakePhoto() }
        doneButton.setOnClickListener { viewModel.onDonePhoto() }
        cancelButton.setOnClickListener { viewModel.onCancelPhoto() }
        flashButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) viewModel.onTurnOnFlash() else viewModel.onTurnOffFlash()
        }
        cameraButton.setOnCheckedChangeListener { button, isChecked ->
            if (!button.isPressed) return@setOnCheckedChangeListener
            if (isChecked) viewModel.onSwitchBackCamera() else viewModel.onSwitchFrontCamera()
        }
        zoomSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Zoom goes to the view model as a fraction of the bar: progress 30 of max 100
                // sends 0.3. Changes made in code are skipped.
                if (fromUser) viewModel.onChangeZoom(progress.toFloat() / seekBar.max)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
        })
    }

    private fun render(state: CameraViewState) {
        Timber.tag(TAG_CAMERA).d("render($state)")
        when (state) {
            is CameraViewState.ErrorState -> showSnackbarMessage(binding.rootView, state.resIdText)
            is CameraViewState.PermissionsState -> {
                // The answer to this request arrives in onRequestPermissionsResult.
                binding.cameraPermissionTextView.isVisible = true
                requestPermissions(arrayOf(PERMISSION_CAMERA), REQUEST_CODE_CAMERA)
            }
            is CameraViewState.CameraOrientationState -> binding.cameraButton.isChecked = state.isBackCamera
            is CameraViewState.RestartedState -> {
                binding.cameraButton.isChecked = state.isBackCamera
                showCamera()
            }
            is CameraViewState.PreviewState -> {
                // A null bitmap still switches to the preview layout, but no image is loaded.
                state.bitmapPhoto?.let { binding.previewImageView.loadImage(it) }
                showPreview()
            }
            is CameraViewState.RemakePhotoState -> showCamera()
            is CameraViewState.DonePhotoState -> navigator.cameraTakePhotoComplete(state.file)
            is CameraViewState.CancelPhotoState -> navigator.cameraComplete()
        }
    }

    /**
     * The preview and camera layouts are shown in turn; each hides what the other shows.
     */
    private fun showPreview() = with(binding) {
        previewImageView.isVisible = true
        previewMenu.isVisible = true
        cameraMenu.isVisible = false
        zoomSeekBar.isVisible = false
    }

    private fun showCamera() = with(binding) {
        previewImageView.isVisible = false
        previewMenu.isVisible = false
        cameraMenu.isVisible = true
        zoomSeekBar.isVisible = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view be collected while the fragment lives on.
        _binding = null
    }

    companion object {
        /**
         * Matched in onRequestPermissionsResult to recognise the camera request.
         */
        private const val REQUEST_CODE_CAMERA = 202

        fun newInstance(isBackCamera: Boolean) = CameraFragment().apply {
            arguments = bundleOf(ARG_KEY_ORIENTATION_CAMERA to isBackCamera)
        }
    }
}
