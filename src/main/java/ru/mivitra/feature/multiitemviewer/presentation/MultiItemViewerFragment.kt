/*
 * Shows a swipeable pager over a chat's messages, with a toolbar counter, sender name, send time,
 * file name and a size or status line for the message in focus. The view model is built from the
 * chat id and starting message index held in the arguments. It supplies the list of message
 * indexes and a state for the current message. The first list it emits creates the pager adapter,
 * and later lists update that adapter. Selecting a page sends a GetImageMessage action, and each
 * new state is rendered into the views. currentState keeps the last rendered state so each render
 * can compare against it, and the share button passes that state's message to the host activity.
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
import androidx.viewpager.widget.ViewPager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.feature.multiitemviewer.R
import ru.mivitra.feature.multiitemviewer.databinding.ChatFragmentMultiViewerBinding
import ru.mivitra.feature.multiitemviewer.domain.navigation.MultiItemViewerNavigator
import ru.mivitra.feature.multiitemviewer.presentation.adapter.MultiItemViewerPagerAdapter
import ru.mivitra.feature.multiitemviewer.presentation.mvi.MultiItemViewerAction
import ru.mivitra.feature.multiitemviewer.presentation.mvi.MultiItemViewerState
import ru.mivitra.torronor.lib.android.fileinteractor.api.FileState
import ru.mivitra.torronor.lib.android.fileinteractor.utils.getFileSizeInMb
import ru.mivitra.torronor.lib.android.throwables.isPlibNetworkError
import ru.mivitra.torronor.shared.android.time.toDateTimeHeader
import ru.mivitra.shared.android.router.Router
import ru.mivitra.shared.android.utils.argumentLongOrNull
import ru.mivitra.shared.android.utils.showLongToast
import timber.log.Timber

class MultiItemViewerFragment : Fragment() {

    /**
     * Both arguments are read as nullable Longs; newInstance writes both.
     */
    private val chatId by argumentLongOrNull(ARG_VIEWER_CHAT_ID)
    private val messageIndex by argumentLongOrNull(ARG_VIEWER_MESSAGE_INDEX)
    /**
     * The host activity must implement MultiItemViewerNavigator; the cast runs on first use, so a
     * different host fails only when share is tapped.
     */
    private val navigator by lazy { activity as MultiItemViewerNavigator }
    private val viewModel: MultiItemViewerViewModel by viewModel { parametersOf(chatId, messageIndex) }

    internal val router: Router by inject { parametersOf(activity) }

    /**
     * Page position n in the pager maps to messagesIndexList[n]; the adapter is built from and
     * updated with the same list that is stored here.
     */
    private var messagesIndexList = listOf<Long>()

    private var _binding: ChatFragmentMultiViewerBinding? = null
    private var adapter: MultiItemViewerPagerAdapter? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    private var currentState: MultiItemViewerState? = null
    /**
     * Last (position, total) pair written to the toolbar title, so the same title is not set
     * again.
     */
    private var imageCounter = Pair(0, 0)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ChatFragmentMultiViewerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initToolbar()
        initViewModel()
        initListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Drops any items already in the menu, so only the home/up button remains active.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                router.goBack()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroyView() {
        _binding = null
        // Resetting both lets a recreated view set its title again and pass the same-state checks
        // in the setFile*State methods on its first render.
        imageCounter = Pair(0, 0)
        currentState = null
        super.onDestroyView()
    }

    private fun initToolbar() {
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar)
        // setSupportActionBar above has just installed the toolbar, so the action bar is present
        // here.
        activity.supportActionBar!!.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        setHasOptionsMenu(true)
    }

    private fun initListeners() {
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Expects position to be a valid index into messagesIndexList; no action is sent while
            // chatId is null.
            override fun onPageSelected(position: Int) {
                Timber.tag("MULTI_VIEWER").d("MultiItemViewerFragment initListeners() onPageSelected")
                chatId?.let {
                    val message =
                        MultiItemViewerAction.GetImageMessage(
                            chatId = it,
                            messageIndex = messagesIndexList[position]
                        )
                    Timber.tag("MULTI_VIEWER").d("MultiItemViewerFragment initListeners() onPageSelected ACTION: $message")
                    viewModel.processAction(message)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        binding.shareButton.setOnClickListener {
            if (isNotValidMessageData()) {
                showLongToast(R.string.error)
                return@setOnClickListener
            }

            // Both !! are covered by the isNotValidMessageData check just above.
            navigator.shareMessageFile(
                chatId = chatId!!,
                messageId = currentState?.message?.messageIndex!!,
            )
        }
    }

    private fun initViewModel() {
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed and resume
        // with a new view.
        viewModel.state.observe(viewLifecycleOwner) {
            Timber.tag("MULTI_VIEWER").d("MultiItemViewerFragment state.observe: " + it.message?.messageIndex.toString())
            renderState(it)
        }

        viewModel.messageIndexList.observe(viewLifecycleOwner) { list ->
            Timber.tag("MULTI_VIEWER").d("MultiItemViewerFragment messagesIndexes.observe: " + list.size)
            messagesIndexList = list
            // The first list builds the adapter, and later lists only refresh its content and the
            // counter. The check also uses the field because the pager's adapter type is not typed
            // here.
            if(binding.viewPager.adapter != null && adapter != null) {
                adapter!!.update(list)
                initToolbarTitle()
            } else {
                chatId?.let {
                    initAdapter(it, list)
                }
            }
        }
    }

    private fun initAdapter(chatId: Long, messagesIndexList: List<Long>){
        adapter = MultiItemViewerPagerAdapter(
            childFragmentManager,
            chatId = chatId,
            messageIndexList = messagesIndexList
        )
        binding.viewPager.adapter = adapter
        // The starting page comes from the messageIndex argument. The 0 fallback applies only when
        // that argument is null; an index missing from the list gives -1 from indexOf.
        binding.viewPager.offscreenPageLimit = 0
        binding.viewPager.currentItem = messageIndex?.let {
            messagesIndexList.indexOf(it)
        }?: 0

        initToolbarTitle()
    }

    private fun initToolbarTitle() {
        // For example, if the current message's index sits at position 2 in a 5-item list, the
        // pair is (3, 5) and the title is formatted from 3 and 5. With no current message the pair
        // is (1, size).
        val imagesCount =
            Pair(getOrderIndex(currentState?.message) + 1, getCount())
        // No title is set while the list is empty, and none is set when the pair equals the one
        // already shown.
        if (imageCounter != imagesCount && imagesCount.second > 0) {
            binding.toolbar.title = resources.getString(
                R.string.chat_image_count,
                imagesCount.first,
                imagesCount.second
            )
            imageCounter = imagesCount
        }
    }

    private fun getOrderIndex(message: Message?): Int {
        // Returns the position of the message in messagesIndexList, or 0 when the message or its
        // index is null.
        return message?.messageIndex?.let { messageIndex ->
            messagesIndexList.indexOf(messageIndex)
        } ?: 0
    }

    private fun getCount(): Int {
        return messagesIndexList.size
    }

    private fun isNotValidMessageData(): Boolean {
        // Share needs both a chat id and a rendered message index.
        return chatId == null || currentState?.message?.messageIndex == null
    }

    private fun renderState(state: MultiItemViewerState) {
        Timber.tag("MULTI_VIEWER").d("MultiItemViewerFragment renderState fileState: " + state.fileState)
        // The branches below read the previous currentState, because this.currentState is replaced
        // only at the end of renderState.
        when (state.fileState) {
            FileState.EXISTS -> {
                setFileExistsState(state.message)
            }
            FileState.NOT_EXIST -> {
                setFileNotExistState()
            }
            FileState.DOWNLOADING -> {
                setFileDownloadingState()
            }
            FileState.DOWNLOADING_ERROR -> {
                setFileDownloadingErrorState(state.error)
            }
            FileState.UPLOADING -> {
                setFileUploadingState(state.message)
            }
            FileState.UPLOADING_ERROR -> {
                setFileUploadingErrorState(state.message, state.error)
            }
            else -> {
            }
        }

        binding.senderName.text = state.userName

        binding.senderData.text = state.message?.sentUnixTimestampInMs?.toDateTimeHeader(requireContext())

        // Compared against the previous state, so the file name text is written only when it
        // changes.
        if (state.message?.fileName!= currentState?.message?.fileName) {
            binding.fileNameTv.text = state.message?.fileName
        }

        this.currentState = state
        // Runs after currentState is set, so the counter reflects the message just rendered.
        initToolbarTitle()
    }

    /**
     * EXISTS
     * */
    private fun setFileExistsState(message: Message?) {
        // Unlike the other states, this one has no repeat guard, so the size is recomputed on
        // every EXISTS render.
        setFileSize(message)
    }

    /**
     * NOT_EXIST
     * */
    private fun setFileNotExistState() {
        if (isFileStateEquals(FileState.NOT_EXIST)) return

        clearFileSizeText()
    }

    /**
     * DOWNLOADING
     * */
    private fun setFileDownloadingState() {
        if (isFileStateEquals(FileState.DOWNLOADING)) return

        clearFileSizeText()
    }

    /**
     * DOWNLOADING_ERROR
     * */
    private fun setFileDownloadingErrorState(throwable: Throwable?) {
        // A repeated DOWNLOADING_ERROR state is skipped even if its throwable differs, so the
        // first error's text stays. A null throwable leaves the size line unchanged.
        if (isFileStateEquals(FileState.DOWNLOADING_ERROR)) return

        throwable?.let {
            determineAndSetFileSizeDownloadingError(throwable)
        }
    }

    /**
     * UPLOADING
     * */
    private fun setFileUploadingState(message: Message?) {
        if (isFileStateEquals(FileState.UPLOADING)) return

        clearFileSizeText()
    }

    /**
     * UPLOADING_ERROR
     * */
    private fun setFileUploadingErrorState(message: Message?, throwable: Throwable?) {
        // Same rule as the downloading error: a repeat is skipped, and a null throwable leaves the
        // text as it was.
        if (isFileStateEquals(FileState.UPLOADING_ERROR)) return

        throwable?.let {
            determineAndSetFileSizeUploadingError(throwable)
        }
    }

    /**
     * Hides the size line and empties it; setFileSizeText makes it visible again.
     */
    private fun clearFileSizeText() {
        if (binding.fileSizeTv.visibility == View.VISIBLE)
            binding.fileSizeTv.visibility = View.GONE
        binding.fileSizeTv.text = ""
    }

    private fun determineAndSetFileSizeDownloadingError(throwable: Throwable) {
        // Network errors share one connection message for both downloads and uploads; other errors
        // get a direction-specific message.
        if (!throwable.isPlibNetworkError()) {
            setFileSizeDownloadingError()
        } else {
            setFileSizeConnectionError()
        }
    }

    private fun determineAndSetFileSizeUploadingError(throwable: Throwable) {
        if (!throwable.isPlibNetworkError()) {
            setFileSizeUploadingError()
        } else {
            setFileSizeConnectionError()
        }
    }

    private fun setFileSizeDownloadingError() {
        setFileSizeText(resources.getString(R.string.chat_downloading_error))
    }

    private fun setFileSizeUploadingError() {
        setFileSizeText(resources.getString(R.string.chat_uploading_error))
    }

    private fun setFileSizeConnectionError() {
        setFileSizeText(resources.getString(R.string.chat_connection_error))
    }

    private fun setFileSize(message: Message?) {
        // Null when the state has no message, which leaves the size line visible but empty.
        val fileSizeInMb = message?.getFileSizeInMb(requireContext())
        setFileSizeText(fileSizeInMb)
    }

    private fun setFileSizeText(text: String?) {
        if (binding.fileSizeTv.visibility != View.VISIBLE)
            binding.fileSizeTv.visibility = View.VISIBLE
        binding.fileSizeTv.text = text
    }

    /**
     * True when the previously rendered state already had this file state.
     */
    private fun isFileStateEquals(fileState: FileState): Boolean {
        return currentState?.fileState == fileState
    }

    companion object {
        const val ARG_VIEWER_CHAT_ID = "ARG_VIEWER_CHAT_ID"
        const val ARG_VIEWER_MESSAGE_INDEX = "ARG_VIEWER_MESSAGE_INDEX"
        const val TAG = "MultiItemViewerFragment"

        /**
         * Used to create the fragment with both ids stored in its arguments, where the delegated
         * properties above read them.
         */
        fun newInstance(
            chatId: Long,
            messageIndex: Long
        ): MultiItemViewerFragment {
            val fragment = MultiItemViewerFragment()
            val bundle = Bundle()
            bundle.putLong(ARG_VIEWER_CHAT_ID, chatId)
            bundle.putLong(ARG_VIEWER_MESSAGE_INDEX, messageIndex)
            fragment.arguments = bundle

            return fragment
        }
    }
}
