/*
 * Hosts the chat screen and acts as the navigator that its fragments call back into for
 * forwarding, calls, profiles, media viewing, sharing, and contact or rights selection. On a fresh
 * start it reads the chat id and startup options from intent extras, packs them into
 * ChatStartFragmentArgs and asks Koin for the fragment qualified "ChatFragment", which the router
 * shows; the other screens are obtained from Koin the same way, by qualifier or by type. Each
 * selector listener is kept in a field from the moment its selector opens until the result
 * arrives, then it receives the result and is cleared. onResume publishes the open chat id to the
 * companion and the push monitor, and onPause withdraws both and drops pending Rx subscriptions.
 * Group profile navigation goes through ContactProfileViewModel, whose emitted state render()
 * turns into navigation or a toast.
 */
package ru.mivitra.torronor.appbase.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import ru.mivitra.android.components.notifications.shared.external.PushnotifierMonitor
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfoDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.android.torronor.sip.api.conf.ActiveConf
import ru.mivitra.component.domain.interactor.message.ForwardingMessageContentDto
import ru.mivitra.contactprofile.domain.navigation.GroupProfileNavigator
import ru.mivitra.contactprofile.domain.navigation.listener.AvatarSelectorListener
import ru.mivitra.contactprofile.domain.navigation.listener.ContactSelectorListener
import ru.mivitra.contactselector.navigation.ContactSelectorNavigator
import ru.mivitra.feature.chat.args.ChatStartFragmentArgs
import ru.mivitra.feature.chat.domain.chat.CallType
import ru.mivitra.feature.chat.domain.message.MessageUtils
import ru.mivitra.feature.chat.domain.navigation.ChatNavigator
import ru.mivitra.feature.multiitemviewer.domain.navigation.MultiItemViewerNavigator
import ru.mivitra.torronor.appbase.R
import ru.mivitra.torronor.appbase.common.MessageContentUtils
import ru.mivitra.torronor.appbase.common.showLongToast
import ru.mivitra.torronor.appbase.navigation.Destination
import ru.mivitra.torronor.appbase.utils.WebViewLocaleIssueWorkaroudHelper
import ru.mivitra.torronor.appbase.utils.normalizeMsisdn
import ru.mivitra.torronor.appbase.viewmodel.ChatViewModel
import ru.mivitra.torronor.appbase.viewmodel.ContactProfileViewModel
import ru.mivitra.torronor.appbase.viewmodel.ContactProfileViewState
import ru.mivitra.torronor.lib.android.utils.permissions.PermissionUtils
import ru.mivitra.rbcontactselector.domain.di.RbBaseContactSelectorFragment
import ru.mivitra.rbcontactselector.navigation.RbContactSelectorListener
import ru.mivitra.rbcontactselector.navigation.RbContactSelectorNavigator
import ru.mivitra.rbcontactselector.navigation.RbTypeSelector
import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel
import ru.mivitra.rbgroupchat.navigation.RbGalleryListener
import ru.mivitra.rbgroupchat.navigation.RbGroupChatNavigator
import ru.mivitra.rbtransferrights.domain.di.RbBaseTransferRightsFragment
import ru.mivitra.rbtransferrights.navigation.RbTransferRightsListener
import ru.mivitra.rbtransferrights.navigation.RbTransferRightsNavigator
import ru.mivitra.shared.android.utils.toast
import timber.log.Timber

/**
 * Экран диалога.
 */
