/*
 * A single conversation screen. onViewCreated builds helper parts around the inflated binding,
 * wires the message list, the mention list and the selection panels, and then observes the view
 * model's ChatState. Each state goes through render, which feeds the toolbar and the parts,
 * submits new message lists and shows one-shot results, and is then kept as lastState for later
 * lookups. User input and the callbacks of dialogs and other screens come back as ChatAction
 * values into processAction. The parts and the binding live only from onViewCreated to
 * onDestroyView, and start-up work from the arguments runs only without saved state.
 */
package ru.mivitra.feature.chat.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.maps.model.LatLng
import com.prolificinteractive.materialcalendarview.CalendarDay
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.mivitra.android.chat.stickerpack.domain.StickerSendListener
import ru.mivitra.android.chat.stickerpack.ui.StickersPanelWidget
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsSearchDTO
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfoDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageChannel
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.ServiceMessageType
import ru.mivitra.component.domain.interactor.message.ForwardingMessageContentDto
import ru.mivitra.component.domain.interactor.networking.NetworkTypeInteractor
import ru.mivitra.contactprofile.domain.navigation.GroupProfileNavigator
import ru.mivitra.contactprofile.domain.navigation.listener.ContactSelectorListener
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.args.ChatStartFragmentArgs
import ru.mivitra.feature.chat.chat.attachment.AttachmentType
import ru.mivitra.feature.chat.chat.attachment.Attachments
import ru.mivitra.feature.chat.chat.attachment.AttachmentsPanelListener
import ru.mivitra.feature.chat.chat.bot.BotPanelRenderer
import ru.mivitra.feature.chat.chat.forward.DataForwardProcessor
import ru.mivitra.feature.chat.chat.forward.ForwardManager
import ru.mivitra.feature.chat.chat.intent.DataShareProcessor
import ru.mivitra.feature.chat.chat.intent.IntentManager
import ru.mivitra.feature.chat.chat.map.MapListener
import ru.mivitra.feature.chat.chat.mentions.presentation.MentionedContactsListAdapter
import ru.mivitra.feature.chat.chat.messages.OnScrollListener
import ru.mivitra.feature.chat.chat.messages.datasource.MessagesAdapterDataObserver
import ru.mivitra.feature.chat.chat.messages.datasource.MessagesPagedListAdapter
import ru.mivitra.feature.chat.chat.messages.swipe.MessageGestureListener
import ru.mivitra.feature.chat.chat.messages.swipe.MessageSwipeItemTouchListener
import ru.mivitra.feature.chat.chat.messages.swipe.MessageSwipeListener
import ru.mivitra.feature.chat.chat.messages.view.MessageViewHolderSettings
import ru.mivitra.feature.chat.chat.messages.view.PxMeasures
import ru.mivitra.feature.chat.chat.mime.MimeManager
import ru.mivitra.feature.chat.chat.recordaudio.RecordAudioManager
import ru.mivitra.feature.chat.chat.search.SearchManager
import ru.mivitra.feature.chat.chat.toolbar.BotChatToolbar
import ru.mivitra.feature.chat.chat.toolbar.CalendarChatToolbar
import ru.mivitra.feature.chat.chat.toolbar.ChatToolbar
import ru.mivitra.feature.chat.chat.toolbar.GroupChatToolbar
import ru.mivitra.feature.chat.chat.toolbar.PrivateChatToolbar
import ru.mivitra.feature.chat.common.dialog.DialogListener
import ru.mivitra.feature.chat.common.dialog.ThreeBtnDialog
import ru.mivitra.feature.chat.common.showLongToast
import ru.mivitra.feature.chat.databinding.ChatFragmentChatBinding
import ru.mivitra.feature.chat.di.ChatComponent
import ru.mivitra.feature.chat.domain.chatresult.ChatErrorCode
import ru.mivitra.feature.chat.domain.chatresult.ChatResult
import ru.mivitra.feature.chat.domain.message.MessageUtils
import ru.mivitra.feature.chat.domain.message.getViewText
import ru.mivitra.feature.chat.domain.navigation.ChatNavigator
import ru.mivitra.rbcontactselector.navigation.RbContactSelectorListener
import ru.mivitra.rbcontactselector.navigation.RbTypeSelector
import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel
import ru.mivitra.rbgroupchat.navigation.RbGroupChatNavigator
import ru.mivitra.rbtransferrights.navigation.RbTransferRightsListener
import ru.mivitra.shared.android.router.Router
import ru.mivitra.shared.android.utils.hideKeyboard
import ru.mivitra.shared.feature.toggles.FeatureFlag
import ru.mivitra.torronor.domain.services.chats.core.ChatDelegates
import ru.mivitra.torronor.lib.android.fileinteractor.api.FileInteractor
import ru.mivitra.torronor.shared.android.calendar.CalendarDialogFragment
import ru.mivitra.torronor.shared.android.calendar.CalendarDialogListener

/**
 * The chat screen. It owns the view of one conversation and routes every ChatAction: the view
 * model takes the data work, the parts beside it (input, dialogs, attachments, search, voice,
 * share and forward processors) take theirs, and whatever leaves the screen goes to the
 * activity's ChatNavigator.
 */
