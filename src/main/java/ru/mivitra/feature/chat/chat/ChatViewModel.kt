/*
 * Drives one chat screen by folding many asynchronous sources into a single ChatState and by
 * turning ChatAction values from the view into Rx calls on the chat, message, user, calendar and
 * settings interactors. Each long-lived source has its own LiveData holder, such as session, call
 * state, chat info, wallpaper, status, participants, paged messages or calendar records.
 * addStateSource attaches that holder to the state mediator, so every new value produces a copied
 * ChatState. Chat info arriving from getChat starts the subscriptions that depend on it, and the
 * message-sending handlers read it as the current chat. Outgoing messages are normalized with the
 * session info, checked for file size and handed to the queued dispatcher; outcomes return to the
 * view as SingleEvent fields in the state. Subscriptions for long-lived sources sit in per-source
 * Disposable fields that are cleared before each re-subscribe, one-shot work goes into a
 * CompositeDisposable, and onCleared releases both.
 */
package ru.mivitra.feature.chat.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.internal.toImmutableList
import org.koin.java.KoinJavaComponent
import ru.mivitra.android.torronor.core.db.mod.calendar.api.utils.toEntity
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsSearchDTO
import ru.mivitra.android.torronor.core.db.mod.core.session.entity.SessionInfo
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfoDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfoExtendedDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageChannel
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileUploadStatus
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageStatus
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingItem
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.android.torronor.sip.api.conf.CallState
import ru.mivitra.android.torronor.sip.api.conf.SipConfRepository
import ru.mivitra.cmp.filemanager.api.FileManager
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.component.domain.interactor.chat.ChatInteractor
import ru.mivitra.component.domain.interactor.message.ForwardingMessageContentDto
import ru.mivitra.component.domain.interactor.message.toMessageDTO
import ru.mivitra.component.domain.interactor.message.MessageInteractor
import ru.mivitra.component.domain.interactor.message.sendqueue.EnqueuedMessageDto
import ru.mivitra.component.domain.interactor.message.sendqueue.QueuedMessageDispatcher
import ru.mivitra.contactprofile.domain.GroupProfileInteractor
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.chat.observers.BlockUserSingleObserver
import ru.mivitra.feature.chat.chat.observers.DeleteChatSingleObserver
import ru.mivitra.feature.chat.chat.observers.LeaveChatSingleObserver
import ru.mivitra.feature.chat.chat.observers.UnblockUserSingleObserver
import ru.mivitra.feature.chat.common.SingleEvent
import ru.mivitra.feature.chat.domain.calrecord.CalRecFilterOption
import ru.mivitra.feature.chat.domain.calrecord.CalRecordInteractor
import ru.mivitra.feature.chat.domain.chat.LocalChatInteractor
import ru.mivitra.feature.chat.domain.chat.UserChatAction
import ru.mivitra.feature.chat.domain.chatresult.ChatErrorCode
import ru.mivitra.feature.chat.domain.chatresult.ChatResult
import ru.mivitra.feature.chat.domain.message.InternalMessageInteractor
import ru.mivitra.feature.chat.domain.message.MessageUtils
import ru.mivitra.feature.chat.domain.message.NetworkMessageInteractor
import ru.mivitra.feature.chat.domain.message.isMessageWithFile
import ru.mivitra.feature.chat.domain.user.LocalUserInteractor
import ru.mivitra.feature.chat.validators.FileSizeValidator
import ru.mivitra.feature.chatcalendar.domain.CalendarRemindInteractor
import ru.mivitra.torronor.lib.android.mentions.utils.parser.parser.MessageParser
import ru.mivitra.torronor.lib.android.status.text.domain.TextWithIconStatusObserver
import ru.mivitra.torronor.shared.android.bot.BotMessageParserFactory
import ru.mivitra.torronor.shared.android.bot.ChatBotPanelInfo
import ru.mivitra.torronor.shared.android.bot.config.BotType
import ru.mivitra.torronor.shared.android.caldav.utils.CalendarFinder
import ru.mivitra.torronor.shared.android.caldav.utils.interactors.CalDavInteractor
import ru.mivitra.shared.utils.rx.actOnSuccess
import ru.mivitra.shared.utils.rx.filterItemsNotNull
import ru.mivitra.shared.utils.rx.mapItems
import timber.log.Timber

/**
 * The chat id given here keys most queries for the whole lifetime of the view model, but a few
 * actions carry their own chat id, and some handlers use the chatId of the loaded chat info
 * instead. The same messagesBoundaryCallback is passed to both the message paged list and the
 * calendar-record paged list. All action input arrives through processAction from
 * ChatActionProcessor.
 */
