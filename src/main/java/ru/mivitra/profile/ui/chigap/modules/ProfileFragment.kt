/*
 * Shows the profile settings screen: name, phone number, avatar, app version, password status and
 * switches for saving to the gallery and GSM routing. The view model's mediatorStates LiveData is
 * observed, and each state is passed to a matching render method. Taps go to the view model, the
 * navigators, the routers or bottom-sheet dialogs. onActivityCreated wires the toolbar, views,
 * observer, receiver, listeners and avatar loader in that order. onStart registers the avatar
 * broadcast receiver and loads the avatar, and onStop unregisters it. A new avatar URI from the
 * arguments is sent to UpdateAvatarService, and its result comes back as a broadcast that
 * UpdateAvatarReceiver renders.
 */
package ru.mivitra.profile.ui.chigap.modules

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import ru.mivitra.torronor.appbase.navigation.Destination
import ru.mivitra.torronor.appbase.ui.TorronorBaseActivity
import ru.mivitra.torronor.appbase.viewmodel.SystemSettingsViewModel
import ru.mivitra.torronor.lib.android.utils.permissions.PermissionUtils
import ru.mivitra.torronor.shared.android.avatar.AvatarLoader
import ru.mivitra.torronor.shared.android.avatar.AvatarLoaderStrategy
import ru.mivitra.torronor.shared.android.view.utils.AlertDialogUtils
import ru.mivitra.torronor.shared.android.view.utils.createErrorSnackbar
import ru.mivitra.torronor.shared.android.view.utils.createSnackbar
import ru.mivitra.torronor.shared.android.view.utils.setVisible
import ru.mivitra.profile.domain.core.TorronorProfileComponent
import ru.mivitra.profile.domain.data.UpdateAvatarMonitor
import ru.mivitra.profile.domain.services.UpdateAvatarService
import ru.mivitra.profile.navigation.ProfileNavigator
import ru.mivitra.profile.ui.chigap.R
import ru.mivitra.profile.ui.chigap.bottomsheet.AvatarBottomDialog
import ru.mivitra.profile.ui.chigap.bottomsheet.TechSupportBottomSheet
import ru.mivitra.profile.ui.chigap.databinding.MpFragmentProfileBinding
import ru.mivitra.profile.ui.chigap.mvvm.MvvmView
import ru.mivitra.registration.ui.chigap.router.AuthRouter
import ru.mivitra.settings.modules.base.navigation.SettingsNavigator
import ru.mivitra.settings.modules.blocking.ui.chigap.ui.BlockingFragment
import ru.mivitra.settings.modules.language.ui.chigap.ui.LanguageFragment
import ru.mivitra.shared.android.router.Router
import ru.mivitra.shared.android.utils.hideKeyboard
import ru.mivitra.shared.android.utils.setOnClick
import ru.mivitra.shared.android.utils.showKeyboard
import ru.mivitra.shared.android.utils.toast
import timber.log.Timber

/**
 * Implementing MvvmView means render takes nullable ProfileViewState values, and a null state is
 * ignored.
 */
class ProfileFragment : Fragment(), MvvmView<ProfileViewState?> {

    companion object {
        private const val TAG = "Profile/F"

        /**
         * A non-null uri makes the first onStart upload it as the new avatar, through loadAvatar.
         * A null uri is stored as well, and loadAvatar treats it as "no new avatar".
         */
        fun newInstance(uri: Uri? = null): ProfileFragment {
            val fragment = ProfileFragment()
            fragment.arguments = bundleOf("ru.torronor.profile.ARG_KEY_NEW_AVATAR_URI" to uri)
            return fragment
        }
    }

    /**
     * Holds the binding only between onCreateView and onDestroyView. The binding getter throws
     * outside that window, which is why delayed callbacks check _binding first.
     */
    private var _binding: MpFragmentProfileBinding? = null
    private val binding get() = _binding!!

    // Read from the arguments each time: loadAvatar removes it once handed to the service.
    private val newAvatarUri: Uri? get() = arguments?.getParcelable("ru.torronor.profile.ARG_KEY_NEW_AVATAR_URI")