class ChatActivity : TorronorBaseActivity(), ChatNavigator, ContactSelectorNavigator, GroupProfileNavigator,
    RbGroupChatNavigator, RbContactSelectorNavigator, RbTransferRightsNavigator, MultiItemViewerNavigator {

    /**
     * Holds the intent extra keys read by the private getters below, plus the process-wide id of
     * the chat whose activity is currently resumed.
     */
    companion object {
        const val EXTRA_CHAT_ID = "ru.mivitra.torronor.ui.ChatActivity.EXTRA_CHAT_ID"
        /**
         * -1 means no chat id was supplied: navigateToChatScreen shows an error and finishes when
         * getChatId returns it, and onPause resets currentChatId to it.
         */
        const val EXTRA_CHAT_ID_DEFAULT_VALUE = -1L

        const val EXTRA_CHATS_LIST = "ru.mivitra.torronor.ui.ChatActivity.EXTRA_CHATS_LIST"
        const val EXTRA_START_WITH_INVITE_MSG =
            "ru.mivitra.torronor.ui.ChatActivity.EXTRA_START_WITH_INVITE_MSG"
        const val EXTRA_START_WITH_INVITE_MSG_DEFAULT_VALUE = false
        const val EXTRA_START_WITH_GSM_MSG = "ru.mivitra.torronor.ui.ChatActivity.EXTRA_START_WITH_GSM_MSG"
        const val EXTRA_START_WITH_GSM_MSG_DEFAULT_VALUE = false
        const val EXTRA_ADDITIONAL_INTENT = "ru.mivitra.torronor.ui.ChatActivity.EXTRA_ADDITIONAL_INTENT"
        const val EXTRA_FORWARD_MESSAGE_ID = "ru.mivitra.torronor.ui.ChatActivity.EXTRA_FORWARD_MESSAGE_ID"
        const val EXTRA_FORWARD_MESSAGE_CHAT_ID =
            "ru.mivitra.torronor.ui.ChatActivity.EXTRA_FORWARD_MESSAGE_CHAT_ID"
        /**
         * The -1 forwarding defaults are returned when those extras are absent and are passed
         * unchanged into ChatStartFragmentArgs.
         */
        const val EXTRA_FORWARD_MESSAGE_CHAT_ID_DEFAULT_VALUE = -1L
        const val EXTRA_FORWARD_MESSAGE_INDEX = "ru.mivitra.torronor.ui.ChatActivity.EXTRA_FORWARD_MESSAGE_INDEX"
        const val EXTRA_FORWARD_MESSAGE_INDEX_DEFAULT_VALUE = -1L
        const val EXTRA_FORWARD_MESSAGE_ID_DEFAULT_VALUE = -1L
        const val EXTRA_SEARCH_QUERY = "ru.mivitra.torronor.ui.ChatActivity.EXTRA_SEARCH_QUERY"
        const val EXTRA_FORWARD_MESSAGES_LIST = "ru.mivitra.torronor.ui.ChatActivity.EXTRA_FORWARD_MESSAGES_LIST"
        const val EXTRA_FORWARD_MESSAGE_BODY = "ru.mivitra.torronor.ui.ChatActivity.EXTRA_FORWARD_MESSAGE_BODY"
        /**
         * Код запроса разрешения на запись во внешнее хранилище для сохранения медиа
         */
        private const val REQUEST_CODE_PERMISSIONS_WRITE_EXTERNAL_STORAGE = 202
        /**
         * Lives in the companion, so it is shared by all instances. onResume sets it from the
         * intent and onPause resets it to -1, so it holds a real id only while a chat activity is
         * resumed.
         */
        private var currentChatId = EXTRA_CHAT_ID_DEFAULT_VALUE

        /**
         * Returns -1 when no chat activity is resumed.
         */
        fun getCurrentChatId(): Long = currentChatId
    }

    /**
     * Used here only to resolve a contact id from a normalized phone number in
     * navigateToUserProfile.
     */
    private val viewModel: ChatViewModel by viewModel()
    /**
     * Receives group profile requests, and its observable state is rendered by render() once
     * initReducer subscribes.
     */
    private val contactProfileViewModel: ContactProfileViewModel by viewModel()
    private val messageProvider: MessageProvider by inject()
    /**
     * Holds the lookup, save and share subscriptions made by this activity. onPause clears it,
     * which cancels whatever is still in flight, so their toasts and navigation never run once the
     * screen has left the foreground.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    private val pushnotifierMonitor: PushnotifierMonitor by inject()

    /**
     * Коллбэк для передачи выбранных в адресной книге контактов в форму создания группы
     */
    private var contactSelectorListener: ContactSelectorListener? = null
    /**
     *  Для сохранения медиафайла в галерее, при необходимости, требуется выполнить запрос дополнительных разрешений на Android API 28 и ниже
     */
    private var messageToSaveInGalleryOnPermissionGranted: Message? = null
    /**
     * Коллбэк для передачи выбранных в адресной книге контактов в форму создания группы
     */
    private var rbContactSelectorListener: RbContactSelectorListener? = null
    /**
     * Коллбэк для передачи результата смены прав в группе
     */
    private var rbTransferRightsListener: RbTransferRightsListener? = null

    /**
     * Evaluated once; on API 29 (Q) and above, saving to the gallery skips the
     * WRITE_EXTERNAL_STORAGE check entirely.
     */
    private val atLeastApi29: Boolean by lazy {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate, so it takes effect before the base activity and any
        // restored fragments are set up.
        WebViewLocaleIssueWorkaroudHelper().apply(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nav_host)
        // Only a fresh start builds the chat fragment; after recreation the fragment manager
        // restores it, and navigateToChatScreen would in any case return early on finding the
        // "ChatFragment" tag.
        if (isFirstStart(savedInstanceState))
            navigateToChatScreen()

        // Runs on every creation, including recreation, so each new instance re-subscribes to the
        // view state.
        initReducer()
    }

    private fun initReducer() {
        // Subscribes only when the LiveData has no observer yet. The lambda hands render() the
        // observable's current value, read through the apply receiver, rather than the lambda
        // argument.
        contactProfileViewModel.observable.apply {
            if (!hasObservers())
                observe(this@ChatActivity) {
                    render(value)
                }
        }
    }

    /**
     * Tags are tried in this order, and the first one whose fragment exists pops the top
     * back-stack entry and ends back handling. Only when none of the six fragments is present does
     * back leave for the chat list. For example, with a map opened over the chat, the first press
     * pops one entry and the next press, finding no listed tag, calls finishChatActivity.
     */
    override fun onBackPressed() {
        if (popFragment("MapFragment")) return
        if (popFragment("SingleItemViewerFragment")) return
        if (popFragment("MultiItemViewerFragment")) return
        if (popFragment("ContactSelectorFragment")) return
        if (popFragment("RbContactSelectorFragment")) return
        if (popFragment("RbGroupChatFragment")) return

        Timber.tag("ONBACKPRESSED").d("ChatActivity onBackPressed()")
        finishChatActivity()
    }

    /**
     * The single-message and list variants both leave for the forward screen through the app
     * navigator, which passes along the content DTOs.
     */
    override fun forwardMessage(forwardingMessage: ForwardingMessageContentDto) {
        navigator.navigate(
            Destination.TorronorForwardScreen(forwardingMessage)
        )
    }

    override fun forwardMessages(forwardingMessages: ArrayList<ForwardingMessageContentDto>) {
        navigator.navigate(
            Destination.TorronorForwardScreen(forwardingMessages = forwardingMessages)
        )
    }

    /**
     * Maps each call type onto startCall arguments. The second argument is true only for VIDEO_IP,
     * and a third argument of true is passed only for AUDIO_GSM.
     */
    override fun makeCall(msisdn: String, callType: CallType) {
        when (callType) {
            CallType.AUDIO_IP -> startCall(msisdn, false)
            CallType.AUDIO_GSM -> startCall(msisdn, false, true)
            CallType.VIDEO_IP -> startCall(msisdn, true)
        }
    }

    override fun navJoinConfCall(conf: ActiveConf) {
        joinConfCall(conf)
    }

    override fun navStartConfCall(chatId: Long) {
        startConfCall(chatId)
    }

    override fun goBackToCall() {
        navigator.navigate(
            Destination.CallScreen
        )
    }

    /**
     * Both group profile entry points go through the view model rather than navigating directly;
     * the navigation happens when render receives NavigateToGroupProfileScreen.
     */
    override fun navigateToGroupProfile(groupId: Long) {
        contactProfileViewModel.onOpenGroupProfileClicked(groupId)
    }

    override fun navigateToRbGroupProfile(groupId: Long) {
        contactProfileViewModel.onOpenGroupProfileClicked(groupId)
    }

    override fun navigateToBrowser(url: String) {
        navigator.navigate(Destination.AndroidBrowserScreen(url))
    }

    /**
     * The chat id is read from the intent on every resume, so the monitor and the companion always
     * reflect this activity's current intent.
     */
    override fun onResume() {
        currentChatId = getChatId()
        pushnotifierMonitor.setOpenChatFlag(getChatId())
        super.onResume()
    }

    /**
     * Clearing, unlike disposing, leaves the composite reusable, so subscriptions added after the
     * next resume still work.
     */
    override fun onPause() {
        disposables.clear()
        pushnotifierMonitor.clearOpenChatFlag()
        currentChatId = EXTRA_CHAT_ID_DEFAULT_VALUE
        super.onPause()
    }

    override fun onDestroy() {
        // Drops any message still waiting for the storage permission so it is not kept past this
        // instance.
        messageToSaveInGalleryOnPermissionGranted = null
        super.onDestroy()
    }

    override fun navigateToUp() {
        finishChatActivity()
    }

    /**
     * Looks up the contact id for the normalized number; no subscribeOn is applied here, so the
     * lookup runs on whatever scheduler getContactIdByMsisdn uses. NoSuchElementException means no
     * matching contact, so the edit-contact screen opens prefilled with the name and the raw, not
     * the normalized, number. Any other error shows a toast.
     */
    override fun navigateToUserProfile(name: String, msisdn: String) {
        val msisdnPrepared = msisdn.normalizeMsisdn()
        viewModel.getContactIdByMsisdn(msisdnPrepared)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error ->
                    if (error is NoSuchElementException) {
                        navigator.navigate(
                            Destination.AndroidEditContactScreen(null, null, name ?: msisdn, msisdn)
                        )
                    } else {
                        showLongToast(R.string.open_contact_profile_error)
                    }
                },
                onSuccess = { contact ->
                    if (!lifeCycleIsCreated()) return@subscribeBy

                    if (contact == null) {
                        showLongToast(R.string.open_contact_profile_error)
                    } else {
                        // The profile scope gets the normalized number, unlike the edit-contact
                        // branch above.
                        navigator.navigate(
                            Destination.ContactScreen(
                                ProfileScope.Contact(contact.id, msisdnPrepared),
                            )
                        )
                    }
                }
            ).addTo(disposables)
    }

    override fun onChatDeleted() {
        finishChatActivity()
    }

    override fun openMessageContent(message: Message) {
        MessageContentUtils.openMessageContent(this, message)
    }

    override fun saveToContacts(name: String, number: String) {
        MessageContentUtils.saveContact(this, name, number)
    }

    override fun shareMessageLink(message: Message) {
        MessageContentUtils.shareMessageLink(this, message)
    }

    /**
     * Below API 29 without the permission, the message is parked and the request dialog is shown
     * with code 202, so onRequestPermissionsResult can retry the save. Otherwise the save runs on
     * the io scheduler, and its completion or error toast is posted on the main thread.
     */
    override fun saveMediaItemToGallery(message: Message) {
        if (!atLeastApi29 && !PermissionUtils.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, this)) {
            // Сохраняем сообщение на тот случай, если у нас не будет разрешения и форма запросит согласие у пользователя
            messageToSaveInGalleryOnPermissionGranted = message
            PermissionUtils.showRequestPermissionAccessDialog(
                this,
                R.string.empty,
                R.string.request_external_storage_access,
                R.string.request_external_storage_access_provide,
                R.string.request_external_storage_access_deny,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                REQUEST_CODE_PERMISSIONS_WRITE_EXTERNAL_STORAGE
            )
        } else {
            MessageContentUtils.saveMediaItemToGallery(this, message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        showLongToast(R.string.chat_save_to_gallery_error)
                    },
                    onComplete = {
                        showLongToast(R.string.chat_save_to_gallery_done)
                    }
                ).addTo(disposables)
        }
    }

    /**
     * After a grant the parked message is saved, and any other outcome shows the deny dialog. The
     * field is cleared in both cases, so a later grant cannot save a stale message.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (isAllowedWriteExternalStoragePermission(requestCode, grantResults)) {
            messageToSaveInGalleryOnPermissionGranted?.let {
                // Re-enters saveMediaItemToGallery, which now finds the permission held and takes
                // the saving branch.
                saveMediaItemToGallery(it)
            }
        } else {
            PermissionUtils.showPermissionDenyDialog(this)
        }
        messageToSaveInGalleryOnPermissionGranted = null
    }

    /**
     * True only for the storage request code with exactly one result that is granted. For example,
     * code 202 with [PERMISSION_GRANTED] gives true, while an empty results array from a cancelled
     * request gives false.
     */
    private fun isAllowedWriteExternalStoragePermission(requestCode: Int, grantResults: IntArray): Boolean {
        Timber.tag("GALLERY_PERMISSION")
            .d("isAllowedWriteExternalStoragePermission() requestCode: $requestCode, result: ${grantResults.size}, ${grantResults.getOrNull(0)}")
        return (requestCode == REQUEST_CODE_PERMISSIONS_WRITE_EXTERNAL_STORAGE
                && grantResults.size == 1
                && grantResults[0] == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * Shares only when MessageUtils reports that the message can be forwarded; otherwise a short
     * toast says the file is not loaded.
     */
    override fun shareMessageFile(message: Message) {
        if (with(MessageUtils) { message.canBeForwarded() }) {
            MessageContentUtils.shareMessageFile(this, message)
        } else {
            Toast.makeText(this, ru.mivitra.feature.chat.R.string.chat_toast_file_not_loaded, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Loads the message by chat and message id on the io scheduler and shares it on the main
     * thread. A failure shows the generic error toast and logs the throwable.
     */
    override fun shareMessageFile(chatId: Long, messageId: Long) {
        messageProvider.getMessageWithChatMessageId(chatId, messageId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    MessageContentUtils.shareMessageFile(this, it)
                },
                onError = {
                    showLongToast(R.string.error)
                    Timber.e(it)
                }
            ).addTo(disposables)
    }

    /**
     * Without a message id the viewer cannot open, so a generic error toast is shown instead.
     */
    override fun openViewerImageScreen(chatId: Long, messageId: Long?) {
        if (messageId == null) {
            showLongToast(R.string.error)
        } else {
            navigateToViewerImageScreen(chatId, messageId)
        }
    }

    /**
     * Same null guard as the single viewer, then the multi-item viewer opens.
     */
    override fun openViewerMultiImageScreen(chatId: Long, messageId: Long?) {
        if (messageId == null) {
            showLongToast(R.string.error)
        } else {
            navigateToViewerMultiImageScreen(chatId, messageId)
        }
    }

    override fun openDetailedStatus(chatId: Long, messageId: Long?, recipientAmount: Int?) {
        navigateToDetailedStatusScreen(chatId, messageId, recipientAmount)
    }

    /**
     * Returns early if "ChatFragment" is already present. A -1 chat id shows an error and finishes
     * the activity. Otherwise every startup extra is read from the intent, absent ones coming back
     * as their -1, false or null defaults.
     */
    private fun navigateToChatScreen() {
        val existingFragment: Fragment? = supportFragmentManager.findFragmentByTag("ChatFragment")
        if (existingFragment != null) return

        val chatId = getChatId()
        if (EXTRA_CHAT_ID_DEFAULT_VALUE == chatId) {
            showLongToast(R.string.chat_open_error)
            finish()
        } else {
            val chatList = getChatList()
            val additionalIntent = getAdditionalIntent()
            val startWithGsmMsg = getStartWithGsmMsg()
            val startWithInviteMsg = getStartWithInviteMsg()
            val forwardMessageId = getForwardMessageId()
            val forwardMessageChatId = getForwardMessageChatId()
            val forwardMessageIndex = getForwardMessageIndex()
            val searchQuery = getSearchQuery()
            val forwardList = getForwardMessagesList()
            val forwardBody = getForwardMessageBody()

            val fragmentToShow: Fragment = getChatFragment(chatId, chatList, startWithGsmMsg, additionalIntent, startWithInviteMsg, forwardMessageId, forwardMessageChatId, forwardMessageIndex, searchQuery, forwardList, forwardBody)
            router.showFragment(fragmentToShow)
        }
    }

    /**
     * Each viewer and status screen is guarded by its tag, so repeated taps do not stack duplicate
     * fragments.
     */
    private fun navigateToViewerImageScreen(chatId: Long, messageId: Long) {
        val existingFragment: Fragment? = supportFragmentManager.findFragmentByTag("SingleItemViewerFragment")
        if (existingFragment != null) return
        router.showFragment(getViewerFragment(chatId, messageId))
    }

    private fun navigateToViewerMultiImageScreen(chatId: Long, messageId: Long) {
        val existingFragment: Fragment? = supportFragmentManager.findFragmentByTag("MultiItemViewerFragment")
        if (existingFragment != null) return
        router.showFragment(getMultiViewerFragment(chatId, messageId))
    }

    private fun navigateToDetailedStatusScreen(chatId: Long, messageId: Long?, recipientAmount: Int?) {
        val existingFragment: Fragment? = supportFragmentManager.findFragmentByTag("DetailedStatusFragment")
        if (existingFragment != null) return
        router.showFragment(getDetailedStatusFragment(chatId, messageId, recipientAmount))
    }

    /**
     * Read from the intent on each call rather than cached, so onResume and
     * getValueForSaveInLastActivity always see the current extra.
     */
    private fun getChatId(): Long {
        return intent.getLongExtra(EXTRA_CHAT_ID, EXTRA_CHAT_ID_DEFAULT_VALUE)
    }

    private fun getChatList(): ArrayList<ChatInfoDto>? {
        return intent.getParcelableArrayListExtra(EXTRA_CHATS_LIST)
    }

    private fun getStartWithInviteMsg(): Boolean {
        return intent.getBooleanExtra(EXTRA_START_WITH_INVITE_MSG, EXTRA_START_WITH_INVITE_MSG_DEFAULT_VALUE)
    }

    private fun getStartWithGsmMsg(): Boolean {
        return intent.getBooleanExtra(EXTRA_START_WITH_GSM_MSG, EXTRA_START_WITH_GSM_MSG_DEFAULT_VALUE)
    }

    private fun getAdditionalIntent(): Intent? {
        return intent.getParcelableExtra(EXTRA_ADDITIONAL_INTENT)
    }

    private fun getForwardMessageId(): Long {
        return intent.getLongExtra(EXTRA_FORWARD_MESSAGE_ID, EXTRA_FORWARD_MESSAGE_ID_DEFAULT_VALUE)
    }

    private fun getForwardMessageChatId(): Long {
        return intent.getLongExtra(EXTRA_FORWARD_MESSAGE_CHAT_ID, EXTRA_FORWARD_MESSAGE_CHAT_ID_DEFAULT_VALUE)
    }

    private fun getForwardMessageIndex(): Long {
        return intent.getLongExtra(EXTRA_FORWARD_MESSAGE_INDEX, EXTRA_FORWARD_MESSAGE_INDEX_DEFAULT_VALUE)
    }

    private fun getForwardMessageBody(): String? {
        return intent.getStringExtra(EXTRA_FORWARD_MESSAGE_BODY)
    }

    private fun getForwardMessagesList(): ArrayList<ForwardingMessageContentDto>? {
        return intent.getParcelableArrayListExtra(EXTRA_FORWARD_MESSAGES_LIST)
    }

    private fun getSearchQuery(): String? {
        return intent.getStringExtra(EXTRA_SEARCH_QUERY)
    }

    /**
     * The order of these parameters must follow the positional constructor of
     * ChatStartFragmentArgs. Swapping two Long ids or the two Booleans would still compile but
     * would hand the fragment wrong values.
     */
    private fun getChatFragment(
        chatId: Long,
        chatList: ArrayList<ChatInfoDto>?,
        startWithGsmMsg: Boolean,
        additionalIntent: Intent?,
        startWithInviteMsg: Boolean,
        forwardMessageId: Long,
        forwardMessageChatId: Long,
        forwardMessageIndex: Long,
        searchQuery: String?,
        forwardMessagesList: ArrayList<ForwardingMessageContentDto>?,
        forwardMessageBody: String?
    ): Fragment {
        val chatStartFragmentArgs = ChatStartFragmentArgs(
            chatId, chatList, startWithGsmMsg, additionalIntent, startWithInviteMsg,
            forwardMessageId, forwardMessageChatId, forwardMessageIndex, searchQuery, forwardMessagesList, forwardMessageBody
        )
        // Koin resolves the fragment definition named "ChatFragment" and hands it the args as a
        // parameter; without such a definition the get call throws at runtime.
        return getKoin().get(qualifier = named("ChatFragment")) { parametersOf(chatStartFragmentArgs) }
    }

    private fun getViewerFragment(chatId: Long, messageId: Long): Fragment {
        // These resolutions pass their values positionally, so the order here must match the
        // matching Koin definitions.
        return getKoin().get(qualifier = named("SingleViewerFragment")) { parametersOf(chatId, messageId) }
    }

    private fun getMultiViewerFragment(chatId: Long, messageId: Long): Fragment {
        return getKoin().get(qualifier = named("MultiItemViewerFragment")) { parametersOf(chatId, messageId) }
    }

    private fun getDetailedStatusFragment(chatId: Long, messageId: Long?, recipientAmount: Int?): Fragment {
        return getKoin().get(qualifier = named("DetailedStatusFragment")) { parametersOf(chatId, messageId, recipientAmount) }
    }

    /**
     * True in CREATED, STARTED and RESUMED; false only in INITIALIZED or DESTROYED.
     */
    private fun lifeCycleIsCreated(): Boolean {
        return lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
    }

    /**
     * Pops the top back-stack entry immediately when a fragment with the tag exists. It returns
     * false when the manager is null or the tag is absent, so onBackPressed moves on to the next
     * tag.
     */
    private fun popFragment(tag: String): Boolean {
        val fragmentManager: FragmentManager? = this.fragmentManager
        if (fragmentManager != null) {
            val fragment = fragmentManager.findFragmentByTag(tag)
            if (fragment != null) {
                fragmentManager.popBackStackImmediate()
                return true
            }
        }
        return false
    }

    /**
     * Back, up and chat deletion all end here: one back-stack entry is popped if a manager exists,
     * then the navigator goes to the chat list.
     */
    private fun finishChatActivity() {
        Timber.tag("ONBACKPRESSED").d("ChatActivity finishChatActivity()")
        fragmentManager?.popBackStackImmediate()
        navigator.navigate(Destination.ChatList)
    }

    /**
     * The destination string is built from the intent's chat id, so it names this chat.
     */
    override fun getValueForSaveInLastActivity(): String {
        return Destination.ChatScreen(getChatId()).toString()
    }

    private fun render(state: ContactProfileViewState?) {
        Timber.i("render (chat activity) -> ${state?.javaClass?.simpleName}")
        // Only the error and group profile states are acted on; every other state, including null,
        // is ignored.
        when (state) {
            is ContactProfileViewState.ErrorState -> renderErrorState(state)
            is ContactProfileViewState.NavigateToGroupProfileScreen -> renderNavigateToGroupProfileScreen(state)
            else -> {}
        }
    }

    private fun renderErrorState(state: ContactProfileViewState.ErrorState) {
        toast(state.resId)
    }

    private fun renderNavigateToGroupProfileScreen(state: ContactProfileViewState.NavigateToGroupProfileScreen) {
        // The group id from the state becomes a group profile scope for navigation.
        val groupData = state.groupId
        navigator.navigate(
            Destination.GroupScreen(ProfileScope.Group(groupData))
        )
    }

    override fun openSelectContactsScreen(listener: ContactSelectorListener, selectedItemsMsisdn: List<String>) {
        // Kept until onContactsSelected delivers the result; the fragment receives false, false
        // and the already selected numbers.
        contactSelectorListener = listener
        router.showFragment(
            getKoin().get(qualifier = named("ContactSelectorFragment")) {
                parametersOf(false, false, selectedItemsMsisdn)
            }
        )
    }

    /**
     * Forwards the result once and clears the listener so that a repeated callback reaches nobody.
     * Unlike the Rb variants, it does not call router.goBack.
     */
    override fun onContactsSelected(contacts: List<ContactsItem>, initialContacts: List<ContactsItem>) {
        contactSelectorListener?.onContactsSelected(contacts, initialContacts)
        contactSelectorListener = null
    }

    override fun openContactDetailsScreen(id: Long) {
        //stubbed
    }

    override fun openTransferRightsScreen(
        chatId: Long,
        ownerMsisdn: List<String>,
        administratorsMsisdn: List<String>,
        participantsMsisdn: List<String>,
        rbTransferRightsListener: RbTransferRightsListener
    ) {
        // Kept until onRbTransferRightsAccepted or onRbOwnerChanged; the fragment is resolved by
        // type, not by qualifier.
        this.rbTransferRightsListener = rbTransferRightsListener
        router.showFragment(
            getKoin().get<RbBaseTransferRightsFragment<*, *, *>> {
                parametersOf(chatId, ownerMsisdn, administratorsMsisdn, participantsMsisdn)
            }
        )
    }

    override fun openGallery(rbGalleryListener: RbGalleryListener) {
        //stubbed
    }

    override fun openRbContactSelectorScreen(
        singleChoice: Boolean,
        rbListener: RbContactSelectorListener,
        type: RbTypeSelector,
        contacts: List<ContactsItemModel>
    ) {
        // Both selector overloads share this one field, so opening either replaces any listener
        // left by the other.
        this.rbContactSelectorListener = rbListener
        router.showFragment(
            getKoin().get<RbBaseContactSelectorFragment<*, *, *>> {
                parametersOf(singleChoice, type, contacts)
            }
        )
    }

    /**
     * Forwards the result, clears the listener and closes the selector through router.goBack.
     */
    override fun onRbContactsSelected(contacts: List<ContactsItemModel>, type: RbTypeSelector) {
        rbContactSelectorListener?.onRbContactsSelected(contacts, type)
        rbContactSelectorListener = null
        router.goBack()
    }

    override fun openSelectContactsScreen(
        singleChoice: Boolean,
        rbListener: RbContactSelectorListener,
        type: RbTypeSelector,
        contacts: List<String>
    ) {
        // Same flow as openRbContactSelectorScreen, but with plain number strings as the third
        // Koin parameter.
        this.rbContactSelectorListener = rbListener
        router.showFragment(
            getKoin().get<RbBaseContactSelectorFragment<*, *, *>> {
                parametersOf(singleChoice, type, contacts)
            }
        )
    }

    override fun openRbGroupChatScreen(participants: List<ContactsItemModel>) {
        //stubbed
    }

    /**
     * Either outcome consumes the listener, so only the first callback after the screen opens
     * reaches it; both outcomes then close the screen.
     */
    override fun onRbTransferRightsAccepted() {
        rbTransferRightsListener?.onRbTransferRightsAccepted()
        rbTransferRightsListener = null
        router.goBack()
    }

    override fun onRbOwnerChanged() {
        rbTransferRightsListener?.onRbOwnerChanged()
        rbTransferRightsListener = null
        router.goBack()
    }

    override fun doDeleteGroupAndLeft() {
        //stubbed
    }

    override fun onChatCreated(id: Long) {
        //stubbed
    }

    override fun openSelectAvatarScreen(listener: AvatarSelectorListener) {
        //stubbed
    }

    private fun isFirstStart(savedInstanceState: Bundle?): Boolean {
        // A null bundle means the activity is starting fresh rather than being restored.
        return savedInstanceState == null
    }
}