class ChatViewModel(
    private val chatId: Long,
    private val sessionProvider: UserSessionProvider,
    private val localChatInteractor: LocalChatInteractor,
    private val internalMessageInteractor: InternalMessageInteractor,
    private val networkMessageInteractor: NetworkMessageInteractor,
    private val messageInteractor: MessageInteractor,
    private val chatInteractor: ChatInteractor,
    private val queuedMessageDispatcher: QueuedMessageDispatcher,
    private val localUserInteractor: LocalUserInteractor,
    private val messagesBoundaryCallback: PagedList.BoundaryCallback<Message>,
    private val fileManager: FileManager,
    private val fileSizeValidator: FileSizeValidator,
    private val groupProfileInteractor: GroupProfileInteractor,

    private val statusTextWithIconObserver: TextWithIconStatusObserver,
    private val messageParser: MessageParser,
    private val sipConfRepository: SipConfRepository,

    // Calendar
    private val calRecordInteractor: CalRecordInteractor,
    private val calDavInteractor: CalDavInteractor,
    private val calendarRemindInteractor: CalendarRemindInteractor,

    private val settingProvider: SettingsProvider,

    ) : ViewModel(), ChatActionProcessor {


    /**
     * The single state the view observes. Only addStateSource attaches sources to it, and all
     * writes made here go through updateState after copying the current value.
     */
    private val state = MediatorLiveData<ChatState>()
    /**
     * Function value handed to the block, delete and leave observers, so that their results pass
     * through the same identity check as every other state change here.
     */
    private val updateState: (ChatState) -> Unit = { newState -> updateState(newState) }

    /**
     * Written only when the emitted SessionInfo differs from the held one.
     * normalizeOutgoingMessage reads it directly, so a message sent before the first session
     * emission is rejected with a DEFAULT failure.
     */
    private val sessionInfo = MutableLiveData<SessionInfo>()
    /**
     * Nullable path of the account avatar file; addAccountAvatarUriAsStateSource maps null to an
     * empty string before it enters the state.
     */
    private val accountAvatarUri = MutableLiveData<String?>()
    /**
     * Besides feeding the state, this holder is read by most action handlers as the current chat.
     * Until the first chat info arrives, handlers that need a chat return early or send nothing.
     */
    val chatInfoExtended = MutableLiveData<ChatInfoExtendedDto>()
    /**
     * Set with postValue, so a new panel reaches the state on a later main-thread pass, not within
     * the call that sets it.
     */
    private val chatBotPanelInfo =
        MutableLiveData<ChatBotPanelInfo>() // переделать информацию по ботам.
    private val chatWallpaperUri = MutableLiveData<String?>()
    /**
     * Pair of icon resource id and status text; the state source splits it into two fields, and a
     * null pair clears both.
     */
    private val statusTextWithIcon = MutableLiveData<Pair<Int, String>>()
    /**
     * Each emission is wrapped in a new SingleEvent, so the view can consume every typing action
     * once, even when two in a row are equal.
     */
    private val userChatAction = MutableLiveData<SingleEvent<UserChatAction>>()
    /**
     * Participants keyed by msisdn; null until the first participant query for a group chat emits.
     */
    private val groupParticipants = MutableLiveData<Map<String, ContactsSearchDTO>?>()
    /**
     * Nullable so an unknown result can be told apart here; the state source turns null into
     * false.
     */
    private val isTorronorChat = MutableLiveData<Boolean?>()
    /**
     * Mediator wrapping the paged list LiveData currently in use; getMessages swaps which paged
     * source feeds it without the state source having to change.
     */
    private val messages = MediatorLiveData<PagedList<Message>>()
    /**
     * Same pattern as messages but for calendar records in a date range; getCalRecForPeriod
     * replaces its source each time it runs.
     */
    val calRecords = MediatorLiveData<PagedList<Message>>()

    /**
     * Holds one-shot operations. Once onCleared disposes it, RxJava disposes any Disposable added
     * afterwards at once, so work started by late callbacks does not run on.
     */
    private val disposables = CompositeDisposable()

    private val forwardingMessages = MutableLiveData<List<ForwardingMessageContentDto>?>()

    private val activeCallInfo = MutableLiveData<CallState?>()

    /**
     * Each of these fields pairs with a clear method that disposes it and sets it back to null.
     * The matching get method calls that clear first, so each source has at most one live
     * subscription.
     */
    private var sessionInfoDataSourceDisposable: Disposable? = null
    private var activeCallInfoDataSourceDisposable: Disposable? = null
    private var accountAvatarUriDataSourceDisposable: Disposable? = null
    private var isTorronorChatDataSourceDisposable: Disposable? = null
    private var chatInfoDataSourceDisposable: Disposable? = null
    private var chatBotPanelInfoDisposable: Disposable? = null
    private var chatWallpaperUriDataSourceDisposable: Disposable? = null
    private var userStatusDataSourceDisposable: Disposable? = null
    private var userChatActionDataSourceDisposable: Disposable? = null
    private var groupParticipantsDataSourceDisposable: Disposable? = null
    /**
     * These two hold LiveData, not Disposable: clearing them means removing the LiveData from its
     * mediator.
     */
    private var messagesDataSource: LiveData<PagedList<Message>>? = null
    private var calRecordsDataSource: LiveData<PagedList<Message>>? = null
    private var lastTypingTextDataSourceDisposable: Disposable? = null
    private var lastQuotedMessageDataSourceDisposable: Disposable? = null
    private var lastEditMessageDataSourceDisposable: Disposable? = null
    private var forwardingMessagesDiaposable: Disposable? = null
    private var getLocalUnreadMessageIndexDisposable: Disposable? = null
    private var getRemoteUnreadMessageIndexDisposable: Disposable? = null

    /**
     * True between OnPause and OnResume; while set, the read-marking handlers return without doing
     * anything.
     */
    private var isFragmentSuspended = false

    private var wereAllMessagesMarkedAsRead = false

    /**
     * initState has to run before any source is attached, because every addStateSource callback
     * does nothing while state.value is null.
     */
    init {
        initState()

        // GetChat is issued before its source is attached. Its result comes back later on the main
        // thread and stays in chatInfoExtended, so the state still picks it up once the source is
        // attached.
        processAction(ChatAction.GetChat)

        // Each state source is attached exactly once here. Later re-subscriptions only replace
        // what writes into these holders, never the holders themselves.
        addSessionInfoAsStateSource()
        addActiveCallInfoAsStateSource()
        addAccountAvatarUriAsStateSource()
        addChatInfoAsStateSource()
        addChatBotButtonsAsStateSource()
        addChatWallpaperUriAsStateSource()
        addUserStatusTextAsStateSource()
        addUserChatActionAsStateSource()
        addGroupParticipantsAsStateSource()
        addIsTorronorChatAsStateSource()
        addMessagesAsStateSource()
        addCalRecordsAsStateSource()

        // These requests do not depend on chat info, so they start at once instead of waiting for
        // getChat to deliver.
        processAction(ChatAction.GetSessionInfo)
        processAction(ChatAction.GetActiveCallInfo)
        processAction(ChatAction.GetUserChatAction)

        // Get first unread message
        processAction(ChatAction.GetFirstUnreadMessageIndex(chatId = chatId))

        // The paged message list starts last. Its initial position comes from an asynchronous
        // row-number query, so the first page appears only after that query returns.
        processAction(ChatAction.GetMessages)
    }

    /**
     * Returns the mediator itself, not a read-only view, so callers can observe it and also write
     * to it.
     */
    fun getState(): MediatorLiveData<ChatState> {
        return state
    }

    /**
     * The composite goes first, then every per-source subscription. The two paged list sources are
     * removed from their mediators instead of disposed, because they are LiveData.
     */
    override fun onCleared() {
        dispose()

        clearSessionInfoDataSource()
        clearActiveCallInfoDataSource()
        clearAccountAvatarUriDataSource()
        clearChatInfoDataSource()
        clearChatWallpaperUriDataSource()
        clearUserStatusTextDataSource()
        clearIsTorronorChatDataSource()
        clearChatBotButtonsDataSource()
        clearUserChatActionDataSource()
        clearGroupParticipantsDataSource()
        clearMessageDataSource()
        clearLastTypingTextStateSource()
        clearLastQuotedMessageStateSource()
        clearLastEditMessageStateSource()
        clearCalRecordsDataSource()
        clearGetUnreadMessageIndexSource()
        clearRemoteGetUnreadMessageIndexSource()

    }

    /**
     * The only entry point for view actions. OnPause and OnResume share one handler. Any action
     * type not listed reaches the else branch and throws NotImplementedError, so a new ChatAction
     * subclass must get a branch here.
     */
    override fun processAction(action: ChatAction) {
        when (action) {

            // Internal
            ChatAction.OnViewSubscribed -> wereAllMessagesMarkedAsRead = false
            is ChatAction.OnPause, is ChatAction.OnResume -> changeFragmentSuspensionFlag(action)
            is ChatAction.SetStatusRead -> markMessageAsRead(action)

            // Message sending
            is ChatAction.SendMessage -> sendMessage(action)
            is ChatAction.SendForwardMessage -> sendForwardMessage(action)
            is ChatAction.SendForwardMessages -> sendForwardMessages(action)
            is ChatAction.SendQuotedMessage -> sendReplyMessage(action)
            is ChatAction.SendBotMessage -> sendBotMessage(action)
            is ChatAction.SendBotAttachMessage -> sendBotAttachMessage(action)

            // State filling
            is ChatAction.GetSessionInfo -> getSessionInfo()
            is ChatAction.GetActiveCallInfo -> getActiveCallInfo()
            is ChatAction.GetChat -> getChat()
            is ChatAction.GetUserChatAction -> getUserChatAction()
            is ChatAction.GetMessages -> getMessages()

            // Blacklist
            is ChatAction.BlockUser -> blockUser()
            is ChatAction.UnblockUser -> unblockUser()

            // Chat
            is ChatAction.SendUserChatAction -> sendUserChatAction(action)
            is ChatAction.SaveLastTypingText -> saveLastTypingText(action)
            is ChatAction.SaveLastQuotedMessage -> saveLastQuotedMessage(action)
            is ChatAction.SaveLastEditMessage -> saveLastEditMessage(action)
            is ChatAction.GetLastTypingText -> getLastTypingText(action)
            is ChatAction.GetLastQuotedMessage -> getLastQuotedMessage(action)
            is ChatAction.GetLastEditMessage -> getLastEditMessage(action)
            is ChatAction.SendIsInputTextEmpty -> getIsInputTextEmpty(action)
            is ChatAction.DeleteChat -> deleteChat()
            is ChatAction.LeaveChat -> leaveChat()
            is ChatAction.AddUsersToGroup -> addUsersToGroup(action)
            is ChatAction.AddUsersToRbGroup -> addUserToRbGroup(action)
            is ChatAction.LeaveGroupAndDeleteChat -> leaveGroupAndDeleteChat()

            // Text message
            is ChatAction.SetSendNextMessageViaChannel -> setSendNextMessageViaChannel(action)
            is ChatAction.ResendTextMessageViaGsmChannel -> resendTextMessageViaGsmChannel(action)
            is ChatAction.ResendTextMessageViaIpChannel -> resendTextMessageViaIpChannel(action)

            // Reply message
            is ChatAction.ResetLastQuotedMessage -> resetLastQuotedMessage(action)

            // Message
            is ChatAction.DeleteMessage -> deleteMessages(action)
            is ChatAction.DeleteMultiMessages -> deleteMultiMessages(action)
            is ChatAction.UpdateMessage -> updateMessage(action)

            // Visibility
            is ChatAction.SetLastCompletelyVisibleLocalId -> setLastCompletelyVisibleLocalId(action)

            // Model
            is ChatAction.AddContactToSpam -> addContactToSpam(action)
            is ChatAction.SetFirstUnreadMessageIndex -> setFirstUnreadMessageIndex(action)
            is ChatAction.GetFirstUnreadMessageIndex -> getFirstUnreadMessageIndex(action)

            // Forwarding
            is ChatAction.GetForwardingParseMessages -> getForwardingParseMessages(action)

            // Coping
            is ChatAction.ParseCopingMessage -> parseCopyingMessage(action)
            is ChatAction.MarkAllMessagesAsRead -> markAllMessagesAsRead()

            // Calendar
            is ChatAction.CreateCalendarRecord -> createCalendarRecord(action)
            is ChatAction.GetCalRecForPeriod -> getCalRecForPeriod(action)
            is ChatAction.CheckPeriodicCalRecord -> checkPeriodicCalRecord()
            is ChatAction.DeleteCalRecord -> deleteCalRecord(action)

            // Hint
            is ChatAction.ShowingAHint -> tryShowingAHint(action.settingsKeyHint)
            is ChatAction.CloseHint -> setHintViewed(action.hint)


            else -> throw NotImplementedError("An action is not implemented: $action")
        }
    }

    private fun dispose() {
        disposables.dispose()
    }

    /**
     * Returns the disposable that was cleared, or null if none was set; the callers here ignore
     * the return value. Disposing only when not yet disposed makes a second call harmless, and the
     * field is nulled either way.
     */
    private fun clearSessionInfoDataSource(): Disposable? {
        return sessionInfoDataSourceDisposable?.also {
            if (!it.isDisposed) it.dispose()
            sessionInfoDataSourceDisposable = null
        }
    }

    private fun clearActiveCallInfoDataSource(): Disposable? {
        return activeCallInfoDataSourceDisposable?.also {
            if (!it.isDisposed) it.dispose()
            activeCallInfoDataSourceDisposable = null
        }
    }

    private fun clearAccountAvatarUriDataSource(): Disposable? {
        return accountAvatarUriDataSourceDisposable?.also {
            if (!it.isDisposed) it.dispose()
            accountAvatarUriDataSourceDisposable = null
        }
    }

    private fun clearIsTorronorChatDataSource(): Disposable? {
        return isTorronorChatDataSourceDisposable?.also {
            if (!it.isDisposed) it.dispose()
            isTorronorChatDataSourceDisposable = null
        }
    }

    private fun clearChatInfoDataSource(): Disposable? {
        return chatInfoDataSourceDisposable?.also {
            if (!it.isDisposed) it.dispose()
            chatInfoDataSourceDisposable = null
        }
    }

    private fun clearChatWallpaperUriDataSource(): Disposable? {
        return chatWallpaperUriDataSourceDisposable?.also {
            if (!it.isDisposed) it.dispose()
            chatWallpaperUriDataSourceDisposable = null
        }
    }

    private fun clearChatBotButtonsDataSource(): Disposable? {
        return chatBotPanelInfoDisposable?.also {
            if (!it.isDisposed) it.dispose()
            chatBotPanelInfoDisposable = null
        }
    }

    private fun clearUserStatusTextDataSource(): Disposable? {
        return userStatusDataSourceDisposable?.also {
            if (!it.isDisposed) it.dispose()
            userStatusDataSourceDisposable = null
        }
    }

    private fun clearUserChatActionDataSource(): Disposable? {
        return userChatActionDataSourceDisposable?.also {
            if (!it.isDisposed) it.dispose()
            userChatActionDataSourceDisposable = null
        }
    }

    private fun clearGroupParticipantsDataSource(): Disposable? {
        return groupParticipantsDataSourceDisposable?.also {
            if (!it.isDisposed) it.dispose()
            groupParticipantsDataSourceDisposable = null
        }
    }

    /**
     * Only removes the LiveData from the mediator: messages keeps its last PagedList until a new
     * source emits, and the field still points at the removed LiveData. Removing a source the
     * mediator no longer has does nothing.
     */
    private fun clearMessageDataSource(): LiveData<PagedList<Message>>? {
        return messagesDataSource?.also {
            messages.removeSource(it)
        }
    }

    /**
     * Same as clearMessageDataSource but for the calendar-record mediator; calRecords keeps its
     * last list until a new source emits.
     */
    private fun clearCalRecordsDataSource(): LiveData<PagedList<Message>>? {
        return calRecordsDataSource?.also {
            calRecords.removeSource(it)
        }
    }

    private fun clearLastTypingTextStateSource(): Disposable? {
        return lastTypingTextDataSourceDisposable?.also {
            if (!it.isDisposed) it.dispose()
            lastTypingTextDataSourceDisposable = null
        }
    }

    private fun clearLastQuotedMessageStateSource(): Disposable? {
        return lastQuotedMessageDataSourceDisposable?.also {
            if (!it.isDisposed) it.dispose()
            lastQuotedMessageDataSourceDisposable = null
        }
    }

    private fun clearLastEditMessageStateSource(): Disposable? {
        return lastEditMessageDataSourceDisposable?.also {
            if (!it.isDisposed) it.dispose()
            lastEditMessageDataSourceDisposable = null
        }
    }

    private fun clearGetUnreadMessageIndexSource(): Disposable? {
        return getLocalUnreadMessageIndexDisposable?.also {
            if (!it.isDisposed) it.dispose()
            getLocalUnreadMessageIndexDisposable = null
        }
    }

    private fun clearRemoteGetUnreadMessageIndexSource(): Disposable? {
        return getRemoteUnreadMessageIndexDisposable?.also {
            if (!it.isDisposed) it.dispose()
            getRemoteUnreadMessageIndexDisposable = null
        }
    }

    /**
     * Fresh ChatState with its defaults; every later state is a copy derived from this one.
     */
    private fun initState() {
        state.value = ChatState()
    }

    private fun addSessionInfoAsStateSource() {
        addStateSource(sessionInfo) { currentState, newSessionInfo ->
            currentState.copy(sessionInfo = newSessionInfo)
        }
    }

    private fun addActiveCallInfoAsStateSource() {
        addStateSource(activeCallInfo) { currentState, newCallInfo ->
            currentState.copy(activeCallInfo = newCallInfo)
        }
    }

    /**
     * A null avatar path becomes an empty string in the state, so the view gets a non-null value.
     */
    private fun addAccountAvatarUriAsStateSource() {
        addStateSource(accountAvatarUri) { currentState, newAvatarUri ->
            currentState.copy(accountAvatarUri = newAvatarUri.orEmpty())
        }
    }

    private fun addChatInfoAsStateSource() {
        addStateSource(chatInfoExtended) { currentState, newChatInfo ->
            currentState.copy(chatInfoExtended = newChatInfo)
        }
    }

    private fun addChatBotButtonsAsStateSource() {
        addStateSource(chatBotPanelInfo) { currentState, newPanelInfo ->
            currentState.copy(chatBotPanelInfo = newPanelInfo)
        }
    }

    /**
     * As with the avatar, a null wallpaper URI becomes an empty string in the state.
     */
    private fun addChatWallpaperUriAsStateSource() {
        addStateSource(chatWallpaperUri) { currentState, newWallpaperUri ->
            currentState.copy(chatWallpaperUri = newWallpaperUri.orEmpty())
        }
    }

    /**
     * Both status fields come from one pair, so the icon and text always change together; a null
     * pair sets both to null.
     */
    private fun addUserStatusTextAsStateSource() {
        addStateSource(statusTextWithIcon) { currentState, newStatus ->
            currentState.copy(statusIconResId = newStatus?.first, statusText = newStatus?.second)
        }
    }

    private fun addUserChatActionAsStateSource() {
        addStateSource(userChatAction) { currentState, newUserChatAction ->
            currentState.copy(userChatAction = newUserChatAction)
        }
    }

    private fun addGroupParticipantsAsStateSource() {
        addStateSource(groupParticipants) { currentState, newParticipants ->
            currentState.copy(groupParticipants = newParticipants)
        }
    }

    /**
     * Null, meaning no lookup result yet, is shown to the view as false.
     */
    private fun addIsTorronorChatAsStateSource() {
        addStateSource(isTorronorChat) { currentState, newIsTorronorChat ->
            currentState.copy(isTorronorChat = newIsTorronorChat ?: false)
        }
    }

    private fun addMessagesAsStateSource() {
        addStateSource(messages) { currentState, newMessages ->
            currentState.copy(messages = newMessages)
        }
    }

    private fun addCalRecordsAsStateSource() {
        addStateSource(calRecords) { currentState, newCalRecords ->
            currentState.copy(calRecords = newCalRecords)
        }
    }


    /**
     * Generic fold: whenever the source emits, the mapper copies the current state with the new
     * value, which may be null because LiveData can hold null. For example, sessionInfo emitting S
     * turns the state into current.copy(sessionInfo = S). Since the copy is a new instance,
     * updateState always accepts it. LiveData calls these callbacks only while the state mediator
     * has an active observer.
     */
    private fun <V> addStateSource(
        source: LiveData<V>,
        getNewState: (ChatState, V?) -> ChatState
    ) {
        state.addSource(source) { newValue ->
            getState().value?.let { currentState ->
                updateState(getNewState(currentState, newValue))
            }
        }
    }

    /**
     * The check is by identity, not equality: it filters only a caller passing the very same
     * object back. Any copy, even one equal field by field, replaces the value and notifies
     * observers. Assigning value must happen on the main thread.
     */
    fun updateState(newState: ChatState) {
        if (newState === state.value) return

        state.value = newState
    }

    /**
     * Writes the index given by the view straight into the state's holder, without a lookup.
     */
    private fun setFirstUnreadMessageIndex(action: ChatAction.SetFirstUnreadMessageIndex) {
        updateFirstUnreadMessageIndex(action.index)
    }

    /**
     * Starts a remote and a local lookup in parallel after cancelling earlier ones. Both write
     * into the same holder, so whichever finishes last wins. The remote query uses the constructor
     * chatId, the local one uses the chat id carried by the action.
     */
    private fun getFirstUnreadMessageIndex(action: ChatAction.GetFirstUnreadMessageIndex) {
        clearGetUnreadMessageIndexSource()
        clearRemoteGetUnreadMessageIndexSource()

        // Remote errors are swallowed. Trace with a current index of 5: remote 5 leaves it
        // unchanged, remote 8 sets 8, and remote -1 passes the first test but is skipped by the
        // second. A null result passes both tests and sets the holder to null.
        getRemoteUnreadMessageIndexDisposable =
            networkMessageInteractor.getFirstUnreadMessageIndex(chatId = chatId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                }, onSuccess = { newRemoteIndex ->
                    // -1 stands for "no unread message"
                    val currentIndex =
                        getState().value?.firstUnreadMessageIndex?.value ?: -1L
                    if (newRemoteIndex == null || newRemoteIndex != currentIndex) {
                        if (newRemoteIndex != -1L)
                            updateFirstUnreadMessageIndex(newRemoteIndex)
                    }
                })

        // The local query can finish empty, through onComplete; that case and an error both set
        // the holder to null, and only a found index is written.
        getLocalUnreadMessageIndexDisposable =
            internalMessageInteractor.getFirstUnreadMessageIndex(chatId = action.chatId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    updateFirstUnreadMessageIndex(null)
                    Timber.e(it)
                }, onComplete = {
                    updateFirstUnreadMessageIndex(null)
                }, onSuccess = { newIndex ->
                    updateFirstUnreadMessageIndex(newIndex)
                })
    }

    /**
     * Writes into the holder carried by the current ChatState instead of copying the state, so the
     * ChatState object is not replaced and only observers of that holder see the change. When the
     * holder is null the call does nothing.
     */
    private fun updateFirstUnreadMessageIndex(index: Long?) {
        getState().value?.let { state ->
            state.firstUnreadMessageIndex?.value = index

        }
    }

    /**
     * Called by the view once it has handled a newly added message; clears the unread index the
     * same way updateFirstUnreadMessageIndex(null) would.
     */
    fun newMessageAddedDone() {
        getState().value?.let { state ->
            state.firstUnreadMessageIndex?.value = null
        }
    }

    /**
     * An emission equal to the held value is dropped, which also avoids starting another avatar
     * download. A changed session first updates sessionInfo and then starts the avatar fetch for
     * it.
     */
    private fun getSessionInfo() {
        clearSessionInfoDataSource()
        sessionInfoDataSourceDisposable = sessionProvider.getSessionInfoAsObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                Timber.e(it)
            }, onNext = { newSessionInfo ->
                if (sessionInfo.value == newSessionInfo) return@subscribeBy

                sessionInfo.value = newSessionInfo
                getAccountAvatarUri(newSessionInfo)
            })
    }

    /**
     * There is no equality check, so every call-state emission copies the state again. Error and
     * completion both reset the call info to null and drop the subscription; nothing re-subscribes
     * until GetActiveCallInfo is processed again.
     */
    private fun getActiveCallInfo() {
        clearActiveCallInfoDataSource()
        Timber.tag("SIP/CONF/CHAT").d("getActiveCallInfo(): chatId=$chatId")
        activeCallInfoDataSourceDisposable = sipConfRepository.observeStateByChatId(chatId)
            .doOnSubscribe { }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { callInfo ->
                    Timber.tag("SIP/CONF/CHAT").d("getActiveCallInfo(): newCallInfo=$callInfo")
                    activeCallInfo.value = callInfo
                },
                onError = {
                    activeCallInfo.value = null
                    clearActiveCallInfoDataSource()
                    Timber.tag("SIP/CONF/CHAT").e(it)
                },
                onComplete = {
                    activeCallInfo.value = null
                    clearActiveCallInfoDataSource()
                    Timber.tag("SIP/CONF/CHAT").d("getActiveCallInfo(): completed")
                }
            )
    }

    /**
     * Group chats always count as torronor chats. For other chats only the first participant
     * msisdn is checked, and an empty string is passed when there is none.
     */
    private fun getIsTorronorChatByMsisdn(chatInfo: ChatInfo?) {
        // Clearing comes before the null check, so a null chat still cancels a pending lookup
        // while isTorronorChat keeps its last value.
        clearIsTorronorChatDataSource()
        if (chatInfo == null) return

        isTorronorChatDataSourceDisposable =
            localUserInteractor.isTorronorNumber(chatInfo.participantsMsisdn?.firstOrNull() ?: "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    Timber.e(it)
                }, onSuccess = { isTorronorNumber ->
                    isTorronorChat.value = chatInfo.isGroup() || isTorronorNumber
                })
    }

    /**
     * No fetch happens without session info or with an avatar id of zero or less; the previous URI
     * then stays. The injected FileManager must also implement TorronorBackend.FileService, or
     * this cast throws.
     */
    private fun getAccountAvatarUri(sessionInfo: SessionInfo?) {
        // Clearing first means a session without a usable avatar id also cancels a download still
        // running for the previous session.
        clearAccountAvatarUriDataSource()
        if (sessionInfo == null || sessionInfo.avatarId <= 0) return

        // lastOrError keeps only the final emitted file; a stream that ends without emitting
        // produces an error, which is only logged.
        accountAvatarUriDataSourceDisposable =
            (fileManager as TorronorBackend.FileService).getAccountAvatar(
                sessionInfo.avatarId
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .lastOrError()
                .subscribeBy(onError = {
                    Timber.e(it)
                }, onSuccess = { avatarTorronorFile ->
                    val avatarPath = avatarTorronorFile?.path
                    if (accountAvatarUri.value == avatarPath) return@subscribeBy
                    accountAvatarUri.value = avatarPath
                })
    }

    /**
     * An empty list means the chat no longer exists locally, so the screen is closed. An equal DTO
     * is ignored, so the dependent subscriptions are not rebuilt. A changed DTO re-subscribes bot
     * buttons, wallpaper, user status and the torronor flag, plus participants for group chats.
     * The typing action needs only the chat id: it is subscribed once, from init, so no typing
     * event is lost while a re-subscription starts.
     */
    private fun getChat() {
        // Read order matters: forceCloseChat is checked before the equality test, so an empty list
        // closes the screen even when the same empty result repeats.
        Timber.tag(TAG).d("getChat()")
        clearChatInfoDataSource()

        // The interactor emits lists, not single items, so an absent chat arrives as an empty list
        // instead of ending the stream.
        chatInfoDataSourceDisposable =
            localChatInteractor.getChatInfoExtendedAsList(chatId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    Timber.e(it)
                }, onNext = { newChatInfoDtoList ->
                    Timber.tag(TAG)
                        .d("getChat(): onNext -> new chat info = ${newChatInfoDtoList.firstOrNull()}")
                    val newChatInfoDto = newChatInfoDtoList.firstOrNull()

                    if (newChatInfoDto == null) {
                        forceCloseChat()
                        return@subscribeBy
                    }
                    if (chatInfoExtended.value == newChatInfoDto) return@subscribeBy

                    chatInfoExtended.value = newChatInfoDto
                    getChatBotButtons(newChatInfoDto)
                    getChatWallpaperUri(newChatInfoDto.chatInfo)
                    getUserStatus(newChatInfoDto.chatInfo)
                    getIsTorronorChatByMsisdn(newChatInfoDto.chatInfo)
                    if (newChatInfoDto.chatInfo.isGroup()) getGroupParticipants(newChatInfoDto.chatInfo)
                })
    }

    /**
     * Called for every new chat info. Buttons are parsed only for a chat-bot chat whose attached
     * last message is incoming; any other case sets the panel to null. Both flags are nullable, so
     * a null counts as false.
     */
    private fun getChatBotButtons(chatInfoExtended: ChatInfoExtendedDto) {


        Timber.tag(TAG)
            .d("update bot buttons. chatBotPanelInfo: ${chatInfoExtended.chatInfo.chatBotInfo}")
        if (chatInfoExtended.chatInfo.isChatBot == true &&
            chatInfoExtended.message?.isIncoming == true
        ) {

            // Only this branch cancels an earlier parse before starting a new one.
            clearChatBotButtonsDataSource()
            // Parsing runs on the io scheduler inside fromCallable, so a parser exception reaches
            // onError, which logs it and sets the panel to null.
            this.chatBotPanelInfoDisposable = Single.fromCallable {
                // A chat without a bot type is parsed as BotType.SIMPLE.
                val chatBotType = chatInfoExtended.chatInfo.chatBotType ?: BotType.SIMPLE
                BotMessageParserFactory.getChatbotMessageParser(chatBotType)
                    .buttonsList(chatInfoExtended.chatInfo.chatBotInfo)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        Timber.tag(TAG).d("error in getChatBotPanelInfo. $it")
                        chatBotPanelInfo.postValue(null)
                    },
                    onSuccess = {
                        chatBotPanelInfo.postValue(it)
                        Timber.tag(TAG).d("update bot buttons. bot buttons to: $it")
                    }
                )

        } else {
            Timber.tag(TAG).d("update bot buttons. bot buttons to null")
            chatBotPanelInfo.postValue(null)
        }

    }

    /**
     * Does nothing before chat info is known. Participants without an msisdn are dropped before
     * the add, so an input of three where one has no msisdn sends two numbers. Failures are only
     * logged.
     */
    private fun addUsersToGroup(action: ChatAction.AddUsersToGroup) {
        val chatInfo = chatInfoExtended.value?.chatInfo ?: return

        Single.just(action.participants)
            .mapItems { it.msisdn }
            .filterItemsNotNull()
            .flatMapCompletable { participants ->
                groupProfileInteractor.addGroupParticipants(
                    chatInfo = chatInfo,
                    newParticipantsMsisdns = participants
                )
            }
            .subscribeBy(onError = {
                Timber.e(it)
            })

    }

    /**
     * Same flow as addUsersToGroup, except that loadRecentMessages from the action is passed
     * through to the interactor.
     */
    private fun addUserToRbGroup(action: ChatAction.AddUsersToRbGroup) {
        val chatInfo = chatInfoExtended.value?.chatInfo ?: return

        Single.just(action.participants)
            .mapItems { it.msisdn }
            .filterItemsNotNull()
            .flatMapCompletable { participants ->
                groupProfileInteractor.addGroupParticipants(
                    chatInfo = chatInfo,
                    newParticipantsMsisdns = participants,
                    loadRecentMessages = action.loadRecentMessages
                )
            }
            .subscribeBy(onError = {
                Timber.e(it)
            })

    }

    /**
     * The lookup depends on chat type: private chats by the other user's id, group chats by this
     * chat id. Any other type, or a private chat with no user id, returns after clearing, so
     * chatWallpaperUri keeps its last value.
     */
    private fun getChatWallpaperUri(chatInfo: ChatInfo) {
        clearChatWallpaperUriDataSource()

        val observable = when (chatInfo.chatType) {
            ChatType.PRIVATE -> {
                val msisdn = chatInfo.getUserIdOrNull()
                if (msisdn == null) {
                    Timber.e("Can't get the wallpaper URI, MSISDN=null")
                    return
                }

                localChatInteractor.getChatWallpaperUriByMsisdn(msisdn)
            }
            ChatType.GROUP -> {
                localChatInteractor.getChatWallpaperUriByChatId(chatId, chatInfo.chatType)
            }
            else -> return
        }

        // Emissions equal to the held URI are dropped, so the state is copied only when the
        // wallpaper changes.
        chatWallpaperUriDataSourceDisposable = observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onNext = {
                    if (chatWallpaperUri.value == it) return@subscribeBy

                    chatWallpaperUri.value = it
                }
            )
    }

    /**
     * A chat without a user id returns right after clearing, so it gets no status subscription and
     * the last status stays in the state.
     */
    private fun getUserStatus(chatInfo: ChatInfo?) {
        clearUserStatusTextDataSource()

        val msisdn = chatInfo?.getUserIdOrNull() ?: return
        // Only observeOn is set here, so the observer's own threading decides where the work runs;
        // the results are delivered on the main thread.
        this.userStatusDataSourceDisposable = statusTextWithIconObserver.observeOnMsisdn(msisdn)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                Timber.e(it)
            }, onNext = {
                if (statusTextWithIcon.value == it) return@subscribeBy
                statusTextWithIcon.value = it
            })
    }

    /**
     * Keyed by the constructor chatId, not by chat info, so it can start from init before the chat
     * is loaded.
     */
    private fun getUserChatAction() {
        clearUserChatActionDataSource()
        this.userChatActionDataSourceDisposable = localChatInteractor.getUserChatAction(chatId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                Timber.e(it)
            }, onNext = { newAction ->
                userChatAction.value = SingleEvent(newAction)
            })
    }

    /**
     * A null chat or a null participant list returns after clearing, leaving the last map in
     * place.
     */
    private fun getGroupParticipants(chatInfo: ChatInfo?) {
        clearGroupParticipantsDataSource()
        if (chatInfo == null) return

        val groupParticipantsMsisdns = chatInfo.participantsMsisdn ?: return
        // associateBy keeps the last contact for a repeated msisdn, so two entries with the same
        // number give one map key. An emission whose map equals the held one is dropped.
        this.groupParticipantsDataSourceDisposable =
            localUserInteractor.getSimpleContactsInfoByMsisdns(groupParticipantsMsisdns)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    Timber.e(it)
                }, onNext = { newParticipants ->
                    val map = newParticipants.associateBy { it.msisdn }
                    if (groupParticipants.value == map) return@subscribeBy
                    groupParticipants.value = map
                })
    }

    /**
     * The row number sets where the first page loads; if the query fails, loading starts from
     * position 0 instead of not loading at all.
     */
    private fun getMessages() {
        clearMessageDataSource()

        this.internalMessageInteractor.getRowNumber(chatId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    getMessages(0)
                },
                onSuccess = { rowNumber ->
                    Timber.tag(TAG).d("getMessages(): getRowNumber(): rowNumber=%d", rowNumber)
                    getMessages(rowNumber)
                }
            )
    }

    /**
     * This overload does not remove the previous source itself, so callers must clear it first, as
     * getMessages() and checkPeriodicCalRecord do.
     */
    private fun getMessages(initialPosition: Int) {
        // Pages of 50 with placeholders off, so the list holds only rows that are loaded.
        val pagedListConfig: PagedList.Config =
            PagedList.Config.Builder().setEnablePlaceholders(false).setPageSize(50).build()

        val dataSourceFactory: DataSource.Factory<Int, Message> =
            internalMessageInteractor.getMessagesAsDataSource(chatId)

        // The initial key is the position minus 11: a row number of 120 gives key 109, and
        // position 0 gives -11. The shared boundary callback is told when the loaded range reaches
        // either end.
        val newDataSource: LiveData<PagedList<Message>> = dataSourceFactory.toLiveData(
            config = pagedListConfig,
            initialLoadKey = initialPosition - 11,
            boundaryCallback = messagesBoundaryCallback
        )

        // Every PagedList the new LiveData produces is forwarded to the messages mediator, which
        // feeds the state.
        this.messages.addSource(newDataSource) {
            messages.value = it
        }
        messagesDataSource = newDataSource
    }

    /**
     * Fire-and-forget: errors are turned into completion and the subscription is not kept. Nothing
     * is sent before chat info is loaded.
     */
    private fun sendUserChatAction(action: ChatAction.SendUserChatAction) {
        Timber.d("sendUserChatAction(): action=%s", action.action)
        chatInfoExtended.value?.chatInfo?.let {
            localChatInteractor.sendUserChatAction(it, action.action).subscribeOn(Schedulers.io())
                .onErrorComplete().subscribe()
        }
    }

    /**
     * Uses the chatId from the loaded chat info rather than the constructor one, so nothing is
     * saved before chat info arrives.
     */
    private fun saveLastTypingText(action: ChatAction.SaveLastTypingText) {
        Timber.d("saveLastTypingText(): text=%s", action.text)
        chatInfoExtended.value?.chatInfo?.let {
            localChatInteractor.saveLastTypingText(it.chatId, action.text)
                .subscribeOn(Schedulers.io()).onErrorComplete().subscribe()
        }
    }

    /**
     * Only the smscMessageId of the quote is stored; with no quote, null is passed.
     */
    private fun saveLastQuotedMessage(action: ChatAction.SaveLastQuotedMessage) {
        Timber.d("saveLastQuotedMessage(): quotedMessage=%s", action.quotedMessage?.body)
        chatInfoExtended.value?.chatInfo?.let {
            localChatInteractor.saveLastQuotedMessage(
                it.chatId,
                action.quotedMessage?.smscMessageId
            )
                .subscribeOn(Schedulers.io()).onErrorComplete().subscribe()
        }
    }

    /**
     * Same as saveLastQuotedMessage, but stores the message being edited, by its smscMessageId.
     */
    private fun saveLastEditMessage(action: ChatAction.SaveLastEditMessage) {
        Timber.d("saveLastEditMessage(): editMessage=%s", action.editMessage?.body)
        chatInfoExtended.value?.chatInfo?.let {
            localChatInteractor.saveLastEditMessage(
                it.chatId,
                action.editMessage?.smscMessageId
            )
                .subscribeOn(Schedulers.io()).onErrorComplete().subscribe()
        }
    }

    /**
     * One-shot read. The draft text reaches the state as a SingleEvent, so the view restores it
     * once.
     */
    private fun getLastTypingText(action: ChatAction.GetLastTypingText) {
        clearLastTypingTextStateSource()

        this.lastTypingTextDataSourceDisposable =
            localChatInteractor.getLastTypingText(action.chatId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    Timber.e(it)
                }, onSuccess = { newTypingText ->
                    val state = getState().value ?: return@subscribeBy

                    updateState(
                        state.copy(
                            lastTypingText = SingleEvent(newTypingText)
                        )
                    )
                })
    }

    /**
     * The interactor returns a list; its first element, or null when the list is empty, becomes
     * the SingleEvent content.
     */
    private fun getLastQuotedMessage(action: ChatAction.GetLastQuotedMessage) {
        clearLastQuotedMessageStateSource()

        this.lastQuotedMessageDataSourceDisposable =
            localChatInteractor.getLastQuotedMessage(action.chatId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    Timber.e(it)
                }, onSuccess = { newQuotedMessage ->
                    val state = getState().value ?: return@subscribeBy

                    updateState(
                        state.copy(
                            lastQuotedMessage = SingleEvent(newQuotedMessage.firstOrNull())
                        )
                    )
                })
    }

    /**
     * Saves null as the quote and then reads it back, so the state shows the reset value. Because
     * onErrorComplete turns a failed save into completion, the read-back also runs after a
     * failure, and the onError branch is never reached.
     */
    private fun resetLastQuotedMessage(action: ChatAction.ResetLastQuotedMessage) {
        Timber.tag(TAG).d("resetLastQuotedMessage()")
        chatInfoExtended.value?.chatInfo?.let {
            val d =
                localChatInteractor.saveLastQuotedMessage(it.chatId, null).subscribeOn(Schedulers.io())
                    .onErrorComplete().subscribeBy(onError = { t ->
                        Timber.e(t)
                    }, onComplete = {
                        getLastQuotedMessage(
                            ChatAction.GetLastQuotedMessage(action.chatId)
                        )
                    })
            // Kept in the composite so the save and reload chain is cancelled with the view model.
            disposables.add(d)
        }
    }

    /**
     * Same pattern as getLastQuotedMessage, for the message being edited.
     */
    private fun getLastEditMessage(action: ChatAction.GetLastEditMessage) {
        clearLastEditMessageStateSource()

        this.lastEditMessageDataSourceDisposable =
            localChatInteractor.getLastEditMessage(action.chatId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    Timber.e(it)
                }, onSuccess = { newEditMessage ->
                    val state = getState().value ?: return@subscribeBy

                    updateState(
                        state.copy(
                            lastEditMessage = SingleEvent(newEditMessage.firstOrNull())
                        )
                    )
                })
    }

    /**
     * Posts a new event only when the emptiness flag changes. With held content true, another true
     * is ignored and false posts an event. While no event exists yet, the comparison against null
     * fails, so the first report always posts.
     */
    private fun getIsInputTextEmpty(action: ChatAction.SendIsInputTextEmpty) {
        val state = getState().value ?: return


        val isSendingEmptyText = state.isInputTextEmpty?.content == action.isEmpty
        if (isSendingEmptyText) return

        updateState(
            state.copy(
                isInputTextEmpty = SingleEvent(action.isEmpty)
            )
        )

    }

    /**
     * doOnSubscribe closes the screen as soon as the delete starts, not after it succeeds;
     * DeleteChatSingleObserver then handles the result through updateState.
     */
    private fun deleteChat() {
        this.localChatInteractor.deleteChat(chatId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { forceCloseChat() }
            .subscribe(DeleteChatSingleObserver(state, updateState))
    }

    /**
     * Unlike the two delete paths, leaving does not close the screen when it starts;
     * LeaveChatSingleObserver handles the outcome.
     */
    private fun leaveChat() {
        this.localChatInteractor.leaveChat(chatId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LeaveChatSingleObserver(state, updateState))
    }

    /**
     * Closes the screen on subscription like deleteChat, but reports through
     * LeaveChatSingleObserver.
     */
    private fun leaveGroupAndDeleteChat() {
        this.localChatInteractor.leaveGroupAndDeleteChat(chatId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { forceCloseChat() }
            .subscribe(LeaveChatSingleObserver(state, updateState))
    }

    /**
     * The body comes from the parser for the chat's bot type, SIMPLE when unknown, built from the
     * text and payload. It is sent as a new empty message on the BOT channel to the current chat.
     */
    private fun sendBotMessage(action: ChatAction.SendBotMessage) {
        val chatBotType = chatInfoExtended.value?.chatInfo?.chatBotType ?: BotType.SIMPLE
        val messageBody =
            BotMessageParserFactory.getChatbotMessageParser(
                chatBotType
            )
                .getMessageBody(text = action.text, payload = action.payload)

        sendMessage(
            ChatAction.SendMessage(
                message = MessageUtils.empty().copy(channel = MessageChannel.BOT, body = messageBody)
            )
        )
    }

    /**
     * Unlike sendBotMessage, this keeps the fields of the given message and replaces only channel
     * and body. Null attachments are dropped and the text is empty.
     */
    private fun sendBotAttachMessage(action: ChatAction.SendBotAttachMessage) {
        val chatBotType = chatInfoExtended.value?.chatInfo?.chatBotType ?: BotType.SIMPLE
        val messageBody =
            BotMessageParserFactory.getChatbotMessageParser(
                chatBotType
            ).getMessageBody(text = "", payload = null, attachments = action.attachments.filterNotNull())

        sendMessage(
            ChatAction.SendMessage(
                message = action.message.copy(channel = MessageChannel.BOT, body = messageBody)
            )
        )
    }

    /**
     * No recipient is passed, so mapToEnqueuedMessage falls back to the current chat.
     */
    private fun sendReplyMessage(action: ChatAction.SendQuotedMessage) {
        sendMessage(message = action.message, quotedMessage = action.quotedMessage)
    }

    /**
     * A single forward becomes a one-item list so that both forward paths share the same mapping.
     */
    private fun sendForwardMessage(action: ChatAction.SendForwardMessage) {
        sendForwardMessages(
            ChatAction.SendForwardMessages(action.recipientChats, listOf(action.forwardedMessage))
        )
    }

    private fun sendForwardMessages(action: ChatAction.SendForwardMessages) {
        enqueueMessageSending(mapToEnqueuedMessages(action))
    }

    /**
     * A null or empty recipient list means the current chat. Otherwise every message is mapped
     * once per recipient, chat by chat: 3 messages and 2 chats give 6 entries, the 3 for the first
     * chat first.
     */
    private fun mapToEnqueuedMessages(mapToEnqueuedMessages: ChatAction.SendForwardMessages): List<EnqueuedMessageDto> {
        val recipientChats = mapToEnqueuedMessages.recipientChats

        return if (recipientChats.isNullOrEmpty()) {
            val currentRecipientChat = chatInfoExtended.value?.chatInfo
            mapToEnqueuedMessagesByChatInfo(mapToEnqueuedMessages, currentRecipientChat)
        } else {
            mapToEnqueuedMessagesByChatList(mapToEnqueuedMessages, recipientChats)
        }
    }

    private fun mapToEnqueuedMessagesByChatList(
        mapToEnqueuedMessagesByChatList: ChatAction.SendForwardMessages,
        recipientChats: ArrayList<ChatInfoDto>
    ): List<EnqueuedMessageDto> {

        return mutableListOf<EnqueuedMessageDto>()
            .apply {
                // toChatInfo converts each recipient DTO before mapping.
                recipientChats.forEach { chatInfoDto ->
                    addAll(
                        mapToEnqueuedMessagesByChatInfo(
                            mapToEnqueuedMessagesByChatList,
                            chatInfoDto.toChatInfo()
                        )
                    )
                }
            }
    }

    private fun mapToEnqueuedMessagesByChatInfo(
        mapToEnqueuedMessagesByChatInfo: ChatAction.SendForwardMessages,
        recipientChat: ChatInfo?
    ): List<EnqueuedMessageDto> {
        val messages = mapToEnqueuedMessagesByChatInfo.messages
        val enqueuedMessages = mutableListOf<EnqueuedMessageDto>()

        // Each message is passed both as the message to send and as the forwarded original.
        messages.forEach { message ->

            val enqueuedMessage = mapToEnqueuedMessage(
                message = message,
                recipientChat = recipientChat,
                forwardedMessage = message
            )
            // Messages rejected by mapping are skipped, so the result can be shorter than the
            // input or empty.
            if (enqueuedMessage != null) {
                enqueuedMessages.add(enqueuedMessage)
            }
        }

        return enqueuedMessages
    }

    /**
     * Checks run in order: recipient, then normalization, then file size. A missing recipient
     * returns null without posting a result; the other two post a Failure. Inside a batch, the
     * remaining messages are still mapped, so one call can post several failures before the
     * enqueue result.
     */
    private fun mapToEnqueuedMessage(
        message: Message,
        recipientChat: ChatInfo?,
        quotedMessage: Message? = null,
        forwardedMessage: Message? = null
    ): EnqueuedMessageDto? {

        // An explicit recipient wins; otherwise the current chat; with neither, the message is
        // dropped.
        val messageRecipientChat = recipientChat ?: chatInfoExtended.value?.chatInfo
        ?: return null
        val normalizedMessage = normalizeOutgoingMessage(message, messageRecipientChat)

        if (normalizedMessage == null) {
            val state = getState().value ?: return null
            updateState(
                state.copy(
                    sendMessageResult = SingleEvent(ChatResult.Failure(ChatErrorCode.DEFAULT))
                )
            )
            return null
        }

        // The size is checked on the original message; normalization does not change its file
        // size.
        if (message.isMessageWithFile && isNotValidFileSize(message)) {
            val state = getState().value ?: return null
            updateState(
                state.copy(
                    sendMessageResult = SingleEvent(ChatResult.Failure(ChatErrorCode.LIMIT_FILE_SIZE))
                )
            )
            return null
        }

        // Only PRIVATE counts as private; group and any other chat type give false.
        val isPrivateChat = messageRecipientChat.chatType == ChatType.PRIVATE

        return EnqueuedMessageDto(
            message = normalizedMessage,
            quotedMessage = quotedMessage,
            forwardedMessage = forwardedMessage,
            isPrivateChat = isPrivateChat
        )
    }

    /**
     * A failed enqueue ends in a Failure result. After every send attempt the channel is set back
     * to IP, so a channel chosen
     * with SetSendNextMessageViaChannel lasts for one send. A list emptied by dropped messages is
     * still passed to the dispatcher.
     */
    private fun enqueueMessageSending(enqueuedMessageDto: List<EnqueuedMessageDto>) {
        // Kept in the composite, so a pending enqueue is cancelled when the view model is cleared.
        disposables.add(
            queuedMessageDispatcher
                .enqueueMessages(enqueuedMessageDto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { err ->
                        Timber.tag("CHAT/VM/FWD").e(err, "enqueueMessageSending(): dispatching error")
                        val state = getState().value ?: return@subscribeBy
                        updateState(
                            state.copy(
                                sendNextMessageViaChannel = MessageChannel.IP,
                                sendMessageResult = SingleEvent(ChatResult.Failure(ChatErrorCode.DEFAULT))
                            )
                        )
                    },
                    onComplete = {
                        Timber.tag("CHAT/VM/FWD")
                            .d("enqueueMessageSending(): enqueued ${enqueuedMessageDto.size} message(s)")
                        val state = getState().value ?: return@subscribeBy
                        updateState(
                            state.copy(
                                sendNextMessageViaChannel = MessageChannel.IP,
                                sendMessageResult = SingleEvent(ChatResult.Success)
                            )
                        )
                    }
                )
        )
    }

    /**
     * Sends to the current chat with no quote or forward.
     */
    private fun sendMessage(action: ChatAction.SendMessage) {
        sendMessage(
            action.message,
            chatInfoExtended.value?.chatInfo
        )
    }

    /**
     * A null from mapping ends the send here; any failure has already been posted to the state by
     * then.
     */
    private fun sendMessage(
        message: Message,
        recipientChatInfo: ChatInfo? = null,
        quotedMessage: Message? = null,
        forwardMessage: Message? = null
    ) {
        val enqueuedMessage = mapToEnqueuedMessage(
            message = message,
            recipientChat = recipientChatInfo,
            forwardedMessage = forwardMessage,
            quotedMessage = quotedMessage
        ) ?: return
        enqueueMessageSending(listOf(enqueuedMessage))
    }

    /**
     * A missing file size is validated as 0.
     */
    private fun isNotValidFileSize(message: Message): Boolean {
        val fileSize = message.fileSize ?: 0L

        val fileSizeValidationResult = fileSizeValidator.validate(fileSize)

        return fileSizeValidationResult.isError
    }

    /**
     * Besides choosing the next send channel, this field selects the long-click hint text in
     * updateHintLongClickSendMessageButton.
     */
    private fun setSendNextMessageViaChannel(action: ChatAction.SetSendNextMessageViaChannel) {
        getState().value?.let { state ->
            updateState(
                state.copy(
                    sendNextMessageViaChannel = action.channel
                )
            )
        }
    }

    /**
     * Builds a new empty message and copies only the body, so attachments and other fields of the
     * original are not resent; the GSM channel is set on it explicitly.
     */
    private fun resendTextMessageViaGsmChannel(action: ChatAction.ResendTextMessageViaGsmChannel) {
        sendMessage(
            MessageUtils.empty().copy(
                channel = MessageChannel.GSM,
                body = action.message.body
            )
        )
    }

    /**
     * Same as the GSM resend, but with the IP channel.
     */
    private fun resendTextMessageViaIpChannel(action: ChatAction.ResendTextMessageViaIpChannel) {
        sendMessage(
            MessageUtils.empty().copy(
                channel = MessageChannel.IP,
                body = action.message.body
            )
        )
    }


    /**
     * Only a failure changes the state, as a deleteMessagesResult event. The position of
     * subscribeOn in the chain does not matter: the subscription still happens on io.
     */
    private fun deleteMessages(action: ChatAction.DeleteMessage) {
        val disposable =
            this.internalMessageInteractor.deleteMessages(listOf(action.message), action.target)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribeBy(onError = { t ->
                    Timber.tag("CHAT.ViewModel")
                        .d("deleteMessages() -> onError: ${t.javaClass.simpleName}, \n${t.message}")
                    getState().value?.let {
                        updateState(
                            it.copy(
                                deleteMessagesResult = SingleEvent(ChatResult.Failure(ChatErrorCode.DEFAULT))
                            )
                        )
                    }
                }, onComplete = {})

        disposables.add(disposable)
    }
    /**
     * A message without a calendar record returns before any work. The local deletion runs first,
     * and the remote event deletion follows through andThen only if it succeeds. Either failure is
     * reported as deleteMessagesResult.
     */
    private fun deleteCalRecord(action: ChatAction.DeleteCalRecord) {
        Timber.tag("CHAT.ViewModel").d("deleteCalRecord() for calRecord: " + action.message.calRecord)
        val calRecord = action.message.calRecord ?: return

        // The CalendarFinder is taken from Koin at call time, not injected through the
        // constructor.
        val calFinder: CalendarFinder = KoinJavaComponent.get(CalendarFinder::class.java)
        val disposable =
            this.calRecordInteractor.deleteCalRecord(action.message)
                .andThen(calFinder.deleteEventRemote(calRecord))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribeBy(onError = { t ->
                    Timber.tag("CHAT.ViewModel")
                        .d("deleteCalRecord() -> onError: ${t.javaClass.simpleName}, \n${t.message}")
                    getState().value?.let {
                        updateState(it.copy(deleteMessagesResult = SingleEvent(ChatResult.Failure(ChatErrorCode.DEFAULT))))
                    }
                }, onComplete = {})
        disposables.add(disposable)
    }

    /**
     * Same flow as deleteMessages for many messages; the list is copied into an immutable one
     * before being passed to the interactor.
     */
    private fun deleteMultiMessages(action: ChatAction.DeleteMultiMessages) {
        Timber.tag("CHAT.ViewModel").d("deleteMultiMessages() size: " + action.messages.size)

        val disposable =
            this.internalMessageInteractor.deleteMessages(action.messages.toImmutableList(), action.target)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribeBy(onError = { t ->
                    Timber.tag("CHAT.ViewModel")
                        .d("deleteMultiMessages() -> onError: ${t.javaClass.simpleName}, \n${t.message}")
                    getState().value?.let {
                        updateState(
                            it.copy(
                                deleteMessagesResult = SingleEvent(ChatResult.Failure(ChatErrorCode.DEFAULT))
                            )
                        )
                    }
                }, onComplete = {})

        disposables.add(disposable)
    }

    /**
     * Only a failure is reported, as an updateMessageResult event.
     */
    private fun updateMessage(action: ChatAction.UpdateMessage) {
        val disposable =
            this.internalMessageInteractor.updateMessage(action.message).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeBy(onError = { t ->
                    Timber.d("updateMessage() -> onError: ${t.javaClass.simpleName}, \n${t.message}")
                    getState().value?.let {
                        updateState(it.copy(updateMessageResult = SingleEvent(ChatResult.Failure(ChatErrorCode.DEFAULT))))
                    }
                }, onComplete = {})

        disposables.add(disposable)
    }

    /**
     * Returns null until session info is known. Otherwise the copy takes the recipient chat's id,
     * the session msisdn as sender, the recipient's user id, which is null for chats without one,
     * outgoing direction and status, NEED_TO_UPLOAD for the file and the current time.
     */
    private fun normalizeOutgoingMessage(
        message: Message,
        recipientChatInfo: ChatInfo
    ): Message? {
        val sessionInfo = this.sessionInfo.value ?: return null

        return message.copy(
            chatId = recipientChatInfo.chatId,
            senderUserMsisdn = sessionInfo.msisdn,
            recipientUserMsisdn = recipientChatInfo.getUserIdOrNull(),
            isIncoming = false,
            status = MessageStatus.OUTGOING,
            fileUploadStatus = MessageFileUploadStatus.NEED_TO_UPLOAD,
            postUnixTimestampInMs = System.currentTimeMillis()
        )
    }

    /**
     * Sets isClosed on a copy of the state; does nothing while the state is null.
     */
    private fun forceCloseChat() {
        getState().value?.let {
            updateState(
                it.copy(
                    isClosed = true
                )
            )
        }
    }

    /**
     * Stores the last fully visible item id for the constructor chatId; failures are only logged.
     */
    private fun setLastCompletelyVisibleLocalId(action: ChatAction.SetLastCompletelyVisibleLocalId) {
        val disposable =
            this.localChatInteractor.setLastCompletelyVisibleLocalId(chatId, action.localId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    Timber.e(it)
                }, onComplete = {})

        disposables.add(disposable)
    }

    /**
     * OnPause sets the flag; any other action passed in, in practice OnResume, clears it.
     */
    private fun changeFragmentSuspensionFlag(action: ChatAction) {
        isFragmentSuspended = action is ChatAction.OnPause
    }

    /**
     * Skipped while paused or before chat info is known. The message is marked first, then the
     * counter is updated for the message's own chatId; andThen skips the update if marking fails.
     */
    private fun markMessageAsRead(action: ChatAction.SetStatusRead) {

        if (isFragmentSuspended) return

        val chatInfo = chatInfoExtended.value?.chatInfo ?: return

        Timber.tag(TAG)
            .d("mark message with messageIndex: ${action.message.messageIndex} as read")
        val disposable =
            this.messageInteractor.markMessageAsRead(action.message, chatInfo.chatType).andThen(
                chatInteractor.updateChatCounter(action.message.chatId)
            )
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    Timber.e(it)
                }, onComplete = {})

        disposables.add(disposable)
    }

    /**
     * Chat info serves only as a readiness check here; both calls use the constructor chatId. No
     * observeOn is set, so the result callbacks run on the scheduler the chain ends on.
     */
    private fun markAllMessagesAsRead() {
        if (isFragmentSuspended) return

        val chatInfo = chatInfoExtended.value?.chatInfo

        if (chatInfo != null) {
            Timber.tag(TAG).d("mark all incoming messages as read")

            disposables += messageInteractor
                .markAllMessagesAsRead(chatId)
                .subscribeOn(Schedulers.io())
                .andThen(
                    chatInteractor.updateChatCounter(chatId)
                )
                .subscribeBy(onError = {
                    Timber.e(it)
                }, onComplete = {})
        }
    }

    /**
     * The block comes first, and flatMap starts the chat deletion only after it succeeds. The
     * screen closes on subscription, and DeleteChatSingleObserver handles the result. The
     * BlockUserSingleObserver is used only to report a missing user id.
     */
    private fun addContactToSpam(action: ChatAction.AddContactToSpam) {

        val observer = BlockUserSingleObserver(state, updateState)

        val userId = chatInfoExtended.value?.chatInfo?.getUserIdOrNull()

        if (userId.isNullOrBlank()) {
            observer.onError(IllegalArgumentException("User id is null or blank."))
            return
        }

        this.localUserInteractor.blockUser(userId).flatMap {
            localChatInteractor.deleteChat(chatId)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { forceCloseChat() }
            .subscribe(DeleteChatSingleObserver(state, updateState))
    }

    /**
     * A null or blank user id is reported straight through the observer's onError, without
     * subscribing to anything.
     */
    private fun blockUser() {
        val observer = BlockUserSingleObserver(state, updateState)

        val userId = chatInfoExtended.value?.chatInfo?.getUserIdOrNull()

        if (userId.isNullOrBlank()) {
            observer.onError(IllegalArgumentException("User id is null or blank."))
            return
        }

        this.localUserInteractor.blockUser(userId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
    }

    /**
     * Mirrors blockUser, reporting through UnblockUserSingleObserver.
     */
    private fun unblockUser() {
        val observer = UnblockUserSingleObserver(state, updateState)

        val userId = chatInfoExtended.value?.chatInfo?.getUserIdOrNull()

        if (userId.isNullOrBlank()) {
            observer.onError(IllegalArgumentException("User id is null or blank."))
            return
        }

        this.localUserInteractor.unblockUser(userId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Converts every message to a DTO on io; an empty input still emits an empty list. Setting the
     * forwarding event also empties copyingMessages, so forwarding replaces any pending copy.
     */
    private fun getForwardingParseMessages(action: ChatAction.GetForwardingParseMessages) {
        val disposable = Observable.fromIterable(action.messages)
            .map { message -> message.toMessageDTO() }
            .toList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onSuccess = {
                    Timber.tag("CHAT.ViewModel").d("getForwardingParseMessages(): forwardingMessagesContentDto = $it")
                    getState().value?.let { state ->
                        updateState(
                            state.copy(
                                forwardingMessages = SingleEvent(it),
                                copyingMessages = emptyList()
                            )
                        )
                    }
                }
            )

        disposables.add(disposable)
    }

    /**
     * Stored synchronously; unlike the forwarding path, it leaves forwardingMessages unchanged.
     */
    private fun parseCopyingMessage(action: ChatAction.ParseCopingMessage) {
        Timber.tag("CHAT.ViewModel").d("parseCopingMessage(): messages = " + action.messages)
        getState().value?.let {
            updateState(
                it.copy(
                    copyingMessages = action.messages,
                )
            )
        }
    }

    /**
     * Needs chat info. The record is built for the loaded chat and saved with the session msisdn
     * and chat owner msisdn, each falling back to an empty string. The saved record then goes to
     * insertEventRemote with the calendar URL that OkHttp parses, null when absent or malformed.
     * After that a reminder is created if needed. Any failure posts Failure(666), completion posts
     * Success.
     */
    private fun createCalendarRecord(action: ChatAction.CreateCalendarRecord) {
        Timber.tag("CHAT.ViewModel").d("createCalendarRecord()")

        val chatInfo = chatInfoExtended.value?.chatInfo ?: return
        val calendarFinder: CalendarFinder = KoinJavaComponent.get(CalendarFinder::class.java)

        val disposable = Single.just(action.calRecordDto.toEntity(chatInfo.chatId))
            .flatMap { calendarRecord ->
                Timber.tag("CHAT.ViewModel").d("createCalendarRecord() calRecord=$calendarRecord")
                calendarRemindInteractor.savePlannedCalRecordAndMessage(
                    calendarRecord,
                    sessionInfo.value?.msisdn ?: "",
                    chatInfoExtended.value?.chatInfo?.ownerMsisdn ?: ""
                )
            }
            .actOnSuccess { calendarRecord ->
                calendarFinder.insertEventRemote(chatInfo.calendarUrl?.toHttpUrlOrNull(), calendarRecord)
            }
            .flatMapCompletable { calendarRecord ->
                calendarRemindInteractor.ifNeedRemindCreate(calendarRecord)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    getState().value?.let { state ->
                        updateState(
                            state.copy(
                                calRecordResult = SingleEvent(ChatResult.Failure(666))
                            )
                        )
                    }
                    Timber.tag("CHAT.ViewModel").d("createCalendarRecord error : $it")
                }
            ) {
                Timber.tag("CHAT.ViewModel").d("createCalendarRecord(): onComplete :)")
                getState().value?.let { state ->
                    updateState(
                        state.copy(
                            calRecordResult = SingleEvent(ChatResult.Success)
                        )
                    )
                }
            }

        disposables.add(disposable)
    }

    /**
     * Removes the message source before the check and rebuilds the list with getMessages whether
     * the check completes or fails.
     */
    private fun checkPeriodicCalRecord() {
        Timber.tag("CHAT.ViewModel").d("checkPeriodicCalRecord()")

        val chatInfo = chatInfoExtended.value?.chatInfo ?: return

        clearMessageDataSource()
        val disposable = calDavInteractor.checkPeriodicCalRecord(chatInfo.chatId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    getMessages()
                },
                onComplete = {
                    getMessages()
                }
            )

        disposables.add(disposable)
    }


    /**
     * Returns only when both bounds are zero or negative; first 0 with last 1000 still loads. A
     * failed row-number query falls back to 0, so the initial key becomes -11.
     */
    private fun getCalRecForPeriod(action: ChatAction.GetCalRecForPeriod) {
        Timber.tag("CALENDAR").d("ChatViewModel getCalRecForPeriod() first: ${action.firstDate}, last: ${action.lastDate}")
        if (action.firstDate <= 0 && action.lastDate <= 0) return

        val first = action.firstDate
        val last = action.lastDate

        val pagedListConfig: PagedList.Config =
            PagedList.Config.Builder().setEnablePlaceholders(false).setPageSize(50).build()

        clearCalRecordsDataSource()

        // The LiveData is built in map after observeOn, so the paged list and the mediator wiring
        // are set up on the main thread.
        val disposable = internalMessageInteractor.getRowNumber(chatId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturnItem(0)
            .map {
                Timber.tag("CALENDAR").d("ChatViewModel getCalRecForPeriod() map: ")
                val dataSourceFactory: DataSource.Factory<Int, Message> =
                    calRecordInteractor.getMessagesCalRecForPeriodAsDataSource(chatId, first, last, CalRecFilterOption.ALL)

                dataSourceFactory.toLiveData(
                    config = pagedListConfig,
                    initialLoadKey = it - 11,
                    boundaryCallback = messagesBoundaryCallback
                )
            }
            .subscribeBy(
            onError = {
                Timber.tag("CALENDAR").e(it)
            },
            onSuccess = { newCalRecords ->
                calRecords.addSource(newCalRecords) {
                    // Records keep flowing into the state through this source. The copy made just
                    // below reads calRecords.value right after wiring, so it carries whatever list
                    // calRecords already held.
                    calRecords.value = it
                }
                calRecordsDataSource = newCalRecords
                Timber.tag("CALENDAR").d("getCalRecForPeriod(): onComplete :)  data: ${newCalRecords.value?.size}")

                getState().value?.let { state ->
                    updateState(state.copy(calRecords = calRecords.value))
                }
            }
        )

        disposables.add(disposable)
    }


    /**
     * A missing setting and a read error both count as "0" shown before; only a stored value is
     * passed through as the count.
     */
    private fun tryShowingAHint(name: String, isViewed: Boolean = false) {
        Timber.tag("HINTS_CHAT_GSM").d("ChatViewModel tryShowingAHint name: $name")
        val disposable = settingProvider.getSettingByName(SettingsScope.General, name)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.value }
            .subscribeBy(
                onError = { updateHintState(name = name, hintCount = "0", isViewed = isViewed) },
                onComplete = { updateHintState(name = name, hintCount = "0", isViewed = isViewed) },
                onSuccess = { hintCount -> updateHintState(name = name, hintCount = hintCount, isViewed = isViewed) }
            )
        disposables.add(disposable)
    }

    /**
     * Only LongClickSendMessageButton is persisted; other hint types are ignored. The show count
     * is saved as a string under the hint key and then read back through tryShowingAHint, which
     * updates the state.
     */
    private fun setHintViewed(hint: ScreenHint) {
        if (hint is ScreenHint.LongClickSendMessageButton) {
            setHintSettings(
                SettingItem(
                    SettingsScope.General,
                    "ru.mivitra.coredata.CHAT_HINT_LONGCLICK_ON_SEND_MESSAGE_BUTTON",
                    hint.showCount.toString()
                ),
                hint.isViewedHint
            )
        }
    }

    /**
     * onErrorComplete makes a failed save complete as well, so the read-back in tryShowingAHint
     * runs either way and the empty onError is never called.
     */
    private fun setHintSettings(settingItem: SettingItem, isViewed: Boolean) {
        val disposable = settingProvider.setSetting(settingItem)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .onErrorComplete()
            .subscribeBy(
                onError = {},
                onComplete = { tryShowingAHint(settingItem.name, isViewed) }
            )

        disposables.add(disposable)
    }

    /**
     * Only the long-click send hint key is handled; any other name leaves the state unchanged.
     */
    private fun updateHintState(name: String, hintCount: String, isViewed: Boolean = false) {
        when (name) {
            "ru.mivitra.coredata.CHAT_HINT_LONGCLICK_ON_SEND_MESSAGE_BUTTON" -> updateHintLongClickSendMessageButton(hintCount, isViewed)
        }
    }

    /**
     * The hint text points to the other channel: GSM shows the switch-to-IP text and IP the
     * switch-to-GSM text. Any other channel returns without a change. A stored count of "1"
     * becomes showCount 1.
     */
    private fun updateHintLongClickSendMessageButton(countValue: String, isViewed: Boolean = false) {
        getState().value?.let {
            val chatHints = it.chatHints

            val stringSource = when (it.sendNextMessageViaChannel) {
                MessageChannel.GSM -> R.string.chat_send_msg_longtaphint_to_ip
                MessageChannel.IP -> R.string.chat_send_msg_longtaphint_to_gsm
                else -> return
            }

            // The hints map is changed in place under the hint's class name, then the state is
            // copied so updateState sees a new instance and notifies observers.
            chatHints[ScreenHint.LongClickSendMessageButton::class.java.name] =
                ScreenHint.LongClickSendMessageButton(countValue.toInt(), stringSource, isViewed)
            updateState(it.copy(chatHints = chatHints))

        }
    }

    companion object {

        const val HINT_MAX_VIEW_COUNT = 2

        /**
         * Log tag for this class; several handlers write the same text as a literal rather than
         * using this constant.
         */
        const val TAG = "CHAT.ViewModel"
    }

}
