/*
 * Binds one chat message into a RecyclerView row and turns taps, long presses and menu choices
 * into ChatAction objects for the action processor held in the settings. bindTo assigns the
 * message, then runs a fixed series of setters: unread header, bubble shape, date header, avatar,
 * sender name, time, delivery and error status, quote and forward headers, bubble margins and the
 * selection checkbox. The holder watches the shared chat state, the multiple-choice flag and the
 * first-unread index through LiveData, and redraws the matching parts when they change. Name,
 * quote and forward lookups run on Rx io threads and deliver on the main thread. Their
 * subscriptions go into one CompositeDisposable, which clear() empties when the row is recycled or
 * the lifecycle owner is destroyed.
 */
package ru.mivitra.feature.chat.chat.messages.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.roundToInt

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.DomainReportScope
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageReportRefDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageStatus
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageProvider
import ru.mivitra.detailedstatus.domain.interfaces.DetailedStatusContactInteractor
import ru.mivitra.feature.chat.api.MessageStatusCode
import ru.mivitra.feature.chat.chat.ChatAction
import ru.mivitra.feature.chat.chat.ChatActionProcessor
import ru.mivitra.feature.chat.chat.ChatState
import ru.mivitra.feature.chat.chat.isGroup
import ru.mivitra.feature.chat.chat.isPrivate
import ru.mivitra.feature.chat.chat.quoted.QuotedControllerI
import ru.mivitra.feature.chat.commons.R
import ru.mivitra.feature.chat.di.ChatComponent
import ru.mivitra.feature.chat.domain.message.MessageInfoInteractor
import ru.mivitra.feature.chat.domain.message.MessageUtils
import ru.mivitra.feature.chat.domain.message.isCalRec
import ru.mivitra.feature.chat.utils.blinkBackground
import ru.mivitra.feature.chat.utils.getContainingMsgIndex
import ru.mivitra.feature.chat.utils.scrollToMessage
import ru.mivitra.torronor.domain.services.chats.core.ChatDelegates
import ru.mivitra.torronor.shared.android.avatar.AvatarLoader
import ru.mivitra.torronor.shared.android.time.toDateTimeHeader
import ru.mivitra.torronor.shared.android.view.chat.PreviewChatHolder
import ru.mivitra.shared.android.utils.getColorCompat
import ru.mivitra.shared.feature.toggles.FeatureFlag

import timber.log.Timber

/**
 * Subclasses must supply isLeftBubble and may override the open hooks. Construction already
 * registers the holder with the settings' lifecycle and wires the click, context-menu and
 * detailed-status listeners, so each row is live before its first bind.
 */