    /**
     * Captured in onPrepareOptionsMenu and used by the name-editing methods. They run only from
     * menu items, so the menu is set by then.
     */
    private lateinit var profileMenu: Menu
    private lateinit var torronorBaseActivity: TorronorBaseActivity
    /**
     * Injected lazily with the current activity as a parameter, so the first access must happen
     * while the fragment is attached.
     */
    private val router: Router by inject { parametersOf(activity) }
    private val authRouter: AuthRouter by inject { parametersOf(activity) }

    private var updateAvatarReceiver: UpdateAvatarReceiver? = null

    private var snackbar: Snackbar? = null

    private val viewModel: ProfileViewModel by viewModel()
    private val systemSettingsViewModel: SystemSettingsViewModel by viewModel()

    private val navigator: ProfileNavigator by inject { parametersOf(activity) }
    private val settingsNavigator: SettingsNavigator by inject { parametersOf(activity) }

    /**
     * Resolved eagerly from Koin when the fragment object is constructed, not on first use.
     */
    private val componentConfig: TorronorProfileComponent.Config = getKoin()
        .get()

    private var avatarLoader: AvatarLoader? = null
    /**
     * Filled from each DataState. The password button does nothing until both msisdn and number
     * are non-null.
     */
    private var msisdn: String? = null
    private var number: String? = null
    private var uid: String? = null

    /**
     * Built lazily with requireContext() on first use, which is a click while attached, so the
     * context is available.
     */
    private val bottomAvatarDialog: AvatarBottomDialog by lazy { AvatarBottomDialog( requireContext()) }
    private val techSupportDialog: TechSupportBottomSheet by lazy { TechSupportBottomSheet(requireContext()) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must be a TorronorBaseActivity; any other host fails here with
        // ClassCastException.
        torronorBaseActivity = context as TorronorBaseActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        Timber.tag(TAG).v("onCreateView()")
        _binding = MpFragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Timber.tag(TAG).v("onActivityCreated()")
        // Order matters: the observer needs viewLifecycleOwner, and the receiver object must exist
        // before onStart registers it. The avatar loader is created before onStart, so avatar
        // states rendered from onStart find a loader.
        initToolbar()
        initViews()
        initReducer()
        initBroadcastReceivers()
        initListeners()
        initAvatarLoader()
    }

    override fun onStart() {
        super.onStart()
        Timber.tag(TAG).v("onStart()")
        // Registered before loadAvatar starts the service, so a completion broadcast sent while
        // the fragment is started is not missed.
        registerBroadcastReceivers()

        loadAvatar()
        viewModel.onStart(requireContext())

        // The version name comes from a Koin string qualified "MainApplicationVersionName". It is
        // refreshed on every start.
        binding.versionTextView.text = requireActivity().getString(
            R.string.app_current_version,
            getKoin().get<String>(named("MainApplicationVersionName"))
        )
    }

    override fun onStop() {
        // Pairs with the registration in onStart. Broadcasts sent while stopped are lost, and the
        // next onStart recovers through UpdateAvatarMonitor.isUpdating or viewModel.loadAvatar.
        unregisterBroadcastReceivers()

        super.onStop()
    }

