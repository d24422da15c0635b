/*
 * Shows a contact's profile and turns taps into navigation, calls and view-model intents. The
 * ProfileFragment base drives the loop. This fragment posts intents: LoadProfileData at start and
 * BlockContact from the block control. render gets each ContactState and updates the views, and
 * onSubscriptionReceived handles one-off events. The first number in the state's metadata serves
 * as the main number for chat, SMS and call actions. The two bottom sheets get this fragment as
 * their target and call back through their listener methods. The avatar loader and list dialog
 * exist only between onViewCreated and onDestroyView.
 */
package ru.mivitra.contactprofile.ui.chigap.presentation.contact

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.CallLogEntry
import ru.mivitra.contactprofile.domain.di.ContactProfileComponent
import ru.mivitra.contactprofile.domain.model.ContactMetaData
import ru.mivitra.contactprofile.domain.model.ContactMetadataBundle
import ru.mivitra.contactprofile.domain.navigation.ContactProfileNavigator
import ru.mivitra.contactprofile.ui.chigap.R
import ru.mivitra.contactprofile.ui.chigap.presentation.ProfileFragment
import ru.mivitra.contactprofile.ui.chigap.presentation.bottomSheet.StartCallBottomSheet
import ru.mivitra.contactprofile.ui.chigap.presentation.bottomSheet.StartWriteBottomSheet
import ru.mivitra.contactprofile.ui.chigap.presentation.contact.mvi.ContactIntent
import ru.mivitra.contactprofile.ui.chigap.presentation.contact.mvi.ContactState
import ru.mivitra.contactprofile.ui.chigap.presentation.contact.mvi.ContactSubscription
import ru.mivitra.contactprofile.ui.chigap.presentation.recycler.CallsAdapter
import ru.mivitra.contactprofile.ui.chigap.presentation.recycler.ContactMetaDataAdapter
import ru.mivitra.contactprofile.ui.chigap.utils.getResTypePhoneNumber
import ru.mivitra.torronor.shared.android.avatar.AvatarLoader
import ru.mivitra.torronor.shared.android.avatar.AvatarLoaderStrategy
import ru.mivitra.torronor.shared.android.view.utils.AlertDialogUtils
import ru.mivitra.torronor.shared.android.view.utils.ListDialog
import ru.mivitra.torronor.shared.android.view.utils.openMap
import ru.mivitra.torronor.shared.android.view.utils.sendEmail
import ru.mivitra.shared.android.utils.getColorCompat
import ru.mivitra.shared.android.utils.init
import ru.mivitra.shared.android.utils.setOnClick
import ru.mivitra.shared.android.utils.toast

/**
 * Implements both bottom-sheet listeners so the sheets, which get this fragment via
 * setTargetFragment, can deliver onCallGsm, onCallChigap, onWriteSms, onWriteChigap and onDismiss
 * here.
 */