@Suppress("FoldInitializerAndIfToElvis")
abstract class MessageViewHolder(
    protected val settings: MessageViewHolderSettings,
    parent: ViewGroup,
    internal val view: View
) : RecyclerView.ViewHolder(view),
    ChatActionProcessor,
    LifecycleObserver,
    View.OnClickListener,
    View.OnCreateContextMenuListener,
    MenuItem.OnMenuItemClickListener,
    KoinComponent {

    companion object {
        const val TAG = "Chat.ViewHolder"
    }

    /**
     * Assigned only in bindTo. Clicks, menu items and the observers read it directly, so they
     * throw if they run before the first bind. isIncomingMessage is the one reader that checks
     * isInitialized first.
     */
    lateinit var message: Message
    /**
     * Stays null until attachDelegate is called; while it is null, setOutgoingMessageStatus draws
     * no status icon.
     */
    protected var delegates: ChatDelegates? = null

    /**
     * Feature switches from the DI container that decide which context-menu items appear and
     * whether detailed status is drawn.
     */
    protected val config by inject<ChatComponent.Config>()
    protected val context: Context = view.context
    protected val resources: Resources = view.resources
    /**
     * The unread-messages header is inserted into this group at child index 0, and the selection
     * and transparent backgrounds are painted on it.
     */
    private val rootLl: ViewGroup = view.rootView as ViewGroup
    protected val msgContainerLl: LinearLayoutCompat? = view.findViewById(R.id.msg_container_cv)
    /**
     * Missing layout ids fall back to detached views built here, so later code can set properties
     * without null checks. Changes made to such a fallback never reach the screen.
     */
    protected val msgBubbleContainerRight: RelativeLayout = view.findViewById(R.id.msg_group_container) ?: RelativeLayout(context)
    protected val msgBubbleContainerLeft: RelativeLayout = view.findViewById(R.id.msg_group_container_left) ?: RelativeLayout(context)

    protected val avatarIv: AppCompatImageView? = view.findViewById(R.id.avatar_iv)
    private val dateTime: FrameLayout = view.findViewById(R.id.date_time) ?: FrameLayout(context)
    private val dateTimeTv: AppCompatTextView = view.findViewById(R.id.date_time_tv) ?: AppCompatTextView(context)
    private val markEditedIv: AppCompatImageView? = view.findViewById(R.id.mark_edited)
    protected val nameTv: AppCompatTextView? = view.findViewById(R.id.name_tv)
    protected val forwardedMessage: ViewGroup? = view.findViewById(R.id.forwarded_message)
    protected val forwardedMessageAuthorTv: AppCompatTextView? = view.findViewById(R.id.forwarded_message_author_tv)
    private val timeTv: AppCompatTextView? = view.findViewById(R.id.time_tv)
    private val statusIv: AppCompatImageView? = view.findViewById(R.id.status_iv)
    private val detailedStatusGroup: LinearLayoutCompat? = view.findViewById(R.id.detailed_status_group)
    private val totalStatusGroup: LinearLayoutCompat? = view.findViewById(R.id.status_group)
    private val detailedStatusAvatar1: AppCompatImageView? = view.findViewById(R.id.detailed_status_avatar1_iv)
    private val detailedStatusAvatar2: AppCompatImageView? = view.findViewById(R.id.detailed_status_avatar2_iv)
    private val detailedStatusAvatar3: AppCompatImageView? = view.findViewById(R.id.detailed_status_avatar3_iv)
    private val detailedStatusTv: AppCompatTextView? = view.findViewById(R.id.detailed_status_tv)
    private val errorMsgTv: AppCompatTextView? = view.findViewById(R.id.error_msg_tv)

    /**
     * Lazy, so the lookup happens on first use. It is null when the layout has no quoted header,
     * which also leaves quotedController null.
     */
    private val quotedHeader: LinearLayoutCompat? by lazy { view.findViewById(R.id.chat_rv_quoted_header) }

    /**
     * Resolved from the Koin root scope with the header view as its parameter, so each holder gets
     * a controller bound to its own header.
     */
    private val quotedController: QuotedControllerI? by lazy {
        quotedHeader?.let { getKoin().scopeRegistry.rootScope.get<QuotedControllerI> { parametersOf(it) } }
    }

    private val previewHolder: PreviewChatHolder = view.findViewById(R.id.preview_holder) ?: PreviewChatHolder(context)
    abstract fun isLeftBubble(): Boolean

    /**
     * Corner radius read from the theme as a float. When the attribute is absent it is 0, and
     * every corner passed to assignCornersRadii is square.
     */
    private val cRad: Float by lazy {
        val tv = TypedValue()
        val isCRad = context.theme.resolveAttribute(R.attr.chat_radius_viewholder_size, tv, true)
        if (isCRad) tv.float else 0F
    }

    /**
     * One pixel size that setBubbleBackground applies to all four sides of the bubble container.
     */
    private val bubblePaddings = context.resources.getDimensionPixelSize(R.dimen.chat_1x)

    /**
     * Theme colour for the detailed-status avatars. Null when the attribute is absent, and then
     * loadDetailedStatusAvatar uses daisyBush instead.
     */
    private val avatarBg: Int? by lazy {
        val typedValue = TypedValue()
        if (context.theme.resolveAttribute(R.attr.message_detailed_avatar_background_color, typedValue, true)) {
            typedValue.data
        } else {
            null
        }
    }

    /**
     * Computed once, from the chat state current at first access, which is the init block. A later
     * chat state does not change it, and it is false when no state or chat info exists yet.
     */
    protected val isPrivateChat: Boolean by lazy {
        getChatState()?.chatInfoExtended?.chatInfo?.isPrivate() ?: false
    }

    /**
     * Computed once like isPrivateChat. It gates the delete, spam and detailed-status paths.
     */
    protected val isChatBot: Boolean by lazy {
        getChatState()?.chatInfoExtended?.chatInfo?.isChatBot ?: false
    }

    /**
     * onClick uses the visibility of this box, not isMultipleChoiceModeActive, to decide whether a
     * tap toggles selection.
     */
    val itemCheckBox: CheckBox? = view.findViewById<CheckBox?>(R.id.checkBox)
    private val messageProvider by inject<MessageProvider>()
    private val messageInfoInteractor by inject<MessageInfoInteractor>()

    internal val detailedStatusContactInteractor by inject<DetailedStatusContactInteractor>()

    /**
     * Starts false. Once a bind brings a message unequal to the one already held, it becomes true,
     * and nothing in this class sets it back.
     */
    var isMessageDifferencesFound: Boolean = false

    internal val disposables = CompositeDisposable()
    /**
     * Created only when the layout has an avatar view; showAvatar skips loading when it is null.
     */
    private val avatarLoader: MessageAvatarLoader? = avatarIv?.let { MessageAvatarLoader(settings, it) }

    /**
     * Written by the multiple-choice observer. While it is true, the context menu is refused,
     * avatars are hidden and the selection background applies.
     */
    var isMultipleChoiceModeActive = false
    var inTheBottomOfTheList = false

    /**
     * The LiveData and observer from the previous bind are kept so the next bind can detach that
     * observer before registering a new one.
     */
    private var multipleChoiceModeLiveData: LiveData<Boolean>? = null
    private var multipleChoiceModeObserver: Observer<Boolean>? = null
    private var unreadMessageIndexLiveData: LiveData<Long>? = null
    /**
     * Reads the message field when it fires, so an emission after a rebind is checked against the
     * message now shown, not the one bound when the observer was added.
     */
    private val unreadMessageIndexObserver = Observer<Long> { index ->
        setUnreadMessagesHeader(message, index)
    }

    private val actionProcessor = settings.actionProcessor
    /**
     * A single observer instance is needed so that removeChatStateObserver can find and remove the
     * one that observeForever registered.
     */
    private val chatStateObserver = Observer<ChatState> { chatState ->
        onChangeChatState(chatState)
    }

    /**
     * Called by the adapter on recycle. clear() drops the chat-state observer, hides the
     * per-message views and cancels pending loads, so a reused row starts from a blank state.
     */
    open fun onViewRecycled(holder: MessageViewHolder) {
        clear()
    }

    /**
     * Marks the bound message as read as soon as the row appears on screen, if it is incoming and
     * not yet read.
     */
    open fun onViewAttachedToWindow(holder: MessageViewHolder) {
        setStatusRead(holder)
    }

    open fun onViewDetachedFromWindow(holder: MessageViewHolder) {}

    /**
     * The lifecycle observer is registered first so ON_DESTROY can clean up. The detailed-status
     * tap listener is decided here, once per holder, from isPrivateChat and isChatBot.
     */
    init {
        initLifeCycle()
        initContextMenu()
        initViewClickListener()
        initDetailedStatusClickListener()
    }

    /**
     * Clears the row and unregisters itself, so the lifecycle owner no longer keeps a reference to
     * this holder.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy(lifecycleOwner: LifecycleOwner) {
        clear()
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    /**
     * Every action goes through the processor from the settings; this override only adds a debug
     * log line.
     */
    override fun processAction(action: ChatAction) {
        Timber.tag("Chat.MessageViewHolder").d("processAction: $action")
        actionProcessor.processAction(action)
    }

    override fun onClick(view: View?) {
        if (view == null) return

        // Copied into a local so the smart cast to non-null works in the checks below.
        val itemCheckBox = itemCheckBox
        if (itemCheckBox != null && itemCheckBox.visibility == View.VISIBLE) {
            // In multiple choice mode a click only toggles the selection
            if (
                view.id == R.id.root || view.id == R.id.msg_container_cv || view.id == R.id.avatar_iv
                || view.id == R.id.chat_rv_contact_container || view.id == R.id.contact_number_tv
                || view.id == R.id.contact_name_tv || view.id == R.id.preview_iv
            ) {
                // Taps on listed child views toggle selection. Any other tap in selection mode is
                // swallowed by the return that follows.
                itemCheckBox.isChecked = !itemCheckBox.isChecked
            }
            return
        }

        // Outside selection mode only the avatar reacts. It opens the sender's profile for
        // incoming messages; for outgoing ones the tap does nothing.
        when (view.id) {
            R.id.avatar_iv -> {
                val senderUserMsisdn = message.senderUserMsisdn
                if (message.isIncoming == true) {
                    val action = ChatAction.OpenUserProfile(msisdn = senderUserMsisdn)
                    actionProcessor.processAction(action)
                }
            }
        }
    }

    /**
     * In selection mode the menu is left empty, which means no menu is shown. Each item's id is
     * its string resource id, and onMenuItemClick switches on that id.
     */
    override fun onCreateContextMenu(menu: ContextMenu?, v: View?, menuInfo: ContextMenu.ContextMenuInfo?) {
        if (menu == null || isMultipleChoiceModeActive) return
        // Binds the menu once, so each permission check below only has to supply a resource id.
        val addDisposableMenuItem: (Int) -> Unit = { textResId: Int -> addMenuItem(menu, textResId) }
        ifDeleteAllowed { addDisposableMenuItem(R.string.chat_delete) }

        // Call-record messages can offer at most Delete, because this return comes before every
        // other item. For other messages the order of the adds is the order of the menu.
        if (message.isCalRec) return

        ifReplyAllowed { addDisposableMenuItem(R.string.chat_quoted) }
        ifInternalForwardingAllowed { addDisposableMenuItem(R.string.chat_forward) }
        ifMultiForwardAllowed { addDisposableMenuItem(R.string.chat_multiple_selection) }
        // Information is the only item that no permission check gates.
        addDisposableMenuItem(R.string.chat_information)
        ifSpamReportAllowed { addDisposableMenuItem(R.string.chat_spam) }
    }

    /**
     * Needed before binding for the outgoing status icon to be drawn.
     */
    fun attachDelegate(delegates: ChatDelegates) {
        this.delegates = delegates
    }

    /**
     * Returning true marks the click as handled. An id that onCreateContextMenu never adds reaches
     * the else branch and throws NotImplementedError.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.string.chat_forward ->
                processAction(ChatAction.ForwardMessage(message))
            R.string.chat_multiple_selection -> {
                processAction(ChatAction.ActivateMultipleChoiceMode)
                // Checks this row's box straight away, so the message whose menu started selection
                // mode is the first one selected.
                itemCheckBox?.isChecked = true
            }

            R.string.chat_delete -> processAction(ChatAction.ShowDeleteMessageDialog(message))
            R.string.chat_information -> {
                // The detailed-status screen needs messageIndex and participantsCount. If either
                // is null, nothing happens, and the plain info dialog is not shown as a fallback.
                if (ifDetailedStatusAllowed()) {
                    message.messageIndex?.let { messageIndex ->
                        getChatState()?.chatInfoExtended?.chatInfo?.participantsCount?.let { participantsCount ->
                            processAction(
                                ChatAction.OpenMessageDetailedStatus(
                                    message.chatId,
                                    messageIndex,
                                    participantsCount
                                )
                            )
                        }
                    }
                } else {
                    // Used for incoming messages, private and bot chats, or when detailed status
                    // is switched off.
                    processAction(ChatAction.ShowMessageInfo(message))
                }
            }
            R.string.chat_spam -> processAction(ChatAction.AddContactToSpam)
            R.string.chat_quoted -> processAction(ChatAction.QuotedMessage(message))
            else -> throw NotImplementedError("An item id is not implemented: ${item.itemId}")
        }
        return true
    }

    /**
     * Binds the message data into the views.
     */
    open fun bindTo(
        message: Message,
        inTheBottomOfTheList: Boolean,
        boxChecking: (Int, Boolean) -> Unit,
        isMultipleChoiceMode: LiveData<Boolean>,
        multiChoicedMessagesList: List<Message>,
        firstUnreadMessageIndex: LiveData<Long>?
    ) {
        // checkMessageDifferences compares the new message with the one held so far before the
        // field is replaced. The field must be set first, because most steps below and the
        // observers read it.
        this.message = checkMessageDifferences(message)
        this.inTheBottomOfTheList = inTheBottomOfTheList
        // A null LiveData hides the unread header and registers no observer.
        showOrHideUnreadMessagesHeader(message, firstUnreadMessageIndex)
        setBubbleBackground(message)
        showOrHideDateTime(message)
        // initAvatar runs before showOrHideAvatar so the private-chat margin and avatar visibility
        // are set before the show or hide decision.
        initAvatar()
        showOrHideAvatar(message)
        setName(message)
        setTime(message)
        setOutgoingMessageStatus(message)
        setErrorMsg(message)
        // Registered with observeForever on every bind. Adding the same instance again is a no-op
        // for LiveData, and clear() removes it.
        observeChatState()
        initQuotedHeader(message)
        // showMarkEditedIfNeed must run before initMessageBubbleMargin, because the margin
        // subtracts the mark's width only while the mark is visible.
        showMarkEditedIfNeed(message)
        initMessageBubbleMargin(message)
        setForwardedMessage(message)
        initCheckBox(boxChecking, isMultipleChoiceMode, multiChoicedMessagesList)
        // Further gated inside to group chats and outgoing messages, through
        // ifDetailedStatusActiveForMessage.
        ifDetailedStatusAllowedAction {
            setOutgoingMessageDetailedStatus(message)
        }
    }

    /**
     * The bubble drawable and the preview corner radii are chosen together, from the bubble side
     * and the message's place in a run by the same sender. The first matching branch wins. A left
     * bubble that is both first and last takes the last branch, with radii (0, r, r, r). A right
     * bubble that is both takes the first branch, with radii (r, r, 0, r) and the right-last
     * drawable.
     */
    private fun setBubbleBackground(message: Message) {
        val backgroundChangePoint: Drawable? = when {
            isLeftBubble() && message.lastBySameUser -> {
                previewHolder.assignCornersRadii(0F, cRad, cRad, cRad)
                ContextCompat.getDrawable(context, R.drawable.chat_item_left_last)
            }
            isLeftBubble() && message.firstBySameUser -> {
                previewHolder.assignCornersRadii(cRad, 0F, cRad, cRad)
                ContextCompat.getDrawable(context, R.drawable.chat_item_left_first)
            }
            isLeftBubble() -> {
                previewHolder.assignCornersRadii(cRad, cRad, cRad, cRad)
                ContextCompat.getDrawable(context, R.drawable.chat_item_left_next)
            }
            message.firstBySameUser -> {
                previewHolder.assignCornersRadii(cRad, cRad, 0F, cRad)
                // The "last" background takes precedence over the "first" one
                ContextCompat.getDrawable(
                    context,
                    if (message.lastBySameUser) R.drawable.chat_item_right_last else R.drawable.chat_item_right_first
                )
            }
            message.lastBySameUser -> {
                previewHolder.assignCornersRadii(cRad, cRad, cRad, 0F)
                ContextCompat.getDrawable(context, R.drawable.chat_item_right_last)
            }
            else -> {
                previewHolder.assignCornersRadii(cRad, cRad, cRad, cRad)
                ContextCompat.getDrawable(context, R.drawable.chat_item_right_next)
            }
        }
        // Padding is reset on every bind, after the background drawable is swapped.
        msgContainerLl?.background = backgroundChangePoint
        setPadding(bubblePaddings)
    }

    private fun initMessageBubbleMargin(message: Message?) {
        message?.let {
            // Call records keep whatever layout params they already have.
            if (message.calRecord != null) return

            // The side facing away from the sender is kept free by 20% of the display width,
            // reduced by a visible edited mark. For example, a width of 1080 gives 216 px, and a
            // 40 px mark brings it to 176. Before the mark has been laid out its width is 0, so
            // nothing is subtracted.
            var maxWidth = (settings.displayWidth * 0.2).roundToInt()
            markEditedIv?.let { markEdited ->
                if (markEdited.visibility == VISIBLE) {
                    maxWidth -= markEdited.width
                }
            }

            // Fresh LayoutParams replace the old ones on every bind, so rules from an earlier
            // message do not carry over. Incoming bubbles get a right margin and outgoing bubbles
            // get a left one.
            if (message.isIncoming == true) {
                val groupLayoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )

                if (isPrivateChat) {
                    // In private chats the incoming bubble is placed after the checkbox, so the
                    // checkbox does not overlap it in selection mode.
                    groupLayoutParams.addRule(RelativeLayout.END_OF, R.id.checkBox)
                }

                groupLayoutParams.setMargins(0, 0, maxWidth, 0)
                msgBubbleContainerLeft.layoutParams = groupLayoutParams
            } else {
                val groupLayoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                groupLayoutParams.setMargins(maxWidth, 0, 0, 0)
                msgBubbleContainerRight.layoutParams = groupLayoutParams
            }
        }
    }

    private fun initCheckBox(
        boxChecking: ((Int, Boolean) -> Unit),
        isMultipleChoiceMode: LiveData<Boolean>,
        multiChoicedMessagesList: List<Message>
    ) {
        Timber.tag("ChatFragment").d("MessageViewHolder initCheckBox file: ${message.fileLocalPath}}")
        // Worked out once per bind from the selected list, and captured by the observer below. A
        // later change to the list is not seen until the next bind.
        val isChecked =
            multiChoicedMessagesList.getContainingMsgIndex(message) != null

        // Once this holder has been rebound to a different message during selection mode, the
        // current box state is reported for this position at once.
        if (isMultipleChoiceModeActive && isMessageDifferencesFound) {
            boxChecking(adapterPosition, itemCheckBox?.isChecked ?: false)
        }

        // Detaches the previous bind's observer from its LiveData, so an earlier bind cannot keep
        // driving this row.
        multipleChoiceModeObserver?.let { multipleChoiceModeLiveData?.removeObserver(it) }
        val multipleChoiceObserver = Observer<Boolean> { isEnabled ->
            isMultipleChoiceModeActive = isEnabled
            itemCheckBox?.apply { visibility = if (isMultipleChoiceModeActive) VISIBLE else GONE }
            showOrHideAvatar(message)

            if (isMultipleChoiceModeActive) itemCheckBox?.isChecked = isChecked
            changeItemBackgroundByCheckState(isChecked)
        }
        multipleChoiceModeLiveData = isMultipleChoiceMode
        multipleChoiceModeObserver = multipleChoiceObserver
        // LiveData sends the current value to a newly added observer while the owner is active, so
        // the checkbox, avatar and background match the mode right after binding.
        isMultipleChoiceMode.observe(settings.lifecycleOwner, multipleChoiceObserver)

        // Replaced on every bind. A holder with no adapter position skips the callback, but its
        // background still follows the box.
        itemCheckBox?.setOnCheckedChangeListener { _, checked ->
            if (adapterPosition != RecyclerView.NO_POSITION) boxChecking(adapterPosition, checked)
            changeItemBackgroundByCheckState(checked)
        }
    }

    /**
     * Cancelling the disposables stops name, forward and quote lookups that are still running from
     * writing into a row that now shows another message.
     */
    open fun clear() {
        Timber.tag(TAG).d("MessageViewHolder clear")
        removeChatStateObserver()
        hideDateTime()
        hideAvatar()
        clearStatus()
        clearDetailedStatus()
        clearErrorMsg()
        clearQuotedHeader()
        clearBackgroundColor()
        disposables.clear()
    }

    protected fun showToast(text: String) {
        processAction(ChatAction.ShowToastMessage(text))
    }

    protected fun showToast(@StringRes stringRes: Int) {
        processAction(ChatAction.ShowToastMessage(stringRes = stringRes))
    }

    /**
     * The resource id is also the item id, and this holder receives the click, which links every
     * item to onMenuItemClick.
     */
    protected fun addMenuItem(menu: ContextMenu, @StringRes textResId: Int) {
        val str = resources.getString(textResId)
        menu.add(Menu.NONE, textResId, Menu.NONE, applyFontToTitle(str))
            .setOnMenuItemClickListener(this)
    }

    /**
     * Called when the chat state changes. Derived classes may override it
     */
    protected open fun onChangeChatState(newChatState: ChatState?) {
        // Only the avatar and the sender name are refreshed. isPrivateChat and isChatBot keep the
        // values they computed the first time, whatever the new state says.
        showOrHideAvatar(message)
        setName(message)
    }

    /**
     * Tries to show a context menu on the view and returns the status of the result
     */
    @SuppressLint("ObsoleteSdkInt")
    protected fun tryShowContextMenu(): Boolean {
        // From API 24 the menu is anchored at the row's left edge for incoming messages and at its
        // right edge for outgoing ones, at y 0. Older versions use the plain call. In selection
        // mode nothing is shown and the result is false.
        return (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !isMultipleChoiceModeActive) {
            if (message.isIncoming == true) itemView.showContextMenu(itemView.left.toFloat(), 0F)
            else itemView.showContextMenu(itemView.right.toFloat(), 0F)
        }

        else if (!isMultipleChoiceModeActive) itemView.showContextMenu()
        else false)
    }

    /**
     * Returns true to show an avatar, otherwise returns false. Can be overridden in derived classes
     */
    protected open fun isShowAvatar(message: Message): Boolean =
        isLeftBubble() && message.showAvatar && !isMultipleChoiceModeActive && !isPrivateChat

    protected open fun onHideAvatar(message: Message? = null): Boolean = false

    protected open fun onShowAvatar(message: Message): Boolean = false
    /**
     *
     * Overrides this method if you need to prevent a parent class from setting up name of sender on
     * this message
     *
     * @return true if the request to set name on [Message] is finished.
     * The false value indicates that the maker of request is not the parent class and
     * the execution of the request must be proceed.
     * The true value means that the maker of the request is the parent class and
     * it must abort setting up procedure.
     *
     */
    protected open fun onSetName(message: Message): Boolean {

        // For outgoing messages it returns true, so no name is loaded, and the visibility of
        // nameTv is left unchanged.
        if (message.isIncoming == false) return true

        // Only the first message of a sender's run in a non-private chat shows a name. In that
        // case it returns false, so setName loads the name. Every other incoming message has its
        // name hidden.
        return if (message.firstBySameUser && !isPrivateChat) {
            nameTv?.visibility = VISIBLE
            false
        } else {
            nameTv?.visibility = GONE
            true
        }
    }

    protected fun getDimensionFromAttribute(attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        // The dimension is converted with the display metrics, then truncated by toInt. For
        // example, 12.7 px becomes 12.
        return value.getDimension(resources.displayMetrics).toInt()
    }

    protected fun setPadding(padding: Int) {
        msgContainerLl?.setPadding(padding, padding, padding, padding)
    }

    protected fun setPadding(start: Int, top: Int, end: Int, bottom: Int) {
        msgContainerLl?.setPadding(start, top, end, bottom)
    }

    private fun applyFontToTitle(title: CharSequence): CharSequence {
        val len = title.length
        val spannablePopupText: Spannable = SpannableString(title)
        // One span covers the whole title; an empty title gets a span from 0 to 0.
        spannablePopupText.setSpan(
            TextAppearanceSpan(context, R.style.popupOverlay), 0, len, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return spannablePopupText
    }

    private fun ifReplyAllowed(action: () -> Unit) {
        // Replying needs the feature switch, at least one participant and a chat the user has not
        // left.
        if (config.enableQuotedMessage && !isChatWithNoParticipant() && !isChatLeaved())
            action()
    }

    private fun ifDeleteAllowed(action: () -> Unit) {
        // Deleting is refused in bot chats, in chats with no participants and in chats the user
        // has left.
        if (!isChatBot && ifEnableDeleteMessageFromChat() && !isChatWithNoParticipant() && !isChatLeaved()) action()
    }

    private fun ifInternalForwardingAllowed(action: () -> Unit) {
        if (config.enableInternalForwarding) action()
    }

    private fun ifMultiForwardAllowed(action: () -> Unit) {
        if (config.enableMultiForward) action()
    }

    private fun ifSpamReportAllowed(action: () -> Unit) {
        // Spam reports are offered only for incoming messages in private, non-bot chats. Before
        // the first bind, isIncomingMessage is null, which counts as not incoming.
        if (
            isPrivateChat &&
            config.enableSpamReport &&
            isIncomingMessage() == true &&
            !isChatBot
        ) {
            action()
        }
    }

    private fun ifDetailedStatusAllowedAction(action: () -> Unit) {
        // Enough for drawing the status, which is narrowed later. Unlike ifDetailedStatusAllowed,
        // it does not check message direction.
        if (config.enableDetailedStatus == FeatureFlag.ENABLED && !isPrivateChat && !isChatBot) action()
    }

    private fun ifDetailedStatusAllowed(): Boolean {
        // Returns true only for outgoing messages, because null and true both fail the check
        // against false.
        if (config.enableDetailedStatus == FeatureFlag.ENABLED && !isPrivateChat && !isChatBot && isIncomingMessage() == false) return true

        return false
    }

    private fun ifDetailedStatusActiveForMessage(
        chatState: ChatState? = getChatState(),
        action: () -> Unit,
    ) {

        // The default chat-state argument is read at call time. Without a state or chat info, the
        // action does not run.
        chatState?.chatInfoExtended?.chatInfo?.let { chatInfo ->
            if (chatInfo.isGroup() && isIncomingMessage() == false) {
                action()
            }
        }
    }

    private fun ifDetailedStatusIsViewedAndNotMy(
        report: MessageReportRefDto,
        chatState: ChatState? = getChatState(),
        action: () -> Unit,
    ) {
        // A report counts only when its status is VIEW and its msisdn is among the chat's
        // participants. With no chat state, the comparison with true fails.
        if (report.status == DomainReportScope.VIEW && chatState?.chatInfoExtended?.chatInfo?.participantsMsisdn?.contains(
                report.msisdn
            ) == true
        ) {
            action()
        }
    }

    protected fun isChatLeaved(): Boolean {
        // False when the state or chat info is missing.
        return getChatState()?.chatInfoExtended?.chatInfo?.isLeaved ?: false
    }

    protected fun isChatWithNoParticipant(): Boolean {
        // A null participant count compares as false, so an unknown count does not block reply or
        // delete.
        return getChatState()?.chatInfoExtended?.chatInfo?.participantsCount == 0
    }

    protected fun isIncomingMessage(): Boolean? {
        // Null before the first bind, and also null when the message does not say which direction
        // it went.
        if (this::message.isInitialized) return message.isIncoming
        return null
    }

    private fun ifEnableDeleteMessageFromChat() = config.enableDeleteMessageFromChat && !isChatBot

    /**
     * A snapshot of the current value, which may be null. Callers do not subscribe through it.
     */
    private fun getChatState() = settings.chatStateAttachedToLifeCycle.value

    private fun observeChatState() {
        // observeForever ties delivery to this holder, not to a lifecycle, so the matching removal
        // in clear() is what ends it.
        settings.chatStateAttachedToLifeCycle.observeForever(chatStateObserver)
    }

    private fun removeChatStateObserver() {
        settings.chatStateAttachedToLifeCycle.removeObserver(chatStateObserver)
    }

    private fun initLifeCycle() {
        settings.lifecycleOwner.lifecycle.addObserver(this)
    }

    private fun initContextMenu() {
        view.setOnCreateContextMenuListener(this)
    }

    private fun initViewClickListener() {
        view.setOnClickListener(this)
    }

    private fun initDetailedStatusClickListener() {
        if (
            !isPrivateChat && !isChatBot
        ) {
            // The listener is registered only if the chat was neither private nor a bot when the
            // holder was built. It reads the bound message when tapped, and does nothing if the
            // index or participant count is null.
            totalStatusGroup?.setOnClickListener {
                message.messageIndex?.let { messageIndex ->
                    getChatState()?.chatInfoExtended?.chatInfo?.participantsCount?.let { participantsCount ->
                        processAction(
                            ChatAction.OpenMessageDetailedStatus(
                                message.chatId,
                                messageIndex,
                                participantsCount
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Tapping the given view asks for ScrollDownToBottom; resetChatUnreadMessagesArrowListener
     * removes the handler again.
     */
    private fun initChatUnreadMessagesArrowListener(view: AppCompatImageView) {
        view.setOnClickListener {
            actionProcessor.processAction(ChatAction.ScrollDownToBottom)
        }
    }

    private fun resetChatUnreadMessagesArrowListener(view: AppCompatImageView) {
        view.setOnClickListener(null)
    }

    private fun showOrHideUnreadMessagesHeader(message: Message, firstUnreadMessageIndex: LiveData<Long>?) {
        // The current value is applied at once, and then the observer moves from the previous
        // bind's LiveData to this one.
        setUnreadMessagesHeader(message, firstUnreadMessageIndex?.value)
        unreadMessageIndexLiveData?.removeObserver(unreadMessageIndexObserver)
        unreadMessageIndexLiveData = firstUnreadMessageIndex
        firstUnreadMessageIndex?.observe(
            settings.lifecycleOwner,
            unreadMessageIndexObserver
        )
    }

    private fun setUnreadMessagesHeader(message: Message, firstUnreadMessageIndex: Long?) {
        if (isFirstUnread(message, firstUnreadMessageIndex)) showUnreadMessageHeader()
        else hideUnreadMessageHeader()
    }

    private fun isFirstUnread(message: Message, firstUnreadMessageIndex: Long?): Boolean {
        // -1 and null both mean there is no unread marker. For example, an index of 42 shows the
        // header only on the message whose messageIndex is 42.
        return firstUnreadMessageIndex != null
                && firstUnreadMessageIndex != -1L
                && firstUnreadMessageIndex == message.messageIndex
    }

    private fun showUnreadMessageHeader() {
        // The tag on the root records that child 0 is the inserted header. It prevents a second
        // insert, and it lets hideUnreadMessageHeader remove child 0 only when that child is the
        // header.
        if (!unreadMessagesHeaderIsShownTagIsExists(rootLl)) {
            val unreadMessageView = LayoutInflater.from(context)
                .inflate(R.layout.chat_rv_item_new_messages_center, rootLl, false)
            rootLl.addView(unreadMessageView, 0)
            rootLl.setTag(R.id.tag_view_unread_messages_header_is_shown, Any())
        }
    }

    private fun hideUnreadMessageHeader() {
        if (unreadMessagesHeaderIsShownTagIsExists(rootLl)) {
            // Relies on the header still being child 0, so no other view may be inserted at index
            // 0 while the tag is set.
            rootLl.removeViewAt(0)
            rootLl.setTag(R.id.tag_view_unread_messages_header_is_shown, null)
        }
    }

    private fun unreadMessagesHeaderIsShownTagIsExists(view: View): Boolean {
        return view.getTag(R.id.tag_view_unread_messages_header_is_shown) != null
    }

    private fun showOrHideDateTime(message: Message) {
        // Only the first message of a day shows the date header, and its text comes from the same
        // timestamp as the time label.
        val curTsInMs = getOrderDateTime(message)
        val isFirstInDay = message.firstInDay
        if (isFirstInDay) {
            showDateTime(curTsInMs)
        } else {
            hideDateTime()
        }
    }

    private fun showDateTime(unixTimestampInMs: Long) {
        dateTimeTv.text = unixTimestampInMs.toDateTimeHeader(context)
        if (dateTime.visibility != VISIBLE) {
            dateTime.visibility = VISIBLE
        }
    }

    private fun hideDateTime() {
        if (dateTime.visibility == VISIBLE) {
            dateTime.visibility = GONE
        }
    }

    private fun initAvatar() {
        // Incoming bubbles in private chats drop the avatar and instead get a fixed start margin
        // from the settings. The params are written back only when the margin changes.
        if (isLeftBubble() && isPrivateChat) {
            if (avatarIv?.visibility != GONE) {
                avatarIv?.visibility = GONE
            }
            val params = msgContainerLl?.layoutParams as? RelativeLayout.LayoutParams
            if (params != null) {
                if (params.marginStart != settings.pxMeasures.privateChatLeftBubbleMargin) {
                    params.setMarginStart(settings.pxMeasures.privateChatLeftBubbleMargin)
                    msgContainerLl?.layoutParams = params
                }
                // Set on the shared params object, so it takes effect on the next layout pass even
                // when the params are not reassigned.
                params.alignWithParent = true
            }
        }
    }

    private fun showOrHideAvatar(message: Message) {
        if (isShowAvatar(message)) {
            showAvatar(message)
        } else {
            hideAvatar(message)
        }
    }

    private fun showAvatar(message: Message) {
        val imageView = avatarIv ?: return
        val params = imageView.layoutParams as? RelativeLayout.LayoutParams
        if (params != null) {
            // The ALIGN_BOTTOM rule keeps the avatar level with the bottom of the bubble. The
            // avatar click goes to onClick, which opens the profile.
            params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.msg_container_cv)
            imageView.layoutParams = params
        }

        val loader = avatarLoader
        loader?.loadAvatar(message)
        imageView.setOnClickListener(this@MessageViewHolder)

        if (imageView.visibility != VISIBLE) {
            imageView.visibility = VISIBLE
        }
    }

    private fun hideAvatar(message: Message? = null) {
        val imageView = avatarIv ?: return
        val params = imageView.layoutParams as? RelativeLayout.LayoutParams
        if (params != null) {
            params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.msg_container_cv)
            imageView.layoutParams = params
        }

        // Hiding uses INVISIBLE, which keeps the avatar's space in the layout. The early return
        // leaves a GONE avatar GONE, so the private-chat layout is kept.
        if (imageView.visibility != VISIBLE) return
        imageView.visibility = INVISIBLE
        imageView.setOnClickListener(null)
    }

    private fun setName(message: Message) {
        if (onSetName(message)) return

        // The sender name resolves from the message and the current chat state on an io thread,
        // and is set on the main thread.
        messageInfoInteractor.getSenderNameBy(message, getChatState())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onSuccess = { senderName ->
                    nameTv?.text = senderName
                }
            ).addTo(disposables)
    }

    private fun setForwardedMessage(message: Message) {
        // The section is shown or hidden first. The author name then loads only when the forwarded
        // sender's msisdn is known.
        forwardedMessage?.visibility = if (message.isForwardedMessage) VISIBLE else GONE
        if (message.isForwardedMessage) {
            val forwardedSenderMsisdn = message.forwardedSenderMsisdn ?: return
            Single.fromCallable { messageInfoInteractor.loadNameBy(forwardedSenderMsisdn) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onSuccess = { name ->
                        forwardedMessageAuthorTv?.text =
                            resources.getString(R.string.forwarded_message_author_from, name)
                    }
                ).addTo(disposables)
        }
    }

    private fun initQuotedHeader(message: Message) {
        // A quote needs both the chat id and the message id. Without them the header stays hidden,
        // as clear() left it.
        if (isNotValidQuotedRef(message)) return
        updateQuotedMessageInfo(message)
    }

    private fun updateQuotedMessageInfo(message: Message) {
        // Callers must make sure both ids are non-null, because the non-null assertions throw
        // otherwise.
        val quotedChatId = message.quotedChatId!!
        val quotedMessageId = message.quotedMessageId!!

        messageProvider.getMessageWithChatMessageId(quotedChatId, quotedMessageId)
            .onErrorResumeNext { throwable: Throwable -> Single.error(throwable) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onSuccess = { quotedMessage ->
                    quotedController?.bind(quotedMessage, getChatState(), message.quotedText, settings)
                    quotedHeader?.visibility = VISIBLE
                    setQuotedMessageListener(quotedMessage)
                }
            ).addTo(disposables)
    }

    private fun setQuotedMessageListener(quotedMessage: Message) {
        // The quoted header becomes tappable only after the visibility query succeeds. The Boolean
        // it returns is not read.
        messageProvider.isMessageVisible(quotedMessage.localId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onSuccess = {
                    quotedHeader?.setOnClickListener { handleOnClickQuotedMessage(quotedMessage) }
                }
            ).addTo(disposables)
    }

    private fun handleOnClickQuotedMessage(quotedMessage: Message) {
        // If the quoted message cannot be scrolled to, the quote is loaded and bound again.
        if (!scrollToQuotedMessage(quotedMessage)) updateQuotedMessageInfo(message)
    }

    private fun scrollToQuotedMessage(quotedMessage: Message): Boolean {
        val messages = getChatState()?.messages
        // Scrolling searches the messages in the current chat state. The highlight blink is
        // started only when the scroll succeeds.
        val scrolledTo = settings.recyclerView.scrollToMessage(quotedMessage, messages)

        if (scrolledTo) {
            blinkBackground(
                quotedMessage,
                messages,
                context,
                settings.recyclerView.layoutManager,
                background = R.color.chat_highlighted_message,
                blinkDelay = 1000,
                postDelay = 250
            )
        }

        return scrolledTo
    }

    private fun isNotValidQuotedRef(message: Message): Boolean {
        // True when either id is null. The non-short-circuit or evaluates both sides, which are
        // plain null checks.
        return (message.quotedChatId == null)
            .or(message.quotedMessageId == null)
    }

    private fun clearQuotedHeader() {
        quotedHeader?.visibility = GONE
    }

    private fun setTime(message: Message) {
        // A 24-hour pattern in the default locale and time zone, so 14:05 stays 14:05 and never
        // becomes 2:05 PM.
        val dateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        timeTv?.text = dateFormat.format(Date(getOrderDateTime(message)))
    }

    private fun showMarkEditedIfNeed(message: Message) {
        // A replaceHindex above zero marks the message as edited.
        markEditedIv?.visibility = if (message.replaceHindex > 0) VISIBLE else GONE
    }

    private fun setOutgoingMessageStatus(message: Message) {
        // If the layout has no status view, the elvis return leaves the method without calling
        // delegates.
        delegates?.setMessageStatus(
            message,
            statusIv ?: return
        )
    }

    private fun setOutgoingMessageDetailedStatus(
        message: Message
    ) {
        // The viewed reports of the message fill the detailed-status views.
        ifDetailedStatusActiveForMessage(action = LoadOutgoingDetailedStatus(message, this))
    }

    internal fun initViewsMessageDetailedStatus(
        reports: List<MessageReportRefDto>?
    ) {
        // A null or empty list changes nothing. Any report at all shows the group, even when none
        // of the reports count as viewed.
        if (!reports.isNullOrEmpty()) {
            val reportList = mutableListOf<MessageReportRefDto>()
            detailedStatusGroup?.visibility = VISIBLE
            reports.forEach { report ->
                ifDetailedStatusIsViewedAndNotMy(
                    report,
                    action = {
                        reportList.add(
                            report
                        )
                    }
                )
            }
            ((if (reportList.size <= 3) {
                reportList
            } else {
                reportList.subList(
                    0,
                    3
                )
            }).let(
                ::loadDetailedStatusAvatar
            ))
            if (reportList.size > 3) {
                detailedStatusTv?.let {
                    it.visibility = VISIBLE
                    it.text = it.context.getString(
                        R.string.chat_detailed_status_viewed_plus,
                        reportList.size - 3
                    )
                }
            } else {
                detailedStatusTv?.visibility = GONE
            }
        }
    }

    /**
     * Precondition: at most three reports, because there are only three slots and a fourth index
     * would be out of bounds. Every slot is reset first, then the given reports are sorted by
     * display name and fill the slots in order.
     */
    private fun loadDetailedStatusAvatar(reportList: List<MessageReportRefDto>) {
        val avatarViews = listOf(
            detailedStatusAvatar1,
            detailedStatusAvatar2,
            detailedStatusAvatar3
        )
        avatarViews.filterNotNull().forEach {
            it.setImageURI(null)
            it.visibility = GONE
        }
        reportList
            .sortedBy { it.displayName }
            .forEachIndexed { index, report ->
                avatarViews[index]?.let {
                    it.visibility = VISIBLE
                    AvatarLoader(
                        it
                    ).setTextColor(
                        android.graphics.Color.WHITE
                    ).setBackgroundColor(
                        avatarBg ?: resources.getColorCompat(R.color.daisyBush)
                    ).setFadeEnabled(
                        true
                    ).setImageUri(
                        report.actualAvatarUri
                    ).setText(
                        report.displayName,
                        true
                    ).load()
                }
            }
    }

    private fun clearStatus() {
        statusIv?.let {
            if (it.visibility == VISIBLE) it.visibility = GONE
        }
    }

    private fun clearDetailedStatus() {
        detailedStatusGroup?.let {
            if (it.visibility == VISIBLE) it.visibility = GONE
        }
    }

    private fun setErrorMsg(message: Message) {
        val errorTv = errorMsgTv ?: return
        val statusCode = message.statusCode

        // Null, UNKNOWN and OK mean there is no error to show, so the label is hidden.
        if (
            statusCode == null ||
                statusCode == MessageStatusCode.UNKNOWN.statusCode ||
                statusCode == MessageStatusCode.OK.statusCode
        ) {
            if (errorTv.visibility == VISIBLE) errorTv.visibility = GONE
            return
        }

        // Each known status code has its own string. Any other code shows the default error text.
        errorTv.text = when (statusCode) {
            MessageStatusCode.PAYMENT_REQUIRED.statusCode -> {
                context.getString(R.string.chat_error_msg_payment_required)
            }

            MessageStatusCode.BAD_REQUEST.statusCode -> {
                context.getString(R.string.chat_error_msg_bad_request)
            }

            MessageStatusCode.UNAUTHORIZED.statusCode -> {
                context.getString(R.string.chat_error_msg_unable_to_process)
            }

            MessageStatusCode.FORBIDDEN.statusCode -> {
                context.getString(R.string.chat_error_msg_forbidden)
            }

            MessageStatusCode.NOT_FOUND.statusCode -> {
                context.getString(R.string.chat_error_msg_not_be_found)
            }

            MessageStatusCode.NOT_ACCEPTABLE.statusCode -> {
                context.getString(R.string.chat_error_msg_not_acceptable)
            }

            MessageStatusCode.INTERNAL_SERVER_ERROR.statusCode -> {
                context.getString(R.string.chat_error_msg_internal_server_error)
            }

            MessageStatusCode.METHOD_NOT_ALLOWED.statusCode -> {
                context.getString(R.string.chat_error_msg_your_number_is_blocked)
            }

            else -> {
                context.getString(R.string.chat_error_msg_default)
            }
        }

        if (errorTv.visibility != VISIBLE) errorTv.visibility = VISIBLE
    }

    private fun clearErrorMsg() {
        errorMsgTv?.let {
            if (it.visibility == VISIBLE) it.visibility = GONE
        }
    }

    private fun clearBackgroundColor() {
        // Removes a selection colour that a previous bind left on the root.
        rootLl.setBackgroundColor(context.resources.getColorCompat(R.color.chat_transparent))
    }

    private fun getOrderDateTime(message: Message): Long {
        return message.messageTimestamp()
    }

    private fun getDiffInDays(firstUnixTimestampInMs: Long, secondUnixTimestampInMs: Long): Long {
        // Rounds a timestamp down to a whole 86,400,000 ms day in UTC. For example, 90,000,000 and
        // 100,000,000 both become 86,400,000, so their difference is 0.
        fun timestampToDay(unixTimestampInMs: Long): Long =
            (unixTimestampInMs - unixTimestampInMs % 86400000L)

        return timestampToDay(secondUnixTimestampInMs) - timestampToDay(firstUnixTimestampInMs)
    }

    private fun setStatusRead(holder: MessageViewHolder) {
        // Reads the message from the holder argument, so that holder must already be bound.
        val msg = holder.message
        if (msg.isIncoming == true && MessageStatus.READ != msg.status) {
            actionProcessor.processAction(ChatAction.SetStatusRead(msg))
        }
    }

    private fun changeItemBackgroundByCheckState(checked: Boolean) {
        // In selection mode a checked row is tinted by whether the message can be forwarded.
        // Unchecked rows, and all rows outside selection mode, get the transparent colour.
        if (checked && isMultipleChoiceModeActive) {
            if (with(MessageUtils) { message.canBeForwarded() }) rootLl.setBackgroundColor(resources.getColor(R.color.ew_color_message_multichoice))
            else rootLl.setBackgroundColor(resources.getColor(R.color.ew_color_message_multichoice_cantbeforwaded))
        } else {
            rootLl.setBackgroundColor(resources.getColor(R.color.ew_color_message_alpha_0))
        }
    }

    private fun checkMessageDifferences(comparedMessage: Message): Message {
        // The first bind only stores the message. After that the flag becomes true on the first
        // unequal message and stays true.
        if (this::message.isInitialized && !isMessageDifferencesFound) {
            isMessageDifferencesFound = message != comparedMessage
        }
        return comparedMessage
    }
}
