/*
 * Shows one photo message in a zoomable view and switches between a download icon, a progress bar,
 * a retry icon and the loaded image as the view model's file state changes. The chat id and
 * message index come from the arguments and go to the view model. Each observed state goes through
 * renderState, which keeps the last state in currentState so the setters can skip a repeated
 * state, except EXISTS, which reloads every time. The overlay icon also works as a button: its
 * drawable id is stored as a view tag, and a click reads that tag and currentState to choose
 * DownloadFile or UploadFile.
 */
package ru.mivitra.feature.multiitemviewer.presentation

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.feature.multiitemviewer.R
import ru.mivitra.feature.multiitemviewer.databinding.ChatPhotoviewItemBinding
import ru.mivitra.feature.multiitemviewer.presentation.mvi.MultiItemViewerAction
import ru.mivitra.feature.multiitemviewer.presentation.mvi.MultiItemViewerState
import ru.mivitra.torronor.lib.android.fileinteractor.api.FileState
import ru.mivitra.shared.android.router.Router
import ru.mivitra.shared.android.utils.argumentLongOrNull
import ru.mivitra.shared.android.utils.showLongToast
import timber.log.Timber

class MultiItemViewerPhotoItemFragment : Fragment() {

    companion object {
        const val TAG = "MultiItemViewerPhotoItemFragment"

        const val ARG_VIEWER_CHAT_ID = "MultiItemViewerPhotoItemFragment_ARG_VIEWER_CHAT_ID"
        const val ARG_VIEWER_MESSAGE_INDEX =
            "MultiItemViewerPhotoItemFragment_ARG_VIEWER_MESSAGE_INDEX"

        /**
         * Both values are stored as longs under the ARG keys, which the argument delegates below
         * read back.
         */
        fun newInstance(
            chatId: Long,
            messageIndex: Long
        ) = MultiItemViewerPhotoItemFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_VIEWER_CHAT_ID, chatId)
                putLong(ARG_VIEWER_MESSAGE_INDEX, messageIndex)
            }
        }
    }

    private var _binding: ChatPhotoviewItemBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so every helper below assumes the
     * view exists.
     */
    private val binding get() = _binding!!

    private val chatId: Long? by argumentLongOrNull(ARG_VIEWER_CHAT_ID)

    private val messageIndex: Long? by argumentLongOrNull(ARG_VIEWER_MESSAGE_INDEX)

    // region viewModel
    private val viewModel: MultiItemViewerViewModel by viewModel {
        // Koin passes these by position, so the view model definition must take the chat id first
        // and the message index second.
        parametersOf(
            chatId,
            messageIndex
        )
    }

    // endregion

    // region router
    internal val router: Router by inject { parametersOf(activity) }
    // endregion

    // region variables

    private var currentState: MultiItemViewerState? = null

    /**
     * These two ids also mark what a click means: setErrorRetryIvClickableState stores one of them
     * in the view tag and onImageMessageClick compares the tag against both, so they must stay
     * distinct.
     */
    private val downloadIconResId = R.drawable.chat_ic_msg_download_transparent_24dp
    private val retryIconResId = R.drawable.chat_ic_msg_retry_transparent_24dp
    // endregion

    //region lifeCycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = ChatPhotoviewItemBinding.inflate(inflater, container, false)
        binding.photoView.isZoomable = true

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        initViewModel()
    }

    override fun onDestroyView() {
        _binding = null
        // Clearing the last state means a recreated view renders its first state in full instead
        // of skipping it as a repeat.
        currentState = null
        super.onDestroyView()
    }

    //endregion

    // region initialization

    private fun initListeners() {
        binding.errorRetryIv.setOnClickListener { onImageMessageClick() }
    }

    private fun initViewModel() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed and binding
        // would throw.
        viewModel.state.observe(viewLifecycleOwner) { renderState(it) }
    }
    //endregion

    // region state handling
    private fun renderState(state: MultiItemViewerState) {
        Timber.tag("MULTI_VIEWER").d("MultiItemViewerPhotoItemFragment renderState fileState: ${state.fileState}")

        // A null file state draws nothing, but it is still saved as currentState below.
        when (state.fileState) {
            FileState.EXISTS -> setFileExistsState(state.message)
            FileState.NOT_EXIST -> setFileNotExistState()
            FileState.DOWNLOADING -> setFileDownloadingState()
            FileState.DOWNLOADING_ERROR -> setFileDownloadingErrorState(state.error)
            FileState.UPLOADING -> setFileUploadingState(state.message)
            FileState.UPLOADING_ERROR -> setFileUploadingErrorState(state.message, state.error)
            null -> Unit
        }

        // This runs after rendering so the guards compare against the previous state. For example,
        // DOWNLOADING followed by DOWNLOADING shows the progress bar only once.
        currentState = state
    }

    // region change viewer states

    private fun setFileExistsState(
        message: Message?
    ) {
        // There is no repeat guard here, so every EXISTS emission starts a new Glide load.
        loadImage(message)
    }

    private fun setFileNotExistState() {
        // Unlike the other states, this one hides the photo view as well as the progress bar.
        if (isFileStateEquals(FileState.NOT_EXIST)) return

        setIconIvDownloadableState()
    }

    private fun setFileDownloadingState() {
        if (isFileStateEquals(FileState.DOWNLOADING)) return

        setProgressBarState()
    }

    private fun setFileDownloadingErrorState(
        throwable: Throwable?
    ) {
        if (isFileStateEquals(FileState.DOWNLOADING_ERROR)) return

        setRetryState()
    }

    private fun setFileUploadingState(message: Message?) {
        if (isFileStateEquals(FileState.UPLOADING)) return

        setProgressBarState()
        // The local image loads under the progress bar, and onResourceReady leaves the bar visible
        // while the state is UPLOADING.
        loadImage(message)
    }

    private fun setFileUploadingErrorState(
        message: Message?,
        throwable: Throwable?
    ) {
        if (isFileStateEquals(FileState.UPLOADING_ERROR)) return

        setRetryState()
        // The retry icon stays over the loaded image because onResourceReady skips hiding overlays
        // for UPLOADING_ERROR.
        loadImage(message)
    }

    private fun isFileStateEquals(fileState: FileState): Boolean {
        return currentState?.fileState == fileState
    }

    // endregion

    private fun loadImage(message: Message?) {
        showPhotoView()

        // The full local file is preferred and the preview is the fallback. If both are null or
        // empty, only a toast appears and the photo view stays visible but empty.
        val path = message?.fileLocalPath ?: message?.filePreviewLocalPath

        if (path.isNullOrEmpty()) {
            showLongToast(R.string.error)
        } else {
            // Glide.with(this) ties the request to this fragment's lifecycle.
            Glide.with(this)
                .load(path)
                .listener(
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // On failure the photo is hidden and the retry icon is armed. The
                            // click handler sends an action only if currentState is
                            // DOWNLOADING_ERROR or UPLOADING_ERROR.
                            binding.progressBar.visibility = View.GONE
                            binding.photoView.visibility = View.GONE

                            binding.errorRetryIv.visibility = View.VISIBLE
                            setErrorRetryIvClickableState(retryIconResId)

                            // Returning false lets Glide carry on with its own failure handling on
                            // the target.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // The state is read from the view model at callback time, because the
                            // load finishes asynchronously after renderState has run.
                            val fileState = viewModel.state.value?.fileState
                            if (fileState != FileState.UPLOADING && fileState != FileState.UPLOADING_ERROR) {
                                binding.progressBar.visibility = View.GONE
                                binding.errorRetryIv.visibility = View.GONE
                                setErrorRetryIvNotClickableState()
                            }
                            binding.photoView.visibility = View.VISIBLE

                            return false
                        }
                    }
                )
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.photoView)
        }
    }

    //endregion

    // region message click handling
    private fun setIconIvDownloadableState() {
        // The download icon replaces both the progress bar and the photo until the user taps it.
        binding.errorRetryIv.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.photoView.visibility = View.GONE
        setErrorRetryIvClickableState(downloadIconResId)
    }

    private fun setProgressBarState() {
        // The photo view's visibility is left as it is, so an upload shows its image under the
        // bar.
        binding.progressBar.visibility = View.VISIBLE
        binding.errorRetryIv.visibility = View.GONE
        setErrorRetryIvNotClickableState()
    }

    private fun setRetryState() {
        binding.progressBar.visibility = View.GONE
        setErrorRetryIvClickableState(retryIconResId)
        binding.errorRetryIv.visibility = View.VISIBLE
    }

    /**
     * The tag records which icon is showing, because the click handler cannot read the drawable
     * back from the image view.
     */
    private fun setErrorRetryIvClickableState(@DrawableRes drawableRes: Int) {
        binding.errorRetryIv.setImageResource(drawableRes)
        binding.errorRetryIv.setTag(R.id.tag_view_id, drawableRes)
        binding.errorRetryIv.isClickable = true
    }

    private fun setErrorRetryIvNotClickableState() {
        // Zero matches neither icon id, so even without the clickable flag a click would send
        // nothing.
        binding.errorRetryIv.setTag(R.id.tag_view_id, 0)
        binding.errorRetryIv.isClickable = false
    }

    private fun showPhotoView() {
        if (binding.photoView.visibility != View.VISIBLE) {
            binding.photoView.visibility = View.VISIBLE
        }
    }

    private fun onImageMessageClick() {
        // Clicks while the progress bar or the loaded image is showing are ignored.
        if (!binding.errorRetryIv.isClickable) return

        (binding.errorRetryIv.getTag(R.id.tag_view_id) as? Int)?.let {
            // The download icon always sends DownloadFile. The retry icon sends an action based on
            // the last rendered state: DownloadFile for DOWNLOADING_ERROR, UploadFile for
            // UPLOADING_ERROR, and nothing for any other state.
            when (it) {
                downloadIconResId -> viewModel.processAction(MultiItemViewerAction.DownloadFile)
                retryIconResId -> {
                    if (currentState?.fileState == FileState.DOWNLOADING_ERROR) {
                        viewModel.processAction(MultiItemViewerAction.DownloadFile)
                    } else if (currentState?.fileState == FileState.UPLOADING_ERROR) {
                        viewModel.processAction(MultiItemViewerAction.UploadFile)
                    }
                }
            }
        }
    }

    // endregion

}
