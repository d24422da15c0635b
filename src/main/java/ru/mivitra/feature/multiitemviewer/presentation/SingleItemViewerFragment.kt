/*
 * newInstance stores chatId and messageIndex as arguments, and these feed both the view model's
 * parameters and the share tap. Once the view exists, the fragment installs its toolbar as the
 * activity's action bar and observes state. For each state it asks the view model to download the
 * file, shows an error toast, waits, or loads the local file into the zoomable image with Glide.
 * The binding lives only between onCreateView and onDestroyView. The host must be an
 * AppCompatActivity for the toolbar and a MultiItemViewerNavigator for sharing.
 */
package ru.mivitra.feature.multiitemviewer.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.mivitra.feature.multiitemviewer.R
import ru.mivitra.feature.multiitemviewer.databinding.ChatFragmentSingleViewerBinding
import ru.mivitra.feature.multiitemviewer.domain.navigation.MultiItemViewerNavigator
import ru.mivitra.feature.multiitemviewer.presentation.mvi.MultiItemViewerAction
import ru.mivitra.feature.multiitemviewer.presentation.mvi.MultiItemViewerState
import ru.mivitra.shared.android.router.Router
import ru.mivitra.shared.android.utils.argumentLongOrNull
import ru.mivitra.shared.android.utils.showLongToast
import ru.mivitra.torronor.lib.android.fileinteractor.api.FileState

/**
 * Full-screen view of one image message, with zoom and a share button. It reads the message
 * through the same view model as the multi-item viewer.
 */
class SingleItemViewerFragment : Fragment() {

    companion object {
        const val TAG = "SingleViewerFragment"

        const val ARG_VIEWER_CHAT_ID = "SingleItemViewerFragment_ARG_VIEWER_CHAT_ID"
        const val ARG_VIEWER_MESSAGE_INDEX = "SingleItemViewerFragment_ARG_VIEWER_MESSAGE_INDEX"

        /**
         * Both ids are stored as longs under the keys above, and the delegates below read them
         * back as nullable Long.
         */
        fun newInstance(chatId: Long, messageIndex: Long) = SingleItemViewerFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_VIEWER_CHAT_ID, chatId)
                putLong(ARG_VIEWER_MESSAGE_INDEX, messageIndex)
            }
        }
    }

    private val chatId: Long? by argumentLongOrNull(ARG_VIEWER_CHAT_ID)
    private val messageIndex: Long? by argumentLongOrNull(ARG_VIEWER_MESSAGE_INDEX)

    /**
     * Lazy, so the cast runs on the first share tap while attached; a host that is not a
     * MultiItemViewerNavigator throws ClassCastException then.
     */
    private val navigator by lazy { activity as MultiItemViewerNavigator }

    /**
     * Either value may be null when the arguments are missing, and each is passed to the view
     * model's parameters as it is.
     */
    private val viewModel: MultiItemViewerViewModel by viewModel { parametersOf(chatId, messageIndex) }

    /**
     * Resolved on first access, with the current activity as its parameter.
     */
    internal val router: Router by inject { parametersOf(activity) }

    private var _binding: ChatFragmentSingleViewerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ChatFragmentSingleViewerBinding.inflate(inflater, container, false)
        binding.imageView.isZoomable = true
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        binding.shareButton.setOnClickListener {
            // If either argument is missing, the tap does nothing.
            val chatId = chatId ?: return@setOnClickListener
            val messageIndex = messageIndex ?: return@setOnClickListener
            navigator.shareMessageFile(chatId, messageIndex)
        }
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and never reach
        // a null binding.
        viewModel.state.observe(viewLifecycleOwner) { renderState(it) }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Emptied before super, so the toolbar carries no menu items; only the up arrow from
        // initToolbar remains.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow enabled in initToolbar goes back through the router and consumes the
            // event.
            android.R.id.home -> {
                router.goBack()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroyView() {
        // Dropped so the fragment, which can outlive its view, holds no reference to the destroyed
        // view tree.
        _binding = null
        super.onDestroyView()
    }

    private fun initToolbar() {
        // Throws ClassCastException if the host is not an AppCompatActivity.
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar)
        activity.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    /**
     * A file that is not on the device yet is downloaded first; the image shows once it is.
     */
    private fun renderState(state: MultiItemViewerState) {
        // Only fileState decides what happens. For example, NOT_EXIST dispatches DownloadFile,
        // while DOWNLOADING or null shows nothing, and every other value goes to loadImage.
        when (state.fileState) {
            FileState.NOT_EXIST -> viewModel.processAction(MultiItemViewerAction.DownloadFile)
            FileState.DOWNLOADING_ERROR -> showLongToast(R.string.chat_downloading_error)
            null, FileState.DOWNLOADING -> Unit
            else -> loadImage(state)
        }
    }

    private fun loadImage(state: MultiItemViewerState) {
        val message = state.message ?: return
        // The full file is preferred, and the preview is used only when the full path is null. An
        // empty full path is not replaced by the preview, so it ends in the error toast.
        val path = message.fileLocalPath ?: message.filePreviewLocalPath
        if (path.isNullOrEmpty()) {
            showLongToast(R.string.error)
        } else {
            // Glide ties this load to the fragment's lifecycle.
            Glide.with(this).load(path).into(binding.imageView)
        }
    }
}
