/*
 * Hosts the profile screen for a contact or a group and serves as the navigator that the profile,
 * selector, gallery, shared-content, transfer-rights and participant fragments call back into. The
 * launching intent carries a profile scope as an ordinal, an id and an optional id. onCreate
 * decodes that scope and shows either the role-based group profile or the default profile, both
 * resolved from Koin. Screens that return a result store the caller's listener in a field before
 * they are shown; the matching callback forwards the result, clears the field and goes back. Chat
 * creation and message lookups run on RxJava io threads and are handled on the main thread.
 */
package ru.mivitra.torronor.appbase.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.github.florent37.runtimepermission.RuntimePermission
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScopeType
import ru.mivitra.android.torronor.core.db.mod.settings.api.utils.toSettingsScope
import ru.mivitra.android.torronor.feature.sharedcontent.domain.navigation.SharedContentNavigator
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.chatbackgroundselector.domain.di.ChatBackgroundSelectorBaseFragment
import ru.mivitra.component.domain.interactor.chat.ChatInteractor
import ru.mivitra.component.domain.interactor.message.ForwardingMessageContentDto
import ru.mivitra.contactprofile.domain.di.BaseProfileFragment
import ru.mivitra.contactprofile.domain.navigation.CommonProfileNavigator
import ru.mivitra.contactprofile.domain.navigation.ContactProfileNavigator
import ru.mivitra.contactprofile.domain.navigation.GroupProfileNavigator
import ru.mivitra.contactprofile.domain.navigation.listener.AvatarSelectorListener
import ru.mivitra.contactprofile.domain.navigation.listener.ContactSelectorListener
import ru.mivitra.contactprofile.sharedfiles.domain.model.SharedFile
import ru.mivitra.contactprofile.sharedfiles.presentation.SharedFilesFragment
import ru.mivitra.contactprofile.sharedfiles.presentation.navigation.SharedFilesNavigator
import ru.mivitra.contactselector.navigation.ContactSelectorNavigator
import ru.mivitra.feature.chat.di.ChatComponent
import ru.mivitra.feature.chat.utils.startSmsActivity
import ru.mivitra.feature.multiitemviewer.domain.navigation.MultiItemViewerNavigator
import ru.mivitra.torronor.appbase.R
import ru.mivitra.torronor.appbase.common.MessageContentUtils
import ru.mivitra.torronor.appbase.common.showLongToast
import ru.mivitra.torronor.appbase.navigation.Destination
import ru.mivitra.rbcontactselector.domain.di.RbBaseContactSelectorFragment
import ru.mivitra.rbcontactselector.navigation.RbContactSelectorListener
import ru.mivitra.rbcontactselector.navigation.RbContactSelectorNavigator
import ru.mivitra.rbcontactselector.navigation.RbTypeSelector
import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel
import ru.mivitra.rbgroupchatprofile.domain.di.RbBaseProfileFragment
import ru.mivitra.rbgroupchatprofile.navigation.RbCommonProfileNavigator
import ru.mivitra.rbgroupchatprofile.navigation.RbGroupProfileNavigator
import ru.mivitra.rbgroupchatprofile.navigation.listener.RbAvatarSelectorListener
import ru.mivitra.rbparticipants.domain.di.RbBaseParticipantsFragment
import ru.mivitra.rbparticipants.navigation.RbParticipantsListener
import ru.mivitra.rbparticipants.navigation.RbParticipantsNavigator
import ru.mivitra.rbsharedfiles.domain.di.RbBaseSharedFilesFragment
import ru.mivitra.rbtransferrights.domain.di.RbBaseTransferRightsFragment
import ru.mivitra.rbtransferrights.navigation.RbTransferRightsListener
import ru.mivitra.rbtransferrights.navigation.RbTransferRightsNavigator
import ru.mivitra.shared.android.lib.acp.repo.AndroidContactsRepository
import ru.mivitra.shared.android.utils.toast
import ru.torronor.gallery.di.GallerySelectMode
import ru.torronor.gallery.di.GalleryTypeMode
import ru.torronor.gallery.models.remote.MediaDTO
import ru.torronor.gallery.navigation.GalleryNavigator
import timber.log.Timber