    override fun onDestroyView() {
        // Must run before _binding is cleared, because removing the pending runnable goes through
        // binding.gsmToSipSwitch.
        clearGsmForwardingPostRunnable()
        avatarLoader = null

        _binding = null
        // Hides the stored error snackbar so it does not stay on screen after the view it was
        // attached to is gone.
        snackbar?.setVisible(false)
        snackbar = null
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes any items already in the menu, so only the profile menu is shown.
        menu.clear()
        
        // Only the support-library MenuBuilder exposes setOptionalIconsVisible, which shows item
        // icons in the overflow list.
        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }
        inflater.inflate(R.menu.mp_profile_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Each time the menu is prepared, the done item starts hidden. runChangeNameAction shows
        // it when editing begins.
        menu.findItem(R.id.edit_name_done).isVisible = false
        profileMenu = menu
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Up navigation is consumed here. The other handled items still return the superclass
        // result after acting.
        if (id == android.R.id.home) {
            activity?.onBackPressed()
            return true
        }

        if (id == R.id.edit_name_done) {
            changeNameDone()
        } else if (id == R.id.edit_name) {
            runChangeNameAction()
        } else if (id == R.id.logout) {
            // Logout needs confirmation. On success the view model's LogOutState reaches
            // renderLogOutState, which finishes navigation.
            AlertDialogUtils.showAlertDialog(
                this,
                R.string.mp_fragment_profile_logout_dialog_title,
                R.string.mp_fragment_profile_logout_dialog_message,
                R.string.mp_fragment_profile_logout_dialog_yes,
                R.string.mp_fragment_profile_dialog_item_cancel,
                { _, _ -> viewModel.logoutAccount() },
                { dialog, _ -> dialog.dismiss() }
            )
        } else if (id == R.id.delete_account) {
            // Deleting the account follows the same confirm-then-call pattern; the negative button
            // only dismisses the dialog.
            AlertDialogUtils.showAlertDialog(
                this,
                R.string.mp_fragment_profile_remove_dialog_title,
                R.string.mp_fragment_profile_remove_dialog_message,
                R.string.mp_fragment_profile_remove_dialog_yes,
                R.string.mp_fragment_profile_dialog_item_cancel,
                { _, _ -> viewModel.removeAccount() },
                { dialog, _ -> dialog.dismiss() }
            )
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initToolbar() {
        // Assumes an AppCompatActivity host. After setSupportActionBar the support action bar is
        // non-null, which the `!!` below relies on.
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(binding.profileToolbar)
        activity.supportActionBar!!.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(true)
            title = requireContext().getString(R.string.fragment_settings_toolbar_title)
        }
        // Without this call, the fragment's options-menu callbacks are not invoked.
        setHasOptionsMenu(true)
    }

    private fun initViews() {
        // Read once per view creation. A password set elsewhere appears only after the view is
        // recreated.
        val passwordIsSet = systemSettingsViewModel.getPasswordIsSetFlag()
        binding.passwordStatusTv.text = resources.getString(
            if (passwordIsSet) R.string.mp_fragment_profile_menu_item_password_status_set
            else R.string.mp_fragment_profile_menu_item_password_status_not_set
        )

        // Feature flags from the component config: allowSetAvatar hides the avatar button, and
        // allowChangeName false strips the name's compound drawables.
        with(componentConfig) {
            binding.profileSelectAvatarFab.visibility = if (allowSetAvatar) View.VISIBLE else View.GONE
            if (!allowChangeName) {
                binding.nameTextView.setCompoundDrawables(null, null, null, null)
            }
        }
    }

    private fun initReducer() {
        // Attaches only when nothing observes yet. The observer is tied to viewLifecycleOwner, so
        // it is removed when the view is destroyed, and a recreated view attaches again and
        // receives the latest state.
        viewModel.mediatorStates.also { states ->
            if (!states.hasObservers()) {
                states.observe(viewLifecycleOwner, Observer {
                    render(states.value)
                })
            }
        }
    }

    private fun initBroadcastReceivers() {
        // A new receiver object per view creation. Registration happens only between onStart and
        // onStop.
        updateAvatarReceiver = UpdateAvatarReceiver()
    }

    private fun registerBroadcastReceivers() {
        registerUpdateAvatarReceiver()
    }

    private fun unregisterBroadcastReceivers() {
        unregisterUpdateAvatarReceiver()
    }

    private fun registerUpdateAvatarReceiver() {
        // Only broadcasts with this action match. On API 33 and above, RECEIVER_NOT_EXPORTED keeps
        // broadcasts from other apps out; older versions register without the flag.
        val intentFilter = IntentFilter("ru.torronor.profile.ACTION_AVATAR_UPDATED")
        activity?.let {
            if (Build.VERSION.SDK_INT >= 33) it.registerReceiver(updateAvatarReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED) else it.registerReceiver(updateAvatarReceiver, intentFilter)
        }
    }

    private fun unregisterUpdateAvatarReceiver() {
        // Must use the same instance that was registered. Unregistering an instance that was never
        // registered throws IllegalArgumentException.
        activity?.unregisterReceiver(updateAvatarReceiver)
    }

    private fun initListeners() {
        binding.ringtoneButton.setOnClick {
            navigator.profileSelectedNotificationsScreen()
        }

        
        binding.languageButton.setOnClick {
            router.showFragment(LanguageFragment())
        }

        binding.blockedButton.setOnClick {
            router.showFragment(BlockingFragment())
        }

        binding.supportCallButton.setOnClick {
            // Both support options are passed as function references, and the dialog calls
            // whichever one the user picks.
            techSupportDialog.show(::onSupportOnlineConsult, ::onSupportFreeCall)
        }

        binding.passwordButton.setOnClick {
            
            // Taps before the first DataState arrives do nothing, because number and msisdn are
            // still null.
            if (number != null && msisdn != null) {
                authRouter.navigateToCreatePasswordScreen(true, number!!, msisdn!!, "")
            }
        }

        binding.saveToGalleryButton.setOnClickListener {
            // Sends the inverse of the current switch state without flipping the switch. The
            // switch changes only when SetSaveToGalleryState or ErrorSaveToGalleryState arrives;
            // the error case restores previousState.
            viewModel.onSaveToGalleryModeChange(!binding.saveToGallerySwitch.isChecked)
        }

        binding.gsmToSipButton.setOnClickListener {
            // The click can arrive after the view is torn down, so it stops here before touching
            // the binding.
            if (_binding == null) return@setOnClickListener

            // renderGsmRouting disables the switch during the lock period. Taps in that window
            // only show a "wait" toast.
            if (binding.gsmToSipSwitch.isEnabled) {
                viewModel.onGsmRoutingModeChange(
                    isEnable = !binding.gsmToSipSwitch.isChecked,
                    context = requireContext()
                )
            } else {
                toast(R.string.toast_wait_a_bit, Toast.LENGTH_SHORT)
            }

        }

        binding.profileSelectAvatarFab.setOnClick {
           // The bottom sheet gets two actions: open the camera screen, or open the gallery after
           // the permission check.
           bottomAvatarDialog.show(
                listOf(
                    ::profileSelectCameraScreen,
                    ::checkPermissionGallery
                )
            )            
        }
    }

    internal fun profileSelectCameraScreen() {
        navigator.profileSelectCameraScreen()
    }

    /**
     * Results for request code 201 come from checkPermissionGallery. A full grant opens the avatar
     * picker, and every other outcome, including other request codes, shows the deny dialog.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Timber.tag(TAG).v("onRequestPermissionsResult($requestCode, $permissions, $grantResults)")
        if (isAllowedReadExternalStoragePermission(requestCode, grantResults)) {
            navigator.profileSelectAvatarScreen()
        } else {
            PermissionUtils.showPermissionDenyDialog(this)
        }
    }

    private fun isAllowedReadExternalStoragePermission(requestCode: Int, grantResults: IntArray): Boolean {
        // Permission counts as granted only for request code 201 with all results
        // PERMISSION_GRANTED. Anything else, including an empty array, falls through to the deny
        // dialog.
        return requestCode == 201 &&
                grantResults.isNotEmpty() &&
                grantResults.all { it == PackageManager.PERMISSION_GRANTED }
    }

    internal fun checkPermissionGallery() {
        // If all read-media permissions are already granted, the picker opens directly. Otherwise
        // a rationale dialog requests them with code 201, which
        // isAllowedReadExternalStoragePermission checks.
        if (PermissionUtils.isAllPermissionsGranted(PermissionUtils.allReadMediaPermissions(), requireContext())) {
            navigator.profileSelectAvatarScreen()
        } else {
            PermissionUtils.showRequestPermissionAccessDialog(
                fragment = this,
                title = R.string.empty,
                message = R.string.request_external_storage_access,
                positiveBtnRes = R.string.request_external_storage_access_provide,
                negativeBtnRes = R.string.request_external_storage_access_deny,
                permissions = PermissionUtils.allReadMediaPermissions(),
                requestCode = 201
            )
        }
    }

    /**
     * Three paths. With a pending URI from newInstance, it shows progress, starts the upload
     * service and removes the argument, so a later onStart does not upload again. Without one, it
     * keeps showing progress if UpdateAvatarMonitor reports an upload in progress; otherwise it
     * asks the view model to load the current avatar.
     */
    private fun loadAvatar() {
        Timber.tag(TAG).d("loadAvatar(): newAvatarUri=$newAvatarUri")
        if (newAvatarUri != null) {
            renderLoadingState()

            val intent = Intent(context, UpdateAvatarService::class.java)
            // newAvatarUri is a getter, so it cannot be smart-cast. The `!!` relies on the null
            // check just above, and the argument is removed only after this call.
            activity?.startService(intent.putExtra("ru.torronor.profile.ARG_KEY_UPDATE_AVATAR_URI", newAvatarUri!!))
            arguments?.remove("ru.torronor.profile.ARG_KEY_NEW_AVATAR_URI")
        } else {
            if (UpdateAvatarMonitor.isUpdating) {
                renderLoadingState()
            } else {
                viewModel.loadAvatar()
            }
        }
    }

    /**
     * The name text is updated at once, before the view model confirms. A later UpdateNameState
     * sets the name again and shows a confirmation snackbar.
     */
    private fun changeNameDone() {
        val newName = binding.nameEditTextView.text.toString()
        viewModel.changeName(newName)

        binding.nameEditTextView.visibility = View.GONE
        binding.nameEditTextView.hideKeyboard()

        binding.nameTextView.text = newName
        binding.nameTextView.visibility = View.VISIBLE

        // Restores the normal menu: done is hidden, and edit, logout and delete are shown again.
        profileMenu.close()
        profileMenu.findItem(R.id.edit_name_done).isVisible = false
        profileMenu.findItem(R.id.edit_name).isVisible = true
        profileMenu.findItem(R.id.logout).isVisible = true
        profileMenu.findItem(R.id.delete_account).isVisible = true
    }

    /**
     * The inverse of changeNameDone: the label is swapped for a pre-filled editor, and every
     * action except done is hidden, so the edit must be confirmed before other menu actions.
     */
    private fun runChangeNameAction() {
        val name = binding.nameTextView.text.toString()
        binding.nameTextView.visibility = View.GONE

        binding.nameEditTextView.setText(name)
        binding.nameEditTextView.visibility = View.VISIBLE
        binding.nameEditTextView.showKeyboard()

        profileMenu.findItem(R.id.edit_name_done).isVisible = true
        // Keeps the done action in the toolbar instead of the overflow list.
        profileMenu.findItem(R.id.edit_name_done).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        profileMenu.findItem(R.id.edit_name).isVisible = false
        profileMenu.findItem(R.id.logout).isVisible = false
        profileMenu.findItem(R.id.delete_account).isVisible = false
    }

    private fun initAvatarLoader() {
        // The loader is bound to the avatar view, with a placeholder drawable, fade-in and a Glide
        // request manager tied to this fragment. It is cleared in onDestroyView, and later avatar
        // renders skip loading through the safe calls.
        avatarLoader = AvatarLoader(binding.avatarImageView)
            .setStrategy(AvatarLoaderStrategy.IMAGE_URI_THEN_TEXT_THEN_PLACEHOLDER)
            .setPlaceholderRes(R.drawable.profile_avatar_placeholder)
            .setFadeEnabled(true)
            .setGlideRequestManager(Glide.with(this))
    }

    
    override fun render(state: ProfileViewState?) {
        Timber.tag(TAG).v("render(): $state")
        
        when(state) {
            null -> Unit
            is ProfileViewState.ErrorState -> renderErrorState(state)
            is ProfileViewState.ErrorMessageState -> renderErrorMessageState(state)
            is ProfileViewState.DataState -> renderDataState(state)
            is ProfileViewState.UpdateNameState -> renderUpdateNameState(state)
            is ProfileViewState.LoadingState -> renderLoadingState()
            is ProfileViewState.UpdateAvatarState -> renderUpdateAvatarState(state)
            is ProfileViewState.LogOutState -> renderLogOutState()
            is ProfileViewState.OrganizationState -> renderOrganizationState(state)
            is ProfileViewState.ChangingSaveToGalleryState -> renderChangingSaveToGalleryState()
            is ProfileViewState.SetSaveToGalleryState -> renderSetSaveToGalleryState(state)
            is ProfileViewState.ErrorSaveToGalleryState -> renderErrorSaveToGalleryState(state)
            is ProfileViewState.HideSnackbar -> renderHideSnackbar()
            is ProfileViewState.GsmRoutingState -> renderGsmRouting(state)
        }
    }

    private fun renderGsmRouting(state: ProfileViewState.GsmRoutingState) {
        // When utilize() returns a non-null error, its message is shown in the
        // error_and_explanation format.
        state.lastError?.utilize()?.also { showSnackbar(requireContext().getString(R.string.error_and_explanation, it.message)) }
        // A null enabled value means the state is still pending: only the progress bar is shown,
        // and the lock handling below is skipped.
        if (state.enabled == null) {
            binding.gsmToSipProgressBar.visibility = View.VISIBLE
            return
        } else {
            binding.gsmToSipProgressBar.visibility = View.INVISIBLE
            binding.gsmToSipSwitch.isChecked = state.enabled

        }

        // The switch stays locked until unlockAtMs, then gets re-enabled by a delayed runnable
        var timeToUnlock = state.unlockAtMs - System.currentTimeMillis()
        // For example, unlockAtMs = now + 3000 gives 3000, so the switch is disabled and a
        // runnable re-enables it after 3 s. A deadline in the past gives a negative value, clamped
        // to 0, so the switch is enabled at once.
        if (timeToUnlock < 0) timeToUnlock = 0
        if (timeToUnlock == 0L) {
            binding.gsmToSipSwitch.isEnabled = true
        } else {
            binding.gsmToSipSwitch.isEnabled = false
            // Removes any earlier runnable, so only the latest deadline re-enables the switch.
            clearGsmForwardingPostRunnable()
            gsmForwardingPostRunnable = Runnable {
                // Returns if the view is already gone when the delay ends.
                if (_binding == null) return@Runnable
                binding.gsmToSipSwitch.isEnabled = true
            }
            binding.gsmToSipSwitch.postDelayed(gsmForwardingPostRunnable, timeToUnlock)
        }
    }

    /**
     * Remembers the last posted unlock runnable so it can be removed later. Removing a runnable
     * that has already run does nothing.
     */
    private var gsmForwardingPostRunnable: Runnable? = null

    private fun clearGsmForwardingPostRunnable() {
        // Reads the binding, so it throws once _binding is null. onDestroyView calls it before
        // clearing the binding.
        gsmForwardingPostRunnable?.also(binding.gsmToSipSwitch::removeCallbacks)
    }

    private fun renderErrorState(state: ProfileViewState.ErrorState) {
        Timber.tag(TAG).v("renderErrorState()")
        // Error states hide the main progress bar that renderLoadingState shows.
        binding.progressBar.visibility = View.GONE

        showSnackbar(state.resIdText)
    }

    private fun renderErrorMessageState(state: ProfileViewState.ErrorMessageState) {
        Timber.tag(TAG).v("renderErrorMessageState()")
        binding.progressBar.visibility = View.GONE

        // A null message only hides progress; no snackbar is shown.
        state.message?.let(::showSnackbar)
    }
    
    private fun renderDataState(state: ProfileViewState.DataState) {
        Timber.tag(TAG).v("renderDataState()")
        // Caches the identifiers for the password button. The phone field shows number, not
        // msisdn.
        msisdn = state.msisdn
        number = state.number
        uid = state.uid

        binding.nameTextView.text = state.name
        binding.phonenumber.text = state.number

    }

    private fun renderOrganizationState(state: ProfileViewState.OrganizationState) {
        Timber.tag(TAG).v("renderOrganizationState($state)")

    }
    
    private fun renderLogOutState() {
        Timber.tag(TAG).v("renderLogOutState()")
        // The view model emits this state after a logout request; navigation away is left to the
        // navigator.
        navigator.profileLogOutComplete()
    }
    
    private fun renderUpdateNameState(state: ProfileViewState.UpdateNameState) {
        Timber.tag(TAG).v("renderUpdateNameState()")
        binding.nameTextView.text = state.name
        // This snackbar is not stored in the snackbar field, so renderHideSnackbar and
        // onDestroyView do not affect it.
        binding.rootView.createSnackbar(R.string.mp_fragment_profile_message_done).show()
    }
    
    private fun renderUpdateAvatarState(state: ProfileViewState.UpdateAvatarState) {
        Timber.tag(TAG).v("renderUpdateAvatarState()")
        // Ends the progress that renderLoadingState started when the upload began.
        binding.progressBar.visibility = View.GONE
        avatarLoader
            ?.setImageUri(state.uri.toString())
            ?.load()
    }
    
    private fun renderLoadingState() {
        Timber.tag(TAG).v("renderUpdateAvatarState()")
        binding.progressBar.visibility = View.VISIBLE
    }
    
    private fun renderChangingSaveToGalleryState() {
        binding.saveToGalleryProgressBar.visibility = View.VISIBLE
    }
    
    private fun renderSetSaveToGalleryState(state: ProfileViewState.SetSaveToGalleryState) {
        binding.saveToGalleryProgressBar.visibility = View.INVISIBLE
        // A successful change sets the switch to the confirmed value and hides its own progress
        // bar.
        binding.saveToGallerySwitch.isChecked = state.isEnable
    }
    
    private fun renderErrorSaveToGalleryState(state: ProfileViewState.ErrorSaveToGalleryState) {
        binding.saveToGalleryProgressBar.visibility = View.INVISIBLE
        // A failed change puts the switch back to the value it had before the tap.
        binding.saveToGallerySwitch.isChecked = state.previousState
    }
    
    private fun onSupportOnlineConsult() {
        // Goes through the host activity's navigator with an app package, a fallback link and
        // parameters, all read from string resources.
        torronorBaseActivity.navigator.navigate(
            Destination.OpenApp(
                packageName = resources.getString(R.string.mp_fragment_profile_support_dialog_action_link_telegram_app),
                linkToApp = resources.getString(R.string.mp_fragment_profile_support_dialog_action_link_telegram_web),
                params = resources.getString(R.string.mp_fragment_profile_support_dialog_action_link_telegram_app_param)
            )
        )
    }
    
    private fun onSupportFreeCall() {
        settingsNavigator.settingsStartSupportCallScreen()
    }
    
    private fun renderHideSnackbar() {
        // Hides only the error snackbar kept by showSnackbar.
        snackbar?.setVisible(false)
    }

    private fun showSnackbar(text: String) {
        // createErrorSnackbar may return null, in which case nothing is shown and the field
        // becomes null. The close action asks the view model to hide the snackbar.
        snackbar = binding.rootView.createErrorSnackbar(text, ru.mivitra.registration.ui.chigap.R.string.close_x) { viewModel.hideSnackbar() }?.also { it.setVisible(true) }
    }

    private fun showSnackbar(res: Int) {
        // The same as the String overload, but takes a string resource id.
        snackbar = binding.rootView.createErrorSnackbar(res, ru.mivitra.registration.ui.chigap.R.string.close_x) { viewModel.hideSnackbar() }?.also { it.setVisible(true) }
    }
    
    
    /**
     * An inner class, so it can call the fragment's render methods directly. It updates the avatar
     * without going through the view model's state stream.
     */
    inner class UpdateAvatarReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Timber.tag(TAG).v("UpdateAvatarReceiver -> onReceive()")
            // Null intents and other actions are ignored.
            if (intent == null || isNotValidBroadcast(intent)) {
                return
            }
            
            val uri = intent.getParcelableExtra<Uri>("ru.torronor.profile.ARG_KEY_UPDATE_AVATAR_URI")
            // A matching broadcast without a URI is treated as a failed update and shows the
            // generic error.
            if (uri == null) {
                renderErrorState(ProfileViewState.ErrorState(R.string.error))
            } else {
                renderUpdateAvatarState(ProfileViewState.UpdateAvatarState(uri))
            }
        }
        
        private fun isNotValidBroadcast(intent: Intent) = intent.action != "ru.torronor.profile.ACTION_AVATAR_UPDATED"
    }
}