class ChatFragment : Fragment(), ChatActionProcessor, DialogListener, AttachmentsPanelListener,
    MapListener, StickerSendListener, CalendarDialogListener, ContactSelectorListener,
    RbContactSelectorListener, RbTransferRightsListener {

    companion object {
        private const val ARG_CHAT_ID = "ChatFragment.ARG_CHAT_ID"
        private const val ARG_CHAT_LIST = "ChatFragment.ARG_CHAT_LIST"
        private const val ARG_START_WITH_GSM_MSG = "ChatFragment.ARG_START_WITH_GSM_MSG"
        private const val ARG_ADDITIONAL_INTENT = "ChatFragment.ARG_ADDITIONAL_INTENT"
        private const val ARG_START_WITH_INVITE_MSG = "ChatFragment.ARG_START_WITH_INVITE_MSG"
        private const val ARG_FORWARD_MESSAGE_ID = "ChatFragment.ARG_FORWARD_MESSAGE_ID"
        private const val ARG_FORWARD_MESSAGE_CHAT_ID = "ChatFragment.ARG_FORWARD_MESSAGE_CHAT_ID"
        private const val ARG_FORWARD_MESSAGE_INDEX = "ChatFragment.ARG_FORWARD_MESSAGE_INDEX"
        private const val ARG_SEARCH_QUERY = "ChatFragment.ARG_SEARCH_QUERY"
        private const val ARG_FORWARD_MESSAGES_LIST = "ChatFragment.ARG_FORWARD_MESSAGES_LIST"
        private const val ARG_FORWARD_MESSAGE_BODY = "ChatFragment.ARG_FORWARD_MESSAGE_BODY"

        /**
         * onDialogBtnClick uses this code to recognise the delete dialog's buttons. Clicks
         * carrying any other request code go to ChatDialogs.
         */
        private const val REQUEST_CODE_DELETE_MESSAGES = 201_001

        /** Deletion only on this device, or for every participant through the backend. */
        const val DELETE_TARGET_ME = 0
        const val DELETE_TARGET_ALL = 1

        /**
         * Each field of ChatStartFragmentArgs goes under its own key. chatId and onViewCreated
         * read them back, with -1 as the fallback for the chat id and the forwarding ids.
         */
        fun newInstance(args: ChatStartFragmentArgs) = ChatFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_CHAT_ID, args.chatId)
                putParcelableArrayList(ARG_CHAT_LIST, args.chatList)
                putBoolean(ARG_START_WITH_GSM_MSG, args.startWithGsmMsg)
                putParcelable(ARG_ADDITIONAL_INTENT, args.additionalIntent)
                putBoolean(ARG_START_WITH_INVITE_MSG, args.startWithInviteMsg)
                putLong(ARG_FORWARD_MESSAGE_ID, args.forwardMessageId)
                putLong(ARG_FORWARD_MESSAGE_CHAT_ID, args.forwardMessageChatId)
                putLong(ARG_FORWARD_MESSAGE_INDEX, args.forwardMessageIndex)
                putString(ARG_SEARCH_QUERY, args.searchQuery)
                putParcelableArrayList(ARG_FORWARD_MESSAGES_LIST, args.forwardMessagesList)
                putString(ARG_FORWARD_MESSAGE_BODY, args.forwardMessageBody)
            }
        }
    }

    /**
     * Read on first use, which comes no later than the first access to the view model.
     * requireArguments throws if the fragment has no arguments bundle, and -1 is returned when the
     * key is absent.
     */
    val chatId: Long by lazy { requireArguments().getLong(ARG_CHAT_ID, -1L) }

    internal val config: ChatComponent.Config by inject()
    /**
     * Resolved on first access, with the activity the fragment is attached to at that moment as
     * its parameter.
     */
    internal val router: Router by inject { parametersOf(activity) }
    private val delegates: ChatDelegates by inject()
    private val fileInteractor: FileInteractor by inject()
    private val networkTypeInteractor: NetworkTypeInteractor by inject()
    private val stickersPanelWidget: StickersPanelWidget by inject { parametersOf(this, this) }

    /**
     * Created on first access with chatId as its parameter, so the chat id must already be in the
     * arguments when anything first touches the view model.
     */
    private val viewModel: ChatViewModel by viewModel { parametersOf(chatId) }

    /**
     * Cast on every access, not cached. requireActivity throws once the fragment is detached, and
     * the cast fails if the host activity does not implement ChatNavigator.
     */
    private val navigator: ChatNavigator get() = requireActivity() as ChatNavigator

    /** The text typed after '@' while a mention is being picked. */
    val liveDataInputChars = MutableLiveData<CharSequence>()

    private var _binding: ChatFragmentChatBinding? = null
    /**
     * Non-null only from onCreateView to onDestroyView, and reading it outside that window throws.
     * That is why render checks _binding first.
     */
    private val binding get() = _binding!!

    /**
     * The parts are created in onViewCreated and reached with ?. everywhere. An action that
     * arrives while its part is null is therefore dropped without an error.
     */
    private var chatInput: ChatInput? = null
    private var chatDialogs: ChatDialogs? = null
    private var chatWallpaper: ChatWallpaper? = null
    private var attachments: Attachments? = null
    private var recordAudioManager: RecordAudioManager? = null
    private var searchManager: SearchManager? = null
    private var botPanelRenderer: BotPanelRenderer? = null
    private var mimeManager: MimeManager? = null
    private var dataShareProcessor: DataShareProcessor? = null
    private var dataForwardProcessor: DataForwardProcessor? = null
    private var toolbar: ChatToolbar? = null
    private var messagesAdapter: MessagesPagedListAdapter? = null
    private var mentionsAdapter: MentionedContactsListAdapter? = null

    /**
     * The mode flag and this very list instance are both handed to the messages adapter. Adding to
     * or clearing multiChoicedMessages therefore changes what the adapter sees, with no copy
     * involved. The panel buttons pass toList copies out because the list may be cleared right
     * after.
     */
    private val isMultipleChoiceMode = MutableLiveData(false)
    private val multiChoicedMessages = mutableListOf<Message>()
    private var isMentionProcess = false
    /**
     * The state rendered last. It is null before the first state and after onDestroyView.
     * currentChatInfo, the sticker channel, conference calls and mention filtering all read it.
     */
    private var lastState: ChatState? = null
    /**
     * Used only for an identity comparison in renderForwardingAndCopying, so the same copying list
     * is not put on the clipboard again on every render.
     */
    private var lastCopyingMessages: List<Message> = emptyList()
    /**
     * Filled when deletion is requested and emptied by deleteMessages or by a third dialog button,
     * so a later dialog starts without the earlier messages.
     */
    private var messagesToDelete: List<Message> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = ChatFragmentChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val inviteText =
            if (args.getBoolean(ARG_START_WITH_INVITE_MSG)) getString(R.string.chat_invite_message) else null

        chatInput = ChatInput(requireContext(), this, binding.inputInclude, binding, inviteText)
        chatDialogs = ChatDialogs(this, config)
        chatWallpaper = ChatWallpaper(requireContext(), this, binding)
        // Restores what onSaveInstanceState stored through attachments.saveState. On first
        // creation there is nothing to restore.
        attachments = Attachments(this, binding).also { a -> savedInstanceState?.let { a.restoreState(it) } }
        recordAudioManager = RecordAudioManager(this)
        // The initial search query comes from the arguments and may be null.
        searchManager = SearchManager(this, binding.messagesRv, chatId, args.getString(ARG_SEARCH_QUERY))
        botPanelRenderer = BotPanelRenderer(this, binding.inputInclude, binding)
        mimeManager = MimeManager(this)
        dataShareProcessor = DataShareProcessor(this)
        dataForwardProcessor = DataForwardProcessor(this)

        // The adapters must exist before the state is observed. render submits a message list with
        // ?. and only when the list object changes. A list delivered before the adapter existed
        // would therefore not appear until a new list arrives.
        initMessagesList()
        initMentionsList()
        initMultipleChoicePanels()

        viewModel.getState().observe(viewLifecycleOwner, Observer { render(it) })
        // No part handles this action, so it falls through to the view model.
        processAction(ChatAction.OnViewSubscribed)

        // The start-up steps run only on first creation. After a recreation with saved state they
        // are skipped, so the GSM channel choice, the extra intent and the forwarding are not
        // applied a second time.
        if (savedInstanceState == null) {
            if (args.getBoolean(ARG_START_WITH_GSM_MSG)) {
                processAction(ChatAction.SetSendNextMessageViaChannel(MessageChannel.GSM))
            }
            IntentManager(this).handleIntent(args.getParcelable(ARG_ADDITIONAL_INTENT))
            // Forwarding starts only when a chat list was passed. The ids and the index fall back
            // to -1 when their keys are missing.
            args.getParcelableArrayList<ChatInfoDto>(ARG_CHAT_LIST)?.let { chatList ->
                ForwardManager(this).handle(
                    chatList,
                    args.getLong(ARG_FORWARD_MESSAGE_CHAT_ID, -1L),
                    args.getLong(ARG_FORWARD_MESSAGE_ID, -1L),
                    args.getLong(ARG_FORWARD_MESSAGE_INDEX, -1L),
                    args.getParcelableArrayList<ForwardingMessageContentDto>(ARG_FORWARD_MESSAGES_LIST),
                    args.getString(ARG_FORWARD_MESSAGE_BODY)
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        processAction(ChatAction.OnResume(chatId))
    }

    override fun onPause() {
        // The adapter stores the last fully visible message before OnPause is dispatched to the
        // input and the view model.
        messagesAdapter?.saveLastCompletelyVisibleLocalId()
        processAction(ChatAction.OnPause)
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        attachments?.saveState(outState)
    }

    override fun onDestroyView() {
        // The parts holding views are cleared before the binding is released. Resetting toolbar
        // and lastState makes the first render on a new view build a fresh toolbar. It also makes
        // that render submit the message list again, since any list then differs from the null
        // lastState.
        chatInput?.clear()
        chatInput = null
        toolbar?.clear()
        toolbar = null
        chatWallpaper = null
        searchManager = null
        botPanelRenderer = null
        lastState = null
        messagesAdapter = null
        mentionsAdapter = null
        _binding = null
        super.onDestroyView()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed on as an action. It reaches the attachments part through
        // processAction.
        processAction(ChatAction.ProcessOnActivityResult(requestCode, resultCode, data))
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded only when the result is non-empty and every permission was granted. A denial,
        // or an empty result from an interrupted request, is dropped, and only the request code
        // travels on.
        if (grantResults.isNotEmpty() && grantResults.all { it == android.content.pm.PackageManager.PERMISSION_GRANTED }) {
            processAction(ChatAction.ProcessOnRequestPermissionsResult(requestCode))
        }
    }

    // region actions

    override fun processAction(action: ChatAction) {
        // The first matching branch wins. Actions a part handles go to that part, leaving the
        // screen goes to ChatNavigator or a navigator interface on the activity, some actions are
        // handled here, and everything else falls to the view model. A new action type therefore
        // reaches the view model unless a branch is added for it. SendMessagesList, for example,
        // becomes one SendMessage per message, each falling through to the view model in list
        // order.
        when (action) {
            // the input and the view model both follow the screen's pause and resume
            is ChatAction.OnPause, is ChatAction.OnResume -> {
                chatInput?.processAction(action)
                viewModel.processAction(action)
            }
            is ChatAction.SetSendNextMessageViaChannel -> {
                // The view model receives the channel before the input does.
                viewModel.processAction(action)
                chatInput?.processAction(action)
            }
            is ChatAction.QuotedMessage -> {
                // A quote goes to both the input and the voice recorder part, while clearing a
                // quote goes only to the recorder part.
                chatInput?.processAction(action)
                recordAudioManager?.processAction(action)
            }
            is ChatAction.ClearQuotedMessage -> recordAudioManager?.processAction(action)
            is ChatAction.EditTextMessage, is ChatAction.SetFocusInputText,
            is ChatAction.AddMentionedContactToInput,
            is ChatAction.OnStartRecordingAudioForAttachToMessage,
            is ChatAction.OnStopRecordingAudioForAttachToMessage,
            is ChatAction.OnCancelRecordingAudioForAttachToMessage -> chatInput?.processAction(action)
            is ChatAction.OnStartMentionProcess -> onStartMentionProcess(action)
            is ChatAction.OnStopMentionProcess -> onStopMentionProcess(action)

            is ChatAction.StartRecordingAudioForAttachToMessage,
            is ChatAction.StopRecordingAudioForAttachToMessage,
            is ChatAction.CancelRecordingAudioForAttachToMessage -> recordAudioManager?.processAction(action)

            is ChatAction.ShowMessageInfo, is ChatAction.SelectMessageChannel,
            is ChatAction.RequestBlockUser, is ChatAction.RequestUnblockUser,
            is ChatAction.RequestDeleteChat, is ChatAction.RequestLeaveChat,
            is ChatAction.RequestLeaveGroupAndDeleteChat, is ChatAction.RequestTransferRights,
            is ChatAction.RequestMakeCall, is ChatAction.HandleConfCallAction,
            is ChatAction.RequestCalRecCreate -> chatDialogs?.processAction(action)

            is ChatAction.OpenAttachmentsForSendAsMessage, is ChatAction.OpenCameraForSendAsMessage,
            is ChatAction.ProcessOnActivityResult,
            is ChatAction.ProcessOnRequestPermissionsResult -> attachments?.processAction(action)
            is ChatAction.OpenStickersForSendAsMessage -> stickersPanelWidget.showStickersPanel(action.quotedMessage)
            is ChatAction.SendMimeMessage -> mimeManager?.processAction(action)
            is ChatAction.ProcessShareIntent -> dataShareProcessor?.processAction(action)
            is ChatAction.ProcessForwardIntent,
            is ChatAction.ProcessForwardMultiMessagesIntent -> dataForwardProcessor?.processAction(action)
            is ChatAction.RequestSearchByChat -> searchManager?.processAction(action)
            is ChatAction.SendMessagesList -> action.messages.forEach { processAction(ChatAction.SendMessage(it)) }

            is ChatAction.ShowToastMessage -> showToast(action)
            is ChatAction.CopyTextToClipboard -> copyToClipboard(action.plainText ?: action.spannedText)
            is ChatAction.ActivateMultipleChoiceMode -> setMultipleChoiceMode(true)
            is ChatAction.ScrollDownToBottom -> binding.messagesRv.scrollToPosition(0)
            is ChatAction.LengthyProcessInProgress ->
                binding.progressScreen.visibility = if (action.isInProgress) View.VISIBLE else View.GONE
            is ChatAction.ShowDeleteMessageDialog -> showDeleteMessagesDialog(listOf(action.message))
            is ChatAction.ShowDeleteMultiMessagesDialog -> showDeleteMessagesDialog(action.messages)
            is ChatAction.ForwardMessage -> viewModel.processAction(ChatAction.GetForwardingParseMessages(listOf(action.message)))
            is ChatAction.ForwardMessages -> viewModel.processAction(ChatAction.GetForwardingParseMessages(action.forwardingMessages))

            is ChatAction.NavigateToUp -> navigator.navigateToUp()
            is ChatAction.OpenProfile -> openProfile()
            is ChatAction.OpenUserProfile -> navigator.navigateToUserProfile(action.name ?: action.msisdn, action.msisdn)
            is ChatAction.NavigateToBrowser -> navigator.navigateToBrowser(action.url)
            is ChatAction.MakeCall -> currentChatInfo()?.getUserIdOrNull()?.let { navigator.makeCall(it, action.callType) }
            is ChatAction.StartConfCall -> startConfCall()
            is ChatAction.OpenMessageDetailedStatus ->
                navigator.openDetailedStatus(action.chatId, action.messageIndex, action.recipientAmount)
            is ChatAction.OpenMessageContent -> openMessageContent(action.message)
            is ChatAction.ShareMessageLink -> navigator.shareMessageLink(action.message)
            is ChatAction.ShareMessageFile -> navigator.shareMessageFile(action.message)
            is ChatAction.SaveMediaItemToGallery -> navigator.saveMediaItemToGallery(action.message)
            is ChatAction.SaveToContacts -> navigator.saveToContacts(action.name, action.number)
            is ChatAction.OpenSelectContactsScreen -> openSelectContactsScreen()
            is ChatAction.GoTransferRights -> openTransferRightsScreen()

            else -> viewModel.processAction(action)
        }
    }

    private fun showToast(action: ChatAction.ShowToastMessage) {
        // A non-null text wins over the resource id. With no text and a zero id, nothing is shown.
        when {
            action.text != null -> showLongToast(action.text)
            action.stringRes != 0 -> showLongToast(action.stringRes)
        }
    }

    /**
     * Receives plainText when present, else spannedText, and also the joined copying text. A null
     * text shows an error toast instead of touching the clipboard.
     */
    private fun copyToClipboard(text: String?) {
        if (text == null) {
            showLongToast(R.string.chat_copy_to_clipboard_error)
            return
        }
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip has no label and replaces whatever is on the clipboard.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }

    /**
     * Null until a state carrying chat info has been rendered, so actions that need chat info do
     * nothing before that.
     */
    private fun currentChatInfo(): ChatInfo? = lastState?.chatInfoExtended?.chatInfo

    private fun openProfile() {
        val chatInfo = currentChatInfo() ?: return
        // Group chats open the role-based group profile when that mode is on, and the plain group
        // profile otherwise. A private chat opens the user profile titled with the chat title or,
        // without one, the user id. Nothing opens when there is no user id.
        when {
            chatInfo.isGroup() && config.enableRoleBasedMode -> navigator.navigateToRbGroupProfile(chatId)
            chatInfo.isGroup() -> navigator.navigateToGroupProfile(chatId)
            else -> chatInfo.getUserIdOrNull()?.let { navigator.navigateToUserProfile(chatInfo.chatTitle ?: it, it) }
        }
    }

    /** A conference that is already going on is joined; otherwise a new one starts. */
    private fun startConfCall() {
        // Before any state has been rendered, conf is null and a new conference is started.
        val conf = lastState?.activeCallInfo?.conf
        if (conf != null) navigator.navJoinConfCall(conf) else navigator.navStartConfCall(chatId)
    }

    private fun openMessageContent(message: Message) {
        val messageIndex = message.messageIndex
        // The image checks come first. An image opens the multi-image viewer only when the config
        // enables it, and any other file type goes to openMessageContent.
        when {
            message.fileType == MessageFileType.IMAGE && config.enabledMultiViewerImage ->
                navigator.openViewerMultiImageScreen(chatId, messageIndex)
            message.fileType == MessageFileType.IMAGE -> navigator.openViewerImageScreen(chatId, messageIndex)
            else -> navigator.openMessageContent(message)
        }
    }

    private fun openSelectContactsScreen() {
        // The participant list is used only outside role-based mode; the role-based selector gets
        // an empty list. If the activity lacks the matching navigator interface, the as? cast
        // gives null and nothing opens.
        val participants = currentChatInfo()?.participantsMsisdn ?: emptyList()
        if (config.enableRoleBasedMode) {
            (activity as? RbGroupChatNavigator)
                ?.openRbContactSelectorScreen(false, this, RbTypeSelector.CONTACT, emptyList())
        } else {
            (activity as? GroupProfileNavigator)?.openSelectContactsScreen(this, participants)
        }
    }

    private fun openTransferRightsScreen() {
        // Nothing opens before chat info is known. A missing owner, administrators or participants
        // list becomes an empty list.
        val chatInfo = currentChatInfo() ?: return
        (activity as? RbGroupChatNavigator)?.openTransferRightsScreen(
            chatId,
            listOfNotNull(chatInfo.ownerMsisdn),
            chatInfo.administratorsMsisdn ?: emptyList(),
            chatInfo.participantsMsisdn ?: emptyList(),
            this
        )
    }

    // endregion

    // region callbacks of the parts and of the dialogs this screen opens

    fun onMessagesCheckChanged(message: Message, isChecked: Boolean) {
        // Messages are matched by localId. Checking a message that is already selected adds no
        // second entry, and unchecking removes every entry with that id. An empty selection leaves
        // multiple choice mode; otherwise only the counter and the reply button are refreshed.
        if (isChecked) {
            if (multiChoicedMessages.none { it.localId == message.localId }) multiChoicedMessages.add(message)
        } else {
            multiChoicedMessages.removeAll { it.localId == message.localId }
        }
        if (multiChoicedMessages.isEmpty()) setMultipleChoiceMode(false) else updateMultipleChoiceTitle()
    }

    fun onContactClick(contact: ContactsSearchDTO) {
        // The contact is inserted before the mention process stops, and stopping the process hides
        // the mention list.
        processAction(ChatAction.AddMentionedContactToInput(contact))
        processAction(ChatAction.OnStopMentionProcess(contact))
    }

    fun onHideSearchPanel() {
        // Does nothing once the view is gone, since view is then null.
        view?.hideKeyboard()
    }

    override fun onStickerSend(body: String, quotedMessage: Message?) {
        // Starts from MessageUtils.empty and takes the channel from the last state, which is null
        // before the first state arrives. Both resulting actions fall through to the view model.
        val message = MessageUtils.empty().copy(
            serviceMessageId = ServiceMessageType.NOT_SERVICE,
            channel = lastState?.sendNextMessageViaChannel,
            body = body
        )
        processAction(
            if (quotedMessage == null) ChatAction.SendMessage(message)
            else ChatAction.SendQuotedMessage(message, quotedMessage)
        )
    }

    override fun onDialogBtnClick(requestCode: Int, button: DialogListener.Button, dialog: AppCompatDialogFragment) {
        // Only the delete dialog's code is handled here. The positive button deletes for everyone
        // and the negative one only on this device. Any other button drops the pending list
        // without deleting.
        if (requestCode == REQUEST_CODE_DELETE_MESSAGES) {
            when (button) {
                DialogListener.Button.POSITIVE -> deleteMessages(DELETE_TARGET_ALL)
                DialogListener.Button.NEGATIVE -> deleteMessages(DELETE_TARGET_ME)
                else -> messagesToDelete = emptyList()
            }
        } else {
            chatDialogs?.onDialogBtnClick(requestCode, button, dialog)
        }
    }

    override fun onDialogItemClick(requestCode: Int, itemIndex: Int, dialog: AppCompatDialogFragment) {
        chatDialogs?.onDialogItemClick(requestCode, itemIndex, dialog)
    }

    override fun onDialogCreateClickAndGetData(requestCode: Int, data: Any?, dialog: AppCompatDialogFragment) {
        chatDialogs?.onDialogCreateClickAndGetData(requestCode, data, dialog)
    }

    override fun onAttachmentTypeSelect(requestCode: Int, attachmentType: AttachmentType, dialogFragment: AppCompatDialogFragment) {
        attachments?.onAttachmentTypeSelect(requestCode, attachmentType, dialogFragment)
    }

    override fun onLocationSelect(latLng: LatLng?, requestCode: Int) {
        attachments?.onLocationSelect(latLng, requestCode)
    }

    override fun onDialogButtonClick(
        dialog: CalendarDialogFragment,
        requestCode: Int,
        button: CalendarDialogListener.Button,
        selectedDates: List<CalendarDay>
    ) {
        // Ignored unless the positive button was pressed with at least one date selected. The
        // order of selectedDates does not matter, because the range comes from their minimum and
        // maximum.
        if (button != CalendarDialogListener.Button.POSITIVE || selectedDates.isEmpty()) return
        val first = selectedDates.minByOrNull { it.date.time }!!.date.time
        // The end of the range is one millisecond short of a full day after the latest date. For a
        // single date with time 86,400,000, first is 86,400,000 and last is 86,400,000 +
        // 86,400,000 - 1 = 172,799,999.
        val last = selectedDates.maxByOrNull { it.date.time }!!.date.time + DAY_IN_MS - 1
        processAction(ChatAction.GetCalRecForPeriod(chatId, first, last))
    }

    override fun onContactsSelected(contacts: List<ContactsItem>, initialContacts: List<ContactsItem>) {
        // Only newly selected contacts count, compared by msisdn, and unselecting an existing one
        // is ignored. With A and B initially and B and C selected, only C is added. If nothing is
        // new, no action is sent.
        val added = contacts.filter { contact -> initialContacts.none { it.msisdn == contact.msisdn } }
        if (added.isNotEmpty()) processAction(ChatAction.AddUsersToGroup(added))
    }

    override fun onRbContactsSelected(contacts: List<ContactsItemModel>, type: RbTypeSelector) {
        // No comparison with current members here: every selected contact is passed on, with
        // loadRecentMessages set.
        if (contacts.isNotEmpty()) processAction(ChatAction.AddUsersToRbGroup(contacts, loadRecentMessages = true))
    }

    /** Once the rights are handed on, the former owner leaves the group as asked. */
    override fun onRbOwnerChanged() {
        processAction(ChatAction.RequestLeaveGroupAndDeleteChat)
    }

    override fun onRbTransferRightsAccepted() {
        // Leads to the same request as onRbOwnerChanged.
        processAction(ChatAction.RequestLeaveGroupAndDeleteChat)
    }

    // endregion

    // region views

    private fun initMessagesList() {
        val recyclerView = binding.messagesRv
        // reverseLayout is true, so adapter position 0 is drawn at the bottom. That is why
        // ScrollDownToBottom scrolls to position 0.
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, true)
        recyclerView.layoutManager = layoutManager

        // getLastCompletelyVisibleLocalId is a lambda. It reads the chat info of the last rendered
        // state at the time it is called, not at setup.
        val settings = MessageViewHolderSettings(
            lifecycleOwner = viewLifecycleOwner,
            recyclerView = recyclerView,
            chatStateAttachedToLifeCycle = viewModel.getState(),
            actionProcessor = this,
            glideRequestManager = Glide.with(this),
            glideRequestOptionsForPreview = RequestOptions(),
            animDurationInMs = resources.getInteger(R.integer.chat_anim_duration_in_ms),
            getLastCompletelyVisibleLocalId = { currentChatInfo()?.lastCompletelyVisibleLocalId },
            fileInteractor = fileInteractor,
            networkTypeInteractor = networkTypeInteractor,
            displayWidth = resources.displayMetrics.widthPixels,
            pxMeasures = PxMeasures(privateChatLeftBubbleMargin = resources.getDimensionPixelSize(R.dimen.chat_1x)),
            isFileSizeEnabled = config.enableFileSizeVisibility
        )
        // The check callback ignores null messages. firstUnreadMessageIndex is read once, from the
        // state's value at this moment, and is null if no state has been posted yet. Stable ids
        // let RecyclerView match items across the notifyDataSetChanged calls made when the mode
        // changes.
        val adapter = MessagesPagedListAdapter(
            settings,
            { message, isChecked -> message?.let { onMessagesCheckChanged(it, isChecked) } },
            isMultipleChoiceMode,
            multiChoicedMessages,
            viewModel.getState().value?.firstUnreadMessageIndex,
            delegates
        ).apply { setHasStableIds(true) }
        adapter.registerAdapterDataObserver(MessagesAdapterDataObserver(layoutManager))
        recyclerView.adapter = adapter
        messagesAdapter = adapter

        // Reaching the bottom flags the adapter and marks every message as read, and leaving the
        // bottom clears the flag. The scroll button and counter views are passed to the listener.
        recyclerView.addOnScrollListener(
            OnScrollListener(
                layoutManager,
                binding.scrollDownBtnFl,
                binding.newMessageCount,
                onReachedBottom = {
                    adapter.inTheBottomOfTheList = true
                    processAction(ChatAction.MarkAllMessagesAsRead)
                },
                onLeaveBottom = { adapter.inTheBottomOfTheList = false }
            )
        )
        binding.scrollDownBtnFl.setOnClickListener { processAction(ChatAction.ScrollDownToBottom) }

        // Swipe handling is installed only when the feature flag is ENABLED. Otherwise the list
        // gets no gesture touch listener at all.
        if (config.enableSwipeGestures == FeatureFlag.ENABLED) {
            val detector = GestureDetector(requireContext(), MessageGestureListener(SwipeListener(), recyclerView))
            recyclerView.addOnItemTouchListener(MessageSwipeItemTouchListener(detector))
        }
    }

    /** Swiping a message to the left quotes it; to the right leaves the chat; up opens the keyboard. */
    private inner class SwipeListener : MessageSwipeListener {
        override fun onBottomSwipe() = processAction(ChatAction.SetFocusInputText)

        override fun onMessageLeftSwipe(position: Int) {
            if (!config.enableQuotedMessage) return
            // currentList is null before the first submission, and getOrNull gives null for a
            // position outside the list. Such swipes quote nothing.
            messagesAdapter?.currentList?.getOrNull(position)?.let { processAction(ChatAction.QuotedMessage(it)) }
        }

        override fun onMessageRightSwipe() = processAction(ChatAction.NavigateToUp)
    }

    private fun initMentionsList() {
        val adapter = MentionedContactsListAdapter(ContactClickListener(this))
        binding.mentionsRvContainer.mentionsRv.layoutManager = LinearLayoutManager(requireContext())
        binding.mentionsRvContainer.mentionsRv.adapter = adapter
        mentionsAdapter = adapter
        // Every change of the typed text triggers a re-filter, but updateMentions returns at once
        // unless a mention is in progress.
        liveDataInputChars.observe(viewLifecycleOwner, Observer { updateMentions() })
    }

    private fun onStartMentionProcess(action: ChatAction) {
        // The flag is set before updateMentions because that method returns early while the flag
        // is false.
        isMentionProcess = true
        chatInput?.processAction(action)
        updateMentions()
    }

    private fun onStopMentionProcess(action: ChatAction) {
        isMentionProcess = false
        chatInput?.processAction(action)
        // Only the container is hidden. The adapter keeps its last items until the next
        // updateMentions.
        binding.mentionsRvContainer.root.visibility = View.GONE
    }

    /**
     * The participants whose name or number holds the text typed after '@', with "all
     * participants" first.
     */
    private fun updateMentions() {
        val adapter = mentionsAdapter ?: return
        if (!isMentionProcess) return
        // An empty query keeps every entry, since contains with an empty string is always true.
        val query = liveDataInputChars.value?.toString().orEmpty()
        // A pseudo-entry with id -1 for mentioning everyone. It is placed before the participants,
        // so it is listed first whenever it matches.
        val all = ContactsSearchDTO(
            -1L,
            getString(R.string.chat_mention_all_users_item_name),
            getString(R.string.chat_mention_all_users_item_msisdn),
            null, null, null, true
        )
        val myMsisdn = lastState?.sessionInfo?.msisdn
        // The current user is left out by comparing msisdn with the session's. With no state yet,
        // the participant list is empty and only the pseudo-entry remains.
        val participants = lastState?.groupParticipants?.values.orEmpty().filter { it.msisdn != myMsisdn }
        // Names match case-insensitively, numbers as plain substrings. The query "an" therefore
        // keeps a participant named "Anna" even if the number lacks it.
        adapter.items = (listOf(all) + participants).filter {
            it.displayName.contains(query, ignoreCase = true) || it.msisdn.contains(query)
        }
        binding.mentionsRvContainer.root.visibility = if (adapter.items.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun initMultipleChoicePanels() {
        binding.chatToptbuttCancel.setOnClickListener { setMultipleChoiceMode(false) }
        binding.chatTopbuttCopy.setOnClickListener {
            // The view model gets a copy because the selection is cleared right after. The copied
            // text comes back later as copyingMessages in a state.
            viewModel.processAction(ChatAction.ParseCopingMessage(multiChoicedMessages.toList()))
            setMultipleChoiceMode(false)
        }
        binding.chatTopbuttDelete.setOnClickListener {
            // The mode stays on while the dialog is open. deleteMessages ends it once something
            // has been sent for deletion.
            processAction(ChatAction.ShowDeleteMultiMessagesDialog(multiChoicedMessages.toList()))
        }
        binding.chatBottbutReply.setOnClickListener {
            // A quote is made only when exactly one message is selected. With more, the mode still
            // ends and nothing is quoted.
            multiChoicedMessages.singleOrNull()?.let { processAction(ChatAction.QuotedMessage(it)) }
            setMultipleChoiceMode(false)
        }
        binding.chatBottbutForward.setOnClickListener {
            // The view model prepares the messages and returns them as forwardingMessages, which
            // renderForwardingAndCopying passes to the navigator.
            processAction(ChatAction.ForwardMessages(multiChoicedMessages.toList()))
            setMultipleChoiceMode(false)
        }
    }

    private fun setMultipleChoiceMode(isActive: Boolean) {
        // Leaving the mode empties the shared selection. Entering keeps it, so
        // ActivateMultipleChoiceMode shows whatever is already selected.
        if (!isActive) multiChoicedMessages.clear()
        isMultipleChoiceMode.value = isActive
        val visibility = if (isActive) View.VISIBLE else View.GONE
        binding.chatToprlCopydelete.visibility = visibility
        binding.chatBottrlReplyforward.visibility = visibility
        // Reply and forward visibility follow only the config and are set on every call. When the
        // mode is off, their row is hidden anyway.
        binding.chatBottbutReply.visibility = if (config.enableQuotedMessage) View.VISIBLE else View.GONE
        binding.chatBottbutForward.visibility =
            if (config.enableMultiForward || config.enableInternalForwarding) View.VISIBLE else View.GONE
        binding.inputInclude.root.visibility = if (isActive) View.GONE else View.VISIBLE
        updateMultipleChoiceTitle()
        // A full refresh, so every row is bound again with the new mode and selection.
        messagesAdapter?.notifyDataSetChanged()
    }

    private fun updateMultipleChoiceTitle() {
        binding.chatToptitleSelected.text = multiChoicedMessages.size.toString()
        // Reply works on one message only, so the button is enabled just for a selection of
        // exactly one.
        binding.chatBottbutReply.isEnabled = multiChoicedMessages.size == 1
    }

    /**
     * Deleting for everyone goes through the backend and is offered only when the config allows
     * it; otherwise the messages are deleted on this device.
     */
    private fun showDeleteMessagesDialog(messages: List<Message>) {
        // Kept for onDialogBtnClick, which runs after one of the dialog's buttons is pressed.
        messagesToDelete = messages
        if (config.enableDeleteMessageWithBackend) {
            ThreeBtnDialog.show(
                this,
                REQUEST_CODE_DELETE_MESSAGES,
                0,
                R.string.chat_delete,
                R.string.chat_delete_for_all,
                R.string.chat_delete_for_me,
                R.string.chat_cancel
            )
        } else {
            // Without backend deletion there is no choice to offer, so the messages are deleted on
            // this device at once.
            deleteMessages(DELETE_TARGET_ME)
        }
    }

    private fun deleteMessages(target: Int) {
        // The pending list is taken and emptied before dispatching, so a repeated call finds
        // nothing. With an empty list, the method returns before leaving multiple choice mode.
        val messages = messagesToDelete
        messagesToDelete = emptyList()
        when (messages.size) {
            0 -> return
            // One message and several messages use different actions, and both fall through to the
            // view model.
            1 -> processAction(ChatAction.DeleteMessage(messages.first(), target))
            else -> processAction(ChatAction.DeleteMultiMessages(messages, target))
        }
        setMultipleChoiceMode(false)
    }

    // endregion

    // region state

    private fun render(state: ChatState) {
        // With no view bound, nothing is rendered and lastState is not updated.
        if (_binding == null) return
        val chatInfo = state.chatInfoExtended?.chatInfo
        // The toolbar is built once, from the first state that has chat info, and is kept until
        // onDestroyView. A later state never switches to a different toolbar kind.
        if (toolbar == null && chatInfo != null) toolbar = createToolbar(chatInfo)

        toolbar?.updateState(state)
        chatInput?.updateState(state)
        chatWallpaper?.updateState(state)
        searchManager?.updateState(state)
        // Only a bot chat has the bot panel; in other chats it stays hidden.
        if (chatInfo?.isChatBot == true) botPanelRenderer?.renderBotPanel(state.chatBotPanelInfo)

        // Compared by reference: only a new list object is submitted, so repeated renders of the
        // same list submit nothing.
        if (state.messages != null && state.messages !== lastState?.messages) {
            messagesAdapter?.submitList(state.messages)
        }
        renderResults(state)
        renderHints(state)
        renderForwardingAndCopying(state)

        // lastState is set early here so that updateMentions, which reads participants from it,
        // sees the new ones.
        if (isMentionProcess && state.groupParticipants !== lastState?.groupParticipants) {
            lastState = state
            updateMentions()
        }
        lastState = state

        // Checked on every render, so each state with isClosed set calls onChatDeleted again.
        if (state.isClosed) navigator.onChatDeleted()
    }

    private fun createToolbar(chatInfo: ChatInfo): ChatToolbar {
        val view = binding.toolbar.toolbar
        // The checks run in this order. A calendar chat gets the calendar toolbar even if it is
        // also a group, and a bot chat that is also a group gets the bot toolbar.
        return when {
            chatInfo.isCalendar() -> CalendarChatToolbar(this, view)
            chatInfo.isChatBot == true -> BotChatToolbar(this, view)
            chatInfo.isGroup() -> GroupChatToolbar(this, view)
            else -> PrivateChatToolbar(this, view, config)
        }
    }

    private fun renderResults(state: ChatState) {
        // Deletion and leaving share one handler. Success leaves the screen through onChatDeleted,
        // failure shows a toast, and a result still in flight gives false back to
        // peekIfNotHandled.
        state.chatDeletionResult?.peekIfNotHandled { onChatClosingResult(it) }
        state.chatLeavingResult?.peekIfNotHandled { onChatClosingResult(it) }
        // Absent results are skipped, and each present one shows a toast only on failure.
        listOfNotNull(
            state.userBlockingResult, state.userUnblockingResult, state.sendMessageResult,
            state.deleteMessagesResult, state.updateMessageResult, state.calRecordResult
        ).forEach { event -> event.peekIfNotHandled { showFailure(it) } }
    }

    private fun onChatClosingResult(result: ChatResult): Boolean {
        when (result) {
            is ChatResult.Success -> navigator.onChatDeleted()
            is ChatResult.Failure -> showFailure(result)
            is ChatResult.InFlight -> return false
        }
        return true
    }

    private fun showFailure(result: ChatResult): Boolean {
        // InFlight gives false and shows nothing. Success gives true without a toast.
        if (result is ChatResult.InFlight) return false
        if (result is ChatResult.Failure) {
            // ChatErrorCode.DEFAULT maps to the connection error text, and any other code to the
            // sending error text.
            showLongToast(
                if (result.code == ChatErrorCode.DEFAULT) R.string.chat_connection_error else R.string.chat_error_sending_message
            )
        }
        return true
    }

    /** Shows the first hint not seen enough times yet; closing it counts it as seen. */
    private fun renderHints(state: ChatState) {
        // Only the first hint not yet viewed is considered, and only if it is a
        // LongClickSendMessageButton. When the first unviewed hint is of another kind, nothing is
        // shown.
        val hint = state.chatHints.values.firstOrNull { !it.isViewedHint } as? ScreenHint.LongClickSendMessageButton
        val hints = binding.hints
        // Hints switched off, no hint, or a zero text resource all hide the hint view.
        if (!config.enableShowHints || hint == null || hint.textHintResId == 0) {
            hints.root.visibility = View.GONE
            return
        }
        hints.inputSendHintText.setText(hint.textHintResId)
        hints.inputSendHintCloseBtn.setOnClickListener {
            // The hint object from the state is changed in place before CloseHint reaches the view
            // model, so a later render already sees it as viewed.
            hint.showCount++
            hint.isViewedHint = true
            hints.root.visibility = View.GONE
            processAction(ChatAction.CloseHint(hint))
        }
        hints.root.visibility = View.VISIBLE
    }

    private fun renderForwardingAndCopying(state: ChatState) {
        // A single message and several messages go to different navigator methods, and an empty
        // list forwards nothing. The lambda returns true in every case.
        state.forwardingMessages?.peekIfNotHandled { list ->
            when (list.size) {
                0 -> Unit
                1 -> navigator.forwardMessage(list.first())
                else -> navigator.forwardMessages(ArrayList(list))
            }
            true
        }
        val copying = state.copyingMessages
        // Copied only for a non-empty list that is a new object. Messages without view text are
        // skipped and the rest are joined with line breaks, so "hi" and "ok" become two lines.
        if (copying.isNotEmpty() && copying !== lastCopyingMessages) {
            copyToClipboard(copying.mapNotNull { it.getViewText() }.joinToString("\n"))
        }
        // Updated on every render, so the next render compares against this state's list.
        lastCopyingMessages = copying
    }

    // endregion

    private val DAY_IN_MS = 24L * 60 * 60 * 1000
}