/**
 * Intent extra keys written by createIntent and read by the lazy scope readers, so both sides must
 * use the same names.
 */
private const val KEY_TYPE = "type"
private const val KEY_ID = "id"
private const val KEY_OPTIONAL_ID = "optional_id"

class ContactActivity : TorronorBaseActivity(), ContactProfileNavigator, CommonProfileNavigator, RbCommonProfileNavigator, GroupProfileNavigator,
    RbGroupProfileNavigator, ContactSelectorNavigator, RbContactSelectorNavigator, RbTransferRightsNavigator, SharedFilesNavigator, GalleryNavigator,
    SharedContentNavigator, MultiItemViewerNavigator, RbParticipantsNavigator {

    companion object {

        /**
         * The scope type is stored as its enum ordinal, and the readers compare it against
         * ProfileScopeType ordinals, so reordering that enum changes how an intent built earlier
         * is decoded.
         */
        fun createIntent(context: Context, scope: ProfileScope): Intent {
            return Intent(context, ContactActivity::class.java).apply {
                putExtra(KEY_TYPE, scope.type.ordinal)
                putExtra(KEY_ID, scope.id)
                putExtra(KEY_OPTIONAL_ID, scope.optionalId)
            }
        }

    }

    /**
     * Pending listeners for result-returning screens. Each is set when its screen opens and
     * cleared once its result is delivered, so a result that arrives with no listener set is
     * dropped.
     */
    private var avatarSelectorListener: AvatarSelectorListener? = null
    private var contactSelectorListener: ContactSelectorListener? = null
    private var rbContactSelectorListener: RbContactSelectorListener? = null
    private var rbTransferRightsListener: RbTransferRightsListener? = null
    private var rbParticipantsListener: RbParticipantsListener? = null
    private var rbAvatarSelectorListener: RbAvatarSelectorListener? = null

    /**
     * Holds openChat subscriptions and is cleared only in onDestroy, so a chat being created keeps
     * running across a pause.
     */
    private val disposable = CompositeDisposable()

    private val config: ChatComponent.Config by inject()

    private val messageProvider by inject<MessageProvider>()

    /**
     * Holds message lookups from shareMessageFile and is cleared in onPause, so a lookup still
     * pending at pause never reaches its share step.
     */
    private val disposables = CompositeDisposable()

    /**
     * Decoded once, on first access. A missing id reads as 0, a missing optional id reads as an
     * empty string, and a missing type reads as ordinal 0. Any ordinal other than CONTACT or GROUP
     * throws IllegalStateException through error().
     */
    private val scope: ProfileScope by lazy {
        val id = intent.getLongExtra(KEY_ID, 0)
        val optionalId = intent.getStringExtra(KEY_OPTIONAL_ID) ?: ""
        val scopeType = intent.getIntExtra(KEY_TYPE, 0)
        if (scopeType == ProfileScopeType.CONTACT.ordinal) {
            ProfileScope.Contact(id, optionalId)
        } else if (scopeType == ProfileScopeType.GROUP.ordinal) {
            ProfileScope.Group(id)
        } else {
            error("Wrong type inserted into the activity createIntent() method.")
        }
    }

    /**
     * Decoded the same way as scope, except that the contact variant is built without the optional
     * id. Only onCreate uses it, for the role-based check and the role-based fragment.
     */
    private val rbScope: ProfileScope by lazy {
        val id = intent.getLongExtra(KEY_ID, 0)
        val scopeType = intent.getIntExtra(KEY_TYPE, 0)
        if (scopeType == ProfileScopeType.CONTACT.ordinal) {
            ProfileScope.Contact(id)
        } else if (scopeType == ProfileScopeType.GROUP.ordinal) {
            ProfileScope.Group(id)
        } else {
            error("Wrong type inserted into the activity createIntent() method.")
        }
    }

    /**
     * Serialises this screen's destination using the full scope, which includes the optional id
     * for contacts.
     */
    override fun getValueForSaveInLastActivity(): String {
        return Destination.ContactScreen(scope).toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nav_host)
        // On recreation the restored fragments are kept.
        if (savedInstanceState != null) return
        // The role-based profile is shown only when config enables role-based mode and the scope
        // is a group; contacts get the default profile in either mode. For example, type GROUP
        // with id 5 and the mode enabled gives RbBaseProfileFragment with Group(5).
        if (config.enableRoleBasedMode && rbScope.type == ProfileScopeType.GROUP) {
            router.showFragment(get<RbBaseProfileFragment<*, *, *>> { parametersOf(rbScope) })
        } else {
            router.showFragment(get<BaseProfileFragment<*, *, *>> { parametersOf(scope) })
        }
    }

    /**
     * In the chat openers a null number returns without doing anything. The gsm flag is true for
     * GSM chats and false for Torronor chats, and the invite variant also sets startWithInviteMsg.
     */
    override fun openGsmChatScreen(number: String?) {
        openChat(number ?: return, true)
    }

    override fun openInviteSmsChatScreen(number: String?, text: String?) {
        startSmsActivity(number ?: return, text.orEmpty())
    }

    override fun openInviteGsmChatScreen(number: String?) {
        openChat(number ?: return, true, true)
    }

    override fun openTorronorChatScreen(number: String?) {
        openChat(number ?: return, false)
    }

    /**
     * doTheCall takes (msisdn, video, gsmCall) and asks for runtime permissions before calling.
     * openAndroidGsmCallScreen calls startCall directly, without the permission request.
     */
    override fun openGsmCallScreen(number: String?) {
        doTheCall(number ?: return, false, true)
    }

    override fun openAndroidGsmCallScreen(number: String?) {
        startCall(number ?: return, false, true)
    }

    override fun openTorronorCallScreen(number: String?) {
        doTheCall(number ?: return, false, false)
    }

    override fun openVideoCallScreen(number: String?) {
        doTheCall(number ?: return, true, false)
    }

    override fun openAndroidSmsScreen(number: String?) {
        // Null or blank numbers do nothing.
        if (number.isNullOrBlank()) return

        // A "+" is prefixed only when it is missing, so "12345" becomes smsto:+12345 while
        // "+12345" stays smsto:+12345.
        val sendNumber = if (number.startsWith("+")) "" else "+"
        val smsIntent = Intent(Intent.ACTION_SENDTO).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            data = Uri.parse("smsto:$sendNumber$number")
        }
        startActivity(smsIntent)
    }

    override fun openChatBackgroundSelectorScreen(scope: ProfileScope) {
        router.showFragment(get<ChatBackgroundSelectorBaseFragment<*, *, *>> { parametersOf(scope) })
    }

    override fun openNotificationsSettingsScreen(scope: ProfileScope) {
        startActivity(NotificationsSettingsActivity.createIntent(this, scope.toSettingsScope()))
    }

    override fun onPause() {
        // clear disposes the current subscriptions but keeps the container usable, so lookups
        // started after resume are tracked again.
        disposables.clear()
        super.onPause()
    }

    override fun onDestroy() {
        // Cancels any chat creation still pending, so its success never navigates from a destroyed
        // activity.
        disposable.clear()
        super.onDestroy()
    }

    override fun openSharedContentScreen(scope: ProfileScope) {
        // Does nothing if a fragment with this tag already exists. This is the same tag
        // onBackPressed pops by.
        if (supportFragmentManager.findFragmentByTag("SharedContentFragment") != null) return
        router.showFragment(getSharedContentFragment(scope))
    }

    override fun openSharedFilesScreen(scope: ProfileScope) {
        router.showFragment(get<SharedFilesFragment>() { parametersOf(scope) })
    }

    override fun openAndroidEditContactScreen(contactId: Long?, lookupKey: String?, name: String?, number: String?) {
        Timber.tag("CONTACTX").d("openAndroidEditContactScreen($contactId,$lookupKey,$name,$number)")
        // True only when both contactId and lookupKey are non-null and the Android contacts
        // repository returns at least one structured phone for the id. The lookup key is checked
        // for null but is not passed to the repository. The query runs directly on the calling
        // thread.
        val acpContactExists = contactId?.let { id ->
            lookupKey?.let { key ->
                get<AndroidContactsRepository>().loadStructuredPhonesByContactId(id).isNotEmpty()
            }
        } ?: false
        Timber.tag("CONTACTX").d("openAndroidEditContactScreen(): acpContactExists=$acpContactExists")
        // When no matching device contact is found, the id and lookup key are both replaced with
        // null and only the name and number go to the edit screen.
        if (acpContactExists)
            navigator.navigate(Destination.AndroidEditContactScreen(contactId, lookupKey, name.orEmpty(), number))
        else
            navigator.navigate(Destination.AndroidEditContactScreen(null, null, name.orEmpty(), number))
    }

    override fun openEditContactScreen(number: String?) {
        toast("Open Edit Contact Screen Requested")
    }

    override fun openSelectContactsScreen(
        singleChoice: Boolean,
        rbListener: RbContactSelectorListener,
        type: RbTypeSelector,
        contacts: List<String>
    ) {
        // Overload for callers with no chat; it forwards with chatId null.
        openSelectContactsScreen(singleChoice, rbListener, type, contacts, null)
    }

    override fun openSelectContactsScreen(
        singleChoice: Boolean,
        rbListener: RbContactSelectorListener,
        type: RbTypeSelector,
        contacts: List<String?>,
        chatId: Long?
    ) {
        // The listener is stored first; onRbContactsSelected delivers to it and then clears it.
        rbContactSelectorListener = rbListener
        // Resolved by the "ContactSelectorFragmentWithChat" qualifier, with the four parameters in
        // this order.
        router.showFragment(get<RbBaseContactSelectorFragment<*, *, *>>(named("ContactSelectorFragmentWithChat")) {
            parametersOf(
                singleChoice,
                type,
                contacts,
                chatId
            )
        })

    }

    /**
     * Result callbacks notify the stored listener, clear it, and pop one screen through the
     * router.
     */
    override fun onRbParticipantsAccepted() {
        rbParticipantsListener?.onRbParticipantsAccepted()
        rbParticipantsListener = null
        router.goBack()
    }

    override fun onRbOwnerChanged() {
        // onRbOwnerChanged and onRbTransferRightsAccepted share one listener field. Whichever
        // fires first clears it, so a later call on the other reaches no listener.
        rbTransferRightsListener?.onRbOwnerChanged()
        rbTransferRightsListener = null
        router.goBack()
    }

    override fun openSelectAvatarScreen(listener: RbAvatarSelectorListener) {
        // Both avatar overloads open the same gallery fragment in single-select image mode and
        // differ only in which listener field they set. galleryComplete notifies whichever field
        // is set.
        rbAvatarSelectorListener = listener
        val fragment = get<Fragment>(named("GalleryModuleStartFragment")) {
            parametersOf(
                GallerySelectMode.SINGLE,
                GalleryTypeMode.IMAGE
            )
        }
        router.showFragment(fragment)
    }

    override fun doDeleteGroupAndLeft() {
        // After the group is deleted and left, navigation goes to the main screen.
        navigator.navigate(Destination.MainScreen())
    }

    override fun onRbTransferRightsAccepted() {
        rbTransferRightsListener?.onRbTransferRightsAccepted()
        rbTransferRightsListener = null
        router.goBack()
    }

    override fun openTransferRightsScreen(
        chatId: Long,
        ownerMsisdn: List<String>,
        administratorsMsisdn: List<String>,
        participantsMsisdn: List<String>,
        rbTransferRightsListener: RbTransferRightsListener
    ) {
        // This field is the one read by onRbOwnerChanged and onRbTransferRightsAccepted.
        this.rbTransferRightsListener = rbTransferRightsListener
        router.showFragment(get<RbBaseTransferRightsFragment<*, *, *>>() {
            parametersOf(chatId, ownerMsisdn, administratorsMsisdn, participantsMsisdn)
        })
    }

    override fun openRbParticipantsScreen(
        chatId: Long,
        ownerMsisdn: List<String>,
        administratorsMsisdn: List<String>,
        participantsMsisdn: List<String>,
        rbParticipantsListener: RbParticipantsListener
    ) {
        // Read by onRbParticipantsAccepted, which clears it after notifying.
        this.rbParticipantsListener = rbParticipantsListener
        router.showFragment(get<RbBaseParticipantsFragment<*, *, *>>() {
            parametersOf(chatId, ownerMsisdn, administratorsMsisdn, participantsMsisdn)
        })
    }

    /**
     * Role-based variants delegate to the default implementations.
     */
    override fun openRbNotificationsSettingsScreen(scope: ProfileScope) = openNotificationsSettingsScreen(scope)

    override fun openRbSharedFilesScreen(scope: ProfileScope) = openSharedFilesScreen(scope)

    override fun openRbSharedContentScreen(scope: ProfileScope) = openSharedContentScreen(scope)

    /**
     * Opens the same background selector fragment as openChatBackgroundSelectorScreen.
     */
    override fun openRbChatBackgroundSelectorScreen(scope: ProfileScope) {
        router.showFragment(get<ChatBackgroundSelectorBaseFragment<*, *, *>> { parametersOf(scope) })
    }

    override fun onContactsSelected(contacts: List<ContactsItem>, initialContacts: List<ContactsItem>) {
        contactSelectorListener?.onContactsSelected(contacts, initialContacts)
        contactSelectorListener = null
        // Goes back through onBackPressed rather than router.goBack, so the tag checks there run
        // first.
        onBackPressed()
    }

    override fun openSelectContactsScreen(listener: ContactSelectorListener, selectedItemsMsisdn: List<String>) {
        contactSelectorListener = listener
        // The "ContactSelectorFragment" definition gets two false booleans followed by the
        // preselected msisdns, in that order.
        val fragment = get<Fragment>(named("ContactSelectorFragment")) {
            parametersOf(
                false,
                false,
                selectedItemsMsisdn
            )
        }
        router.showFragment(fragment)
    }

    override fun onRbContactsSelected(contacts: List<ContactsItemModel>, type: RbTypeSelector) {
        rbContactSelectorListener?.onRbContactsSelected(contacts, type)
        rbContactSelectorListener = null
        router.goBack()
    }

    override fun openSelectAvatarScreen(listener: AvatarSelectorListener) {
        avatarSelectorListener = listener
        val fragment = get<Fragment>(named("GalleryModuleStartFragment")) {
            parametersOf(
                GallerySelectMode.SINGLE,
                GalleryTypeMode.IMAGE
            )
        }
        router.showFragment(fragment)
    }

    override fun openViewerMultiImageScreen(chatId: Long, messageId: Long?) {
        // Without a message id, an error toast is shown and no viewer is opened.
        if (messageId == null) {
            showLongToast(R.string.error)
            return
        }
        navigateToViewerMultiImageScreen(chatId, messageId)
    }

    override fun forwardMessages(forwardingMessages: java.util.ArrayList<ForwardingMessageContentDto>) {
        navigator.navigate(Destination.TorronorForwardScreen(forwardingMessages = forwardingMessages))
    }

    override fun shareMessageFile(message: Message) {
        MessageContentUtils.shareMessageFile(this, message)
    }

    override fun shareMessageLink(message: Message) {
        MessageContentUtils.shareMessageLink(this, message)
    }

    override fun shareMessageFiles(messages: List<Message>) {
        MessageContentUtils.shareMessageFiles(this, messages)
    }

    override fun shareMessageLinks(messages: List<Message>) {
        MessageContentUtils.shareMessageLinks(this, messages)
    }

    override fun shareMessageFile(chatId: Long, messageId: Long) {
        // Loads the message on an io thread and shares its file on the main thread. On failure, an
        // error toast is shown and the error is logged. The subscription is tracked in
        // disposables, so a pause cancels it.
        messageProvider.getMessageWithChatMessageId(chatId, messageId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                showLongToast(R.string.error)
                Timber.e(it)
            }, onSuccess = {
                MessageContentUtils.shareMessageFile(this, it)
            })
            .addTo(disposables)
    }

    private fun navigateToViewerMultiImageScreen(chatId: Long, messageId: Long) {
        // Same duplicate guard as openSharedContentScreen, using the tag that onBackPressed pops
        // first.
        if (supportFragmentManager.findFragmentByTag("MultiItemViewerFragment") != null) return
        router.showFragment(getMultiViewerFragment(chatId, messageId))
    }

    private fun getMultiViewerFragment(chatId: Long, messageId: Long): Fragment {
        // Resolved by the "MultiItemViewerFragment" qualifier with chatId then messageId.
        return get<Fragment>(named("MultiItemViewerFragment")) {
            parametersOf(
                chatId,
                messageId
            )
        }
    }

    private fun getSharedContentFragment(scope: ProfileScope): Fragment {
        return get<Fragment>(named("SharedContentFragment")) { parametersOf(scope) }
    }

    override fun openVideo(file: SharedFile.Video) {
        toast("Open Video with url ${file.fileUrl}")
    }

    override fun openGallery(file: SharedFile.Image) {
        toast("Open Gallery with image ${file.imageUrl}")
    }

    override fun galleryComplete(mediaFiles: List<MediaDTO>) {
        // Only the first media file is used. If the list is empty or that file has no imageUri, no
        // listener is notified and both listener fields stay set.
        mediaFiles.getOrNull(0)?.let {
            it.imageUri?.toString()?.let { imageUri ->
                rbAvatarSelectorListener?.onAvatarSelected(imageUri)
                rbAvatarSelectorListener = null
                avatarSelectorListener?.onAvatarSelected(imageUri)
                avatarSelectorListener = null
            }
        }
        // The router goes back twice whether or not an avatar was delivered.
        router.goBack()
        router.goBack()
    }

    override fun galleryStartFirstScreen() {
    }

    override fun onBackPressed() {
        // Order matters: an open viewer is popped first, then shared content, and only when
        // neither is present does the router go back.
        if (popFragment("MultiItemViewerFragment")) return
        if (popFragment("SharedContentFragment")) return
        finishContactActivity()
    }

    /**
     * The lookup and pop use fragmentManager, which TorronorBaseActivity makes the
     * supportFragmentManager that the show guards use.
     * When the tag is found, popBackStackImmediate pops the top back-stack entry, whichever it is.
     * With no manager, the result is false and the caller falls through.
     */
    private fun popFragment(tag: String): Boolean = fragmentManager?.let {
        if (it.findFragmentByTag(tag) != null) {
            it.popBackStackImmediate()
            true
        } else false
    } ?: false

    private fun finishContactActivity() {
        router.goBack()
    }

    private fun openChat(msisdn: String, gsm: Boolean, inviteMsg: Boolean = false) {
        // Asks ChatInteractor for a private chat with the number and navigates to the resulting
        // chat id with the gsm and invite flags. A BadRequest error gets its own toast and any
        // other error gets the generic one; both are logged.
        val disposable = get<ChatInteractor>()
            .createPrivateChat(msisdn)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ chatId ->
                navigator.navigate(Destination.ChatScreen(chatId, startWithGsmMsg = gsm, startWithInviteMsg = inviteMsg))
            }, { error ->
                if (error is TorronorException.BadRequest) {
                    toast(R.string.error_opening_chat_withyou)
                } else {
                    toast(R.string.error_opening_chat)
                }
                Timber.d(error)
            })

        // this. is needed because the local val named disposable shadows the field of the same
        // name.
        this.disposable += disposable
    }

    private fun doTheCall(msisdn: String, video: Boolean, gsmCall: Boolean) {

        // Audio recording and audio settings permissions are always requested, and the camera is
        // added for video. A video call therefore asks for three permissions and a voice call for
        // two.
        val permissions = mutableListOf<String>().apply {
            add(Manifest.permission.RECORD_AUDIO)
            add(Manifest.permission.MODIFY_AUDIO_SETTINGS)

            if (video) {
                add(Manifest.permission.CAMERA)
            }
        }

        // On acceptance the call starts with the same arguments. On denial only a toast is shown.
        RuntimePermission.askPermission(this, *permissions.toTypedArray())
            .onAccepted {
                startCall(msisdn, video, gsmCall)
            }.onDenied {
                toast("Need permissions to make call")
            }.ask()

    }

    @Suppress("unused")
    private fun createPrivateChat(chatId: Long, title: String, msisdn: String): ChatInfo {
        return ChatInfo(
            chatId = chatId,
            chatType = ChatType.PRIVATE,
            chatTitle = title,
            participantsMsisdn = listOf(msisdn),
        )
    }

}