class ContactProfileFragment :
    ProfileFragment<ContactIntent, ContactState, ContactSubscription>(ContactIntent.LoadProfileData),
    StartCallBottomSheet.OnItemSelectListener,
    StartWriteBottomSheet.OnItemSelectListener {

    /**
     * Casts the host activity on every access, so it throws when the fragment is detached or the
     * host does not implement ContactProfileNavigator.
     */
    private val navigator: ContactProfileNavigator
        get() = activity as ContactProfileNavigator

    /**
     * Koin's inject is lazy, so the router is built on first use with the navigator and context of
     * that moment; the first use must happen while attached.
     */
    private val callRouter: ContactProfileComponent.CallRouter by inject { parametersOf(navigator, context) }
    private val config: ContactProfileComponent.Config by inject()

    /**
     * Read from config once, on first access, and kept for the fragment's lifetime.
     */
    private val enableSendingToGsmChannel by lazy { config.enableSendingToGsmChannel }
    private val isAvailableVideoCall by lazy { config.isVideoCallsAvailable }

    /**
     * The first callback handles a tap on a metadata row and the second handles its action,
     * routing to onMetadataClick and onMetadataActionClick.
     */
    private val metadataAdapter by lazy { ContactMetaDataAdapter(::onMetadataClick, ::onMetadataActionClick) }
    private val callsAdapter by lazy { CallsAdapter(::onCallClick) }

    private var avatarLoader: AvatarLoader? = null
    private var listDialogManager: ListDialog? = null

    /**
     * Refreshed on each render for the invite button's listener; empty before the first state or
     * when the contact has no msisdn.
     */
    private var contactMsisdn: String = ""

    override fun provideViewModel(): ContactProfileViewModel {
        // The base-class scope is handed to Koin as the view model's construction parameter.
        return getViewModel { parametersOf(scope) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super so binding is ready; initViews reads currentState before any render,
        // which render later corrects.
        initToolbarMenu()
        initViews()
        initListeners()
        initAvatarLoader()

        binding.contactprofileLayoutCallsRv.init(callsAdapter)

        // Created per view and released in onDestroyView, so showChatDialog does nothing outside
        // that window.
        listDialogManager = ListDialog(requireContext())
    }

    override fun onDestroyView() {
        avatarLoader = null
        listDialogManager = null

        // Detaches the RecyclerView from callsAdapter, which is a lazy field living as long as the
        // fragment, so the adapter stops holding the destroyed view.
        binding.contactprofileLayoutCallsRv.adapter = null

        super.onDestroyView()
    }

    private fun initToolbarMenu() {
        // The options menu is requested only when the host has a support action bar; a host that
        // isn't an AppCompatActivity makes the cast throw.
        if ((activity as AppCompatActivity).supportActionBar != null) {
            setHasOptionsMenu(true)
        }
    }

    private fun initViews() {
        // Before the first state arrives, isTorronorUser is false, so the icon starts hidden;
        // render recomputes it.
        binding.contactprofileLayoutVideoCallIv.visibility =
            if (isAvailableVideoCall && currentState.isTorronorUser) View.VISIBLE else View.GONE
    }

    private fun initListeners() {
        binding.contactprofileLayoutFunctionsBlockContainer.setOnClick {
            onUserBlockRequested()
        }

        binding.contactprofileLayoutInviteButton.setOnClick {
            // Prepends a plus to the stored digits, so a msisdn of 992000000000 is sent as
            // +992000000000 together with the invite text.
            navigator.openInviteSmsChatScreen("+$contactMsisdn", getString(R.string.activity_contact_chigap_invite_message))
        }

        binding.contactprofileLayoutVideoCallIv.setOnClick {
            onVideoCallChigap()
        }

        binding.contactprofileLayoutCallIv.setOnClick {
            // When the screen has no optionalId, tapping the call button opens nothing.
            scope.optionalId?.let { showCallSelectionMenu(it) }
        }

        binding.contactprofileLayoutChatIv.setOnClick {
            // The chat sheet offers the chigap option when the screen's id is a full number or the
            // loaded contact is a torronor user.
            val isChigapNumber = isFullChigapNumber(scope.optionalId) || currentState.isTorronorUser
            // Both action buttons are disabled while the sheet is up; the sheet's onDismiss
            // callback enables them again.
            StartWriteBottomSheet.newInstance(isChigapNumber)
                .apply { setTargetFragment(this@ContactProfileFragment, 0) }
                .also { setStartCallAndWriteButtonEnabled(false) }
                .show(requireActivity().supportFragmentManager, "StartWriteBottomSheet")
        }
    }

    private fun initAvatarLoader() {
        avatarLoader = AvatarLoader(binding.contactprofileLayoutPhoto)
            .setStrategy(AvatarLoaderStrategy.IMAGE_URI_THEN_PLACEHOLDER)
            .setPlaceholderRes(R.drawable.stub_avatar)
            .setFadeEnabled(true)
            .setGlideRequestManager(Glide.with(this))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_contact_profile, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.contactprofile_menu_contact_editname -> {
                // The item is consumed even when no contact metadata is loaded yet, in which case
                // nothing opens.
                currentState?.currentMetadata?.contact?.let {
                    navigator.openAndroidEditContactScreen(it.id, it.lookupKey, it.name, it.number)
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun render(state: ContactState) {
        super.render(state)

        binding.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE

        val contact = state.detailedContact.contact
        // A null msisdn is stored as empty so the invite link never contains the text null.
        contactMsisdn = contact.msisdn ?: ""

        val recentCalls = state.detailedContact.calls

        // A contact counts as found if it is a torronor user or the screen id is a full-format
        // number.
        val contactFound = contact.isTorronorUser || isFullChigapNumber(scope.optionalId)
        // The blacklist block needs both the config flag and a found contact.
        val blackListedFeatureAllowed =
            componentConfig.enableBlacklistSettings && contactFound

        // Same rule as initViews, now applied to the freshly loaded contact.
        binding.contactprofileLayoutVideoCallIv.visibility = if (isAvailableVideoCall && contact.isTorronorUser)
            View.VISIBLE
        else
            View.GONE

        toggleContactEdit(state.editContactAllowed)
        // The avatar source falls back in order: actualAvatarUri, then acpPhotoUri, then
        // acpPhotoThumbUri; null is passed when all three are missing.
        avatarLoader
            ?.setImageUri(
                contact.actualAvatarUri
                    ?: contact.acpPhotoUri
                    ?: contact.acpPhotoThumbUri
            )
            ?.load()

        binding.contactprofileLayoutName.setText(contact.displayName)
        // The formatted number is preferred; a null or blank formatted value falls back to the raw
        // msisdn.
        binding.contactprofileLayoutPhoneNumberTv.text =
            state.detailedContact.contact.msisdnFormatted.takeIf { !it.isNullOrBlank() }
                ?: state.detailedContact.contact.msisdn
        binding.contactprofileLayoutTypePhoneNumberTv.text = resources.getString(getResTypePhoneNumber(state.isTorronorUser))
        binding.contactprofileLayoutFunctionsBlockContainer.visibility =
            if (blackListedFeatureAllowed) View.VISIBLE else View.GONE

        if (blackListedFeatureAllowed) {
            renderBlackList(contact.isBlackListed)
        }

        // The invite shows only for a full-format contact number that isn't found. Example: not a
        // torronor user, screen id null, msisdn 992000000000 gives visible. If the screen id were
        // that full number, contactFound would be true and the button hidden.
        binding.contactprofileLayoutInviteButton.visibility = if (!contactFound && isFullChigapNumber(contact.msisdn)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The status needs a found contact, a non-blank msisdn and non-blank status text; a
        // missing msisdn hides it even for a torronor user.
        val isStatusContactVisible = contactFound && !contact.msisdn.isNullOrBlank() && !state.statusText.isNullOrBlank()
        toAssignStatus(isStatusContactVisible, state.statusText, state.statusIconResId)
        renderRecentCallsList(recentCalls)
        toggleViewIfBlock(state.isUserLogged)
        renderBlockingProgressbar(state.isBlockingNow)
        renderMetadataItems(state.currentMetadata)
        renderSharedContent(state.detailedContact.sharedContentCount)
    }

    /**
     * A null input gives false through the null-safe let compared with true. For example,
     * 992000000000 passes, while +992000000000 has 13 characters and fails.
     */
    private fun isFullChigapNumber(msisdn: String?): Boolean {
        // A full number has 12 digits and starts with the 992 prefix
        return msisdn?.let { it.length == 12 && it.startsWith("992") } == true
    }

    private fun toggleContactEdit(editContactAllowed: Boolean) {
        // Does nothing when the toolbar has no menu or the menu lacks the edit item.
        val toolbarEditContactItem = binding.contactprofileLayoutToolbar.menu?.findItem(R.id.contactprofile_menu_contact_editname)
        toolbarEditContactItem?.isVisible = editContactAllowed
    }

    private fun toAssignStatus(isStatusContactVisible: Boolean, statusText: String?, statusIconResId: Int?) {
        binding.contactprofileLayoutStatusText.visibility = if (isStatusContactVisible) View.VISIBLE else View.GONE
        binding.contactprofileLayoutStatusIndicator.visibility = if (isStatusContactVisible) View.VISIBLE else View.GONE

        // When status is visible, the indicator's earlier VISIBLE is reconsidered: with a null
        // icon id the text shows alone and the indicator is hidden.
        if (isStatusContactVisible) {
            binding.contactprofileLayoutStatusText.text = statusText
            if (statusIconResId != null) {
                binding.contactprofileLayoutStatusIndicator.setImageResource(statusIconResId)
            }
            binding.contactprofileLayoutStatusIndicator.visibility = if (statusIconResId != null) View.VISIBLE else View.GONE
        }
    }

    private fun renderRecentCallsList(recentCalls: List<CallLogEntry>) {
        binding.contactprofileLayoutRecentCallsLayout.visibility =
            if (recentCalls.isNotEmpty()) View.VISIBLE else View.GONE
        // Items are replaced even with an empty list, so stale calls don't stay behind the hidden
        // layout.
        callsAdapter.items = recentCalls
    }

    private fun renderBlockingProgressbar(isBlockingNow: Boolean) {
        binding.contactprofileLayoutFunctionsBlockProgressbar.visibility =
            if (isBlockingNow) View.VISIBLE else View.GONE
    }

    private fun renderMetadataItems(metadataBundle: ContactMetadataBundle) {
        // An empty bundle leaves the adapter's previous items untouched.
        if (metadataBundle.size > 0) {
            metadataAdapter.items = metadataBundle
        }
    }

    private fun renderSharedContent(sharedContentCount: Int) {
        binding.contactprofileLayoutSharedContentCount.text = sharedContentCount.toString()
    }

    override fun onSubscriptionReceived(subscription: ContactSubscription) {
        // A load error leaves the screen through a back press; a failed block or unblock only
        // shows a toast and keeps the screen.
        when (subscription) {
            is ContactSubscription.ErrorReceived -> activity?.onBackPressed()
            is ContactSubscription.BlockingFailed -> toast("Blocking/unblocking error")
        }
    }

    private fun renderBlackList(contactBlacklisted: Boolean) {
        // A blacklisted contact shows the remove action in the primary color; otherwise the add
        // action shows in the error accent color, each with its own icon.
        if (contactBlacklisted) {
            binding.contactprofileLayoutFunctionsBlock.setText(R.string.action_profile_remove_blacklist)
            binding.contactprofileLayoutFunctionsBlock.setTextColor(resources.getColorCompat(R.color.primary))
            binding.contactprofileLayoutFunctionsBlock.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unblock, 0, 0, 0)
        } else {
            binding.contactprofileLayoutFunctionsBlock.setText(R.string.action_profile_add_blacklist)
            binding.contactprofileLayoutFunctionsBlock.setTextColor(
                resources.getColorCompat(
                    R.color.textErrorAccentColor
                )
            )
            binding.contactprofileLayoutFunctionsBlock.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_block, 0, 0, 0)
        }
    }

    private fun onMetadataClick(contactMetadata: ContactMetaData) {
        when (contactMetadata) {
            is ContactMetaData.NumberDto -> {
                if (currentState?.isUserLogged == true) return
                // Passes the torronor flag of this specific number so the router can choose the
                // call channel.
                callRouter.call(
                    contactMetadata.value, contactMetadata.isTorronorNumber
                )
            }
            is ContactMetaData.EmailDto -> {
                context?.sendEmail(contactMetadata.value)
            }
            is ContactMetaData.AddressDto -> {
                onMapRequested(contactMetadata.value)
            }
            else -> {}
        }
    }

    private fun onMetadataActionClick(contactMetadata: ContactMetaData) {
        when (contactMetadata) {
            is ContactMetaData.NumberDto -> {
                if (currentState?.isUserLogged == true) return
                // When messaging is available for the number, the action opens the chat-choice
                // dialog; otherwise it falls back to a direct call.
                if (contactMetadata.availableForMessage) {
                    showChatDialog(contactMetadata.value, contactMetadata.isTorronorNumber)
                } else {
                    callRouter.call(
                        contactMetadata.value, contactMetadata.isTorronorNumber
                    )
                }
            }
            is ContactMetaData.AddressDto -> {
                onMapRequested(contactMetadata.value)
            }
            else -> {}
        }
    }

    private fun onCallClick(callLogEntry: CallLogEntry) {
        if (currentState?.isUserLogged == true) return
        // A call-log row opens the same call sheet as the call button, but for the entry's own
        // number.
        showCallSelectionMenu(callLogEntry.msisdn)
    }

    /**
     * Null-safe so callers can use it directly on a nullable currentState: false for a missing
     * state, contact or flag.
     */
    private val ContactState?.isTorronorUser: Boolean
        get() = this?.detailedContact?.contact?.isTorronorUser == true

    private fun showChatDialog(number: String, isTorronorNumber: Boolean) {
        // The GSM option is dropped only when the main number is explicitly marked as a chat bot;
        // a missing main number keeps it.
        val showChatBot = currentState?.getMainNumber()?.isChatBot != true

        // Each entry pairs a label with the action run on selection; a non-torronor chat-bot
        // number yields an empty list.
        val items = ArrayList<Pair<String, Function0<Unit>>>()

        // Order of additions is the order shown in the dialog: torronor first, then GSM.
        if (isTorronorNumber) {
            items += requireContext().getString(R.string.activity_contact_message_via_torronor) to { navigator.openTorronorChatScreen(number) }
        }

        if (showChatBot) {
            // The label stays the same while the target depends on the flag: the in-app GSM chat
            // when enabled, otherwise the system SMS screen.
            items += requireContext().getString(R.string.activity_contact_message_via_gsm) to
                if (enableSendingToGsmChannel) { { navigator.openGsmChatScreen(number) } } else { { navigator.openAndroidSmsScreen(number) } }
        }

        listDialogManager?.show(items)
    }

    private fun onUserBlockRequested() {
        // Confirmation appears only when the contact is known not to be blacklisted. A blacklisted
        // contact or a missing state (null is not false) posts directly. The same BlockContact
        // intent is posted in both paths.
        if (currentState?.detailedContact?.contact?.isBlackListed == false) {
            AlertDialogUtils.showAlertDialog(this, "",
                R.string.message_about_del_chat,
                R.string.message_about_del_chat_pos,
                R.string.message_about_del_chat_neg,
                { _, _ -> postIntent(ContactIntent.BlockContact()) },
                { dialogInterface, _ -> dialogInterface.dismiss() }
            )
        } else {
            postIntent(ContactIntent.BlockContact())
        }
    }

    private fun onMapRequested(address: String) {
        context?.openMap(address)
    }

    override fun onWriteSms() {
        // Uses the main number, not the sheet's number; without a main number nothing opens.
        currentState?.getMainNumber()?.let { number ->
            if (enableSendingToGsmChannel) {
                navigator.openGsmChatScreen(number.value)
            } else {
                navigator.openAndroidSmsScreen(number.value)
            }
        }
    }

    override fun onWriteChigap() {
        // Opens the torronor chat only for a torronor user, even though the sheet may offer the
        // option for a full-format number.
        currentState?.getMainNumber()?.let { number ->
            if (currentState.isTorronorUser) {
                navigator.openTorronorChatScreen(number.value)
            }
        }
    }

    override fun onDismiss() {
        setStartCallAndWriteButtonEnabled(true)
    }

    // The sheet's number is called; a sheet opened without one (an empty screen id) calls the
    // main number.
    override fun onCallGsm(msisdn: String) {
        // Nothing is called when the state has no main number, even if the sheet supplied its own
        // msisdn.
        currentState?.getMainNumber()?.let { number ->
            callRouter.gsmAudioCall(msisdn.ifBlank { number.value })
        }
    }

    override fun onCallChigap(msisdn: String, video: Boolean) {
        currentState?.getMainNumber()?.let { number ->
            if (video) {
                callRouter.ipVideoCall(msisdn.ifBlank { number.value })
            } else {
                callRouter.ipAudioCall(msisdn.ifBlank { number.value })
            }
        }
    }

    private fun showCallSelectionMenu(number: String) {
        // The chigap call option needs a full-format number or a torronor contact; video
        // additionally needs the feature flag.
        val isChigapNumber = isFullChigapNumber(number) || currentState.isTorronorUser
        // Video is offered only when the feature flag is on and the loaded contact is a torronor
        // user, whatever the number passed in.
        val isVideoCall = isAvailableVideoCall && currentState.isTorronorUser

        StartCallBottomSheet.newInstance(isChigapNumber, isVideoCall, number)
            .apply { setTargetFragment(this@ContactProfileFragment, 0) }
            .also { setStartCallAndWriteButtonEnabled(false) }
            .show(requireActivity().supportFragmentManager, "StartCallBottomSheet")
    }

    private fun ContactState?.getMainNumber(): ContactMetaData.NumberDto? {
        // The main number is simply the first entry of the metadata numbers; null when the state,
        // metadata or list is absent or empty.
        return this?.currentMetadata?.numbers?.firstOrNull()
    }

    private fun ContactState?.getMainEmail(): ContactMetaData.EmailDto? {
        return this?.currentMetadata?.emails?.firstOrNull()
    }

    private fun onVideoCallChigap() {
        // The video icon skips the sheet and calls the main number directly.
        currentState?.getMainNumber()?.let { number ->
            callRouter.ipVideoCall(number.value)
        }
    }

    private fun setStartCallAndWriteButtonEnabled(isEnabled: Boolean) {
        binding.contactprofileLayoutChatIv.isEnabled = isEnabled
        binding.contactprofileLayoutCallIv.isEnabled = isEnabled
        // The video button stays disabled whenever the feature flag is off, even when re-enabling
        // the others.
        binding.contactprofileLayoutVideoCallIv.isEnabled = isEnabled && isAvailableVideoCall
    }

    private fun toggleViewIfBlock(isBlock: Boolean) {
    }

    companion object {
        private fun ContactProfileComponent.Config.getAtLeastOneSettingEnabled() =
            enableBlacklistSettings || enableChatBackgroundSettings || enableNotificationSettings

        private var View.isEnabledWithAlpha
            get() = isEnabled
            set(value) {
                isEnabled = value
                alpha = if (value) 1.0f else 0.4f
            }
    }
}
