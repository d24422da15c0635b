/*
 * Hosts the app's main screen: a drawer, a toolbar and a bottom tab bar around one fragment
 * container. It also serves as the navigator that feature screens call to open chats, contacts,
 * galleries, selectors and calls. onCreate binds the layout, starts observing the navigation,
 * session and contact-profile view models, sets up the toolbar and drawer, then runs init and
 * routes the launch intent; onNewIntent repeats the session check, init and routing. Tabs are
 * switched by setting the bottom bar's selected item, whose listener (installed in onResume) adds
 * or pops tagged fragments on the support back stack. Selector and gallery listeners are kept in
 * fields from the open call until the result callback, then cleared.
 */
package com.symelio.tcell.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.github.florent37.runtimepermission.RuntimePermission
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.google.android.material.navigation.NavigationView
import com.symelio.tcell.R
import com.symelio.tcell.databinding.NavContainerActivityBinding
import com.symelio.tcell.databinding.NavHeaderDrawerBinding
import com.symelio.tcell.ui.viewmodels.UserInfoState
import com.symelio.tcell.ui.viewmodels.UserInfoViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

import kotlin.collections.lastOrNull
import kotlin.collections.listOf
import kotlin.text.startsWith
import kotlin.text.contains

import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

import ru.mivitra.android.components.notifications.shared.models.PushConfig
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem
import ru.mivitra.android.torronor.core.db.mod.contacts.api.provider.ContactsProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfoDto
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.chatcreate.navigation.ContactSelectorListener
import ru.mivitra.component.domain.interactor.message.ForwardingMessageContentDto
import ru.mivitra.chatcreate.navigation.GalleryListener
import ru.mivitra.chatslist.presentation.ChatsListFragment
import ru.mivitra.contactlist.ui.chigap.navigation.ChigapContactsListNavigator
import ru.mivitra.torronor.appbase.common.showLongToast
import ru.mivitra.torronor.appbase.core.models.TorronorComponents
import ru.mivitra.torronor.appbase.navigation.Destination.AndroidBrowserScreen
import ru.mivitra.torronor.appbase.navigation.Destination.AndroidEditContactScreen
import ru.mivitra.torronor.appbase.navigation.Destination.ChatScreen
import ru.mivitra.torronor.appbase.navigation.Destination.ChatScreenMessageToListForward
import ru.mivitra.torronor.appbase.navigation.Destination.ChatScreenMultiMessages
import ru.mivitra.torronor.appbase.navigation.Destination.ContactScreen
import ru.mivitra.torronor.appbase.navigation.Destination.DialerScreen
import ru.mivitra.torronor.appbase.navigation.Destination.LanguageSelection
import ru.mivitra.torronor.appbase.navigation.Destination.NewsFeedScreen
import ru.mivitra.torronor.appbase.navigation.Destination.OffersFeedScreen
import ru.mivitra.torronor.appbase.navigation.Destination.OpenApp
import ru.mivitra.torronor.appbase.navigation.Destination.ProfileScreen
import ru.mivitra.torronor.appbase.navigation.intents.PushNotifierIntentRouter
import ru.mivitra.torronor.appbase.plib.PlibSessionService
import ru.mivitra.torronor.appbase.ui.BaseMainActivity
import ru.mivitra.torronor.appbase.utils.justDo
import ru.mivitra.torronor.appbase.viewmodel.ContactProfileViewModel
import ru.mivitra.torronor.appbase.viewmodel.ContactProfileViewState
import ru.mivitra.torronor.appbase.viewmodel.SyncViewModel
import ru.mivitra.torronor.appbase.viewmodel.main.MainNavigationState
import ru.mivitra.torronor.appbase.viewmodel.main.MainNavigationViewModel
import ru.mivitra.torronor.appbase.viewmodel.session.SessionViewModel
import ru.mivitra.torronor.appbase.viewmodel.session.SessionViewState
import ru.mivitra.torronor.core.dto.contact.ContactId
import ru.mivitra.torronor.lib.android.helpers.phonenumber.decorator.PhoneNumberDecorator
import ru.mivitra.torronor.lib.android.view.model.ChildOptionsMenuViewModel
import ru.mivitra.torronor.lib.android.view.model.OptionsMenu
import ru.mivitra.torronor.shared.android.avatar.AvatarLoader
import ru.mivitra.torronor.shared.android.avatar.AvatarLoaderStrategy
import ru.mivitra.torronor.shared.android.view.utils.showAlertDialog
import ru.mivitra.profile.ui.chigap.bottomsheet.TechSupportBottomSheet
import ru.mivitra.rbcontactselector.domain.di.RbBaseContactSelectorFragment
import ru.mivitra.rbcontactselector.navigation.RbContactSelectorListener
import ru.mivitra.rbcontactselector.navigation.RbContactSelectorNavigator
import ru.mivitra.rbcontactselector.navigation.RbTypeSelector
import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel
import ru.mivitra.rbgroupchat.navigation.RbGalleryListener
import ru.mivitra.rbgroupchat.navigation.RbGroupChatNavigator
import ru.mivitra.rbgroupchat.ui.chigap.RbGroupChatFragment
import ru.mivitra.rbtransferrights.navigation.RbTransferRightsListener
import ru.mivitra.shared.android.router.toolbar.MainToolbar
import ru.mivitra.shared.android.utils.toast
import ru.mivitra.shared.lib.time.utils.format
import ru.torronor.gallery.models.remote.MediaDTO

import timber.log.Timber

/**
 * Implements the selector, group-chat, contacts-list and toolbar navigator contracts, so feature
 * fragments reach navigation and the shared toolbar through this one activity.
 */
class MainActivity : BaseMainActivity(), RbGroupChatNavigator, RbContactSelectorNavigator,
    NavigationView.OnNavigationItemSelectedListener, ChigapContactsListNavigator, MainToolbar {

    companion object {
        const val DELAY_LOADING_ACTIVITY = 200L
        /**
         * 5 × 500 = 2,500 ms: after the "press again" toast, a second back press within this
         * window closes the app (see readyToCloseApp).
         */
        const val PRESS_BACK_AGAIN_SHOWN = 5 * 500L

        /**
         * Each action below is matched by one of the is…Intent checks, and handleIntent dispatches
         * on the first match.
         */
        const val ACTION_SHARE = "ru.mivitra.torronor.ACTION_SHARE"
        const val ACTION_SHARE_TO_LIST = "ru.mivitra.torronor.ACTION_SHARE_TO_LIST"
        const val ACTION_FORWARD = "ru.mivitra.torronor.ACTION_FORWARD"
        const val ACTION_FORWARD_TO_LIST = "ru.mivitra.torronor.ACTION_FORWARD_TO_LIST"
        const val ACTION_INTENT_TO_CHATLIST = "ru.mivitra.torronor.ACTION_INTENT_TO_CHATLIST"
        const val ACTION_INTENT_GO_TO_CHATLIST = "ru.mivitra.torronor.ACTION_INTENT_GO_TO_CHATLIST"
        const val ACTION_FORWARD_MULTIPLE = "ru.mivitra.torronor.ACTION_FORWARD_MULTIPLE"
        const val ACTION_FORWARD_MULTIPLE_TO_LIST = "ru.mivitra.torronor.ACTION_FORWARD_MULTIPLE_TO_LIST"
        const val ACTION_CLIENT_REGISTRATION_REVOKED = "ru.mivitra.torronor.ACTION_CLIENT_REGISTRATION_REVOKED"

        /**
         * Readers of the numeric extras use -1 as the "missing" default.
         */
        const val EXTRA_CHAT_ID = "ru.mivitra.torronor.EXTRA_CHAT_ID"
        const val EXTRA_CHATS_LIST = "ru.mivitra.torronor.EXTRA_CHATS_LIST"
        const val EXTRA_FORWARD_MESSAGE_ID = "ru.mivitra.torronor.EXTRA_FORWARD_MESSAGE_ID"
        const val EXTRA_FORWARD_MESSAGE_CHAT_ID = "ru.mivitra.torronor.EXTRA_FORWARD_MESSAGE_CHAT_ID"
        const val EXTRA_FORWARD_MESSAGES_LIST = "ru.mivitra.torronor.EXTRA_FORWARD_MESSAGES_LIST"
        const val EXTRA_FORWARD_MESSAGE_INDEX = "ru.mivitra.torronor.EXTRA_FORWARD_MESSAGE_INDEX"
        const val EXTRA_LAST_SHARE_INTENT_ID = "ru.mivitra.torronor.EXTRA_LAST_SHARE_INTENT_ID"
        const val EXTRA_ADDITIONAL_INTENT = "ru.mivitra.torronor.EXTRA_ADDITIONAL_INTENT"
        const val EXTRA_REVOKE_INITIATOR_IP = "ru.mivitra.torronor.EXTRA_REVOKE_INITIATOR_IP"
        const val EXTRA_REVOKE_TIMESTAMP = "ru.mivitra.torronor.EXTRA_REVOKE_TIMESTAMP"

        const val EXTRA_START_WITH_GSM_MSG = "ru.mivitra.torronor.EXTRA_START_WITH_GSM_MSG"
        const val EXTRA_START_WITH_INVITE_MSG = "ru.mivitra.torronor.EXTRA_START_WITH_INVITE_MSG"
        const val EXTRA_SEARCH_QUERY = "ru.mivitra.torronor.EXTRA_SEARCH_QUERY"

        const val TAG = "APP.MAIN_ACTIVITY"
        const val TAG_NAV = "$TAG/NAV"

        /**
         * Tags of new-chat screens; the back-stack listener in initNavDrawer matches them as
         * case-insensitive substrings of the top fragment's tag.
         */
        private val newChatFragmentTags = arrayOf(
            "ContactSelectorFragment",
            "RbBaseContactSelectorFragment",
            "RbGroupChatFragment"
        )

        /**
         * Returns the array object itself, not a copy.
         */
        fun getNewChatFragmentTags() = newChatFragmentTags
    }

    /**
     * Resolves the selector fragment from Koin by its qualifier, passing the three arguments in
     * this order; the result comes back later through onContactsSelected.
     */
    override fun openContactSelectorScreen(
        singleChoice: Boolean,
        isChatBot: Boolean,
        listener: ContactSelectorListener,
        selectedItemsMsisdn: List<String>
    ) {
        // Each open call overwrites the stored listener, so only the latest caller receives the
        // selection.
        contactSelectorListener = listener

        router.showFragment(
            get<Fragment>(
                qualifier = named("ContactSelectorFragment"),
                parameters = { parametersOf(singleChoice, isChatBot, selectedItemsMsisdn) }
            )
        )
    }

    /*================================*/
    /*   RbTransferRights Navigator   */
    /*================================*/

    override fun openTransferRightsScreen(
        chatId: Long,
        ownerMsisdn: List<String>,
        administratorsMsisdn: List<String>,
        participantsMsisdn: List<String>,
        rbTransferRightsListener: RbTransferRightsListener
    ) {
    }

    /*==========================*/
    /*   RbGalleryNavigator   */
    /*==========================*/

    override fun openGallery(rbGalleryListener: RbGalleryListener) {
        // Both openGallery overloads show the same fragment; galleryComplete decides which stored
        // listener gets the result and prefers galleryListener when both are set.
        this.rbGalleryListener = rbGalleryListener
        val fragment: Fragment = get(
            qualifier = named("GalleryModuleStartFragment"),
            parameters = { parametersOf() }
        )
        router.showFragment(fragment)
    }

    override fun openGallery(galleryListener: GalleryListener) {
        this.galleryListener = galleryListener
        val fragment: Fragment = get(
            qualifier = named("GalleryModuleStartFragment"),
            parameters = { parametersOf() }
        )
        router.showFragment(fragment)
    }

    /*===================================*/
    /*   RbBaseContactSelectorNavigator  */
    /*===================================*/

    override fun openRbContactSelectorScreen(singleChoice: Boolean, rbListener: RbContactSelectorListener, type: RbTypeSelector, contacts: List<ContactsItemModel>) {

        // Kept until onRbContactsSelected passes the result on and clears it.
        rbContactSelectorListener = rbListener
        router.showFragment(
            get<RbBaseContactSelectorFragment<*, *, *>>(
                parameters = { parametersOf(singleChoice, type, contacts) }
            )
        )
    }

    override fun openRbGroupChatScreen(participants: List<ContactsItemModel>) {
        router.showFragment(
            get<RbGroupChatFragment>(
                parameters = { parametersOf(participants) }
            )
        )
    }

    /**
     * Passes the selection to the waiting caller, drops the listener so it fires only once, then
     * leaves the selector through the router.
     */
    override fun onRbContactsSelected(contacts: List<ContactsItemModel>, type: RbTypeSelector) {

        rbContactSelectorListener?.onRbContactsSelected(contacts, type)
        rbContactSelectorListener = null
        router.goBack()
    }

    private var _binding: NavContainerActivityBinding? = null
    /**
     * Throws if it is read before onCreate inflates the layout.
     */
    private val binding get() = _binding!!

    private var _headerViewBinding: NavHeaderDrawerBinding? = null
    /**
     * Bound in onCreate to the navigation view's first header view; it throws if read earlier.
     */
    private val headerViewBinding get() = _headerViewBinding!!

    /**
     * Injected with this activity as its parameter; initModules attaches every component in it to
     * the activity.
     */
    private val torronorComponents: TorronorComponents by inject {
        parametersOf(this)
    }

    /*========================================*/
    /*   viewModel and viewModel observers    */
    /*========================================*/

    private val mainViewModel: MainNavigationViewModel by viewModel()
    private val syncViewModel: SyncViewModel by viewModel()
    internal val sessionViewModel: SessionViewModel by viewModel()
    private val contactProfileViewModel: ContactProfileViewModel by viewModel()
    private val userInfoViewModel: UserInfoViewModel by viewModel()
    /**
     * Uses androidx's viewModels delegate, unlike the Koin-provided view models above; initToolbar
     * observes it to render the menu that child screens post.
     */
    private val childOptionsMenuViewModel: ChildOptionsMenuViewModel by viewModels()
    /*========================================*/

    override val containerViewId: Int by lazy { binding.container.id }
    private val phoneNumberDecorator: PhoneNumberDecorator by inject()

    /**
     * Holds the drawer toggle's icon, captured at the end of initNavDrawer; setDefaultMainToolbar
     * puts it back after getToolbar(false) has removed it.
     */
    private var navIndicatorDrawable: Drawable? = null

    private var contactSelectorListener: ContactSelectorListener? = null
    private var galleryListener: GalleryListener? = null
    private var rbContactSelectorListener: RbContactSelectorListener? = null
    private var rbGalleryListener: RbGalleryListener? = null

    /**
     * Time of the last back press that reached the exit check; 0 means there has been none yet.
     */
    private val pressBackAgainShownAt = AtomicLong(0)
    /**
     * Reading this property changes state: every read stamps the current time. Example: a press at
     * t=0 finds the gap huge and returns false (toast shown); a press at t=1,800 finds 1,800 ≤
     * 2,500 and returns true. A third press at t=5,000 would again return false.
     */
    private val readyToCloseApp: Boolean
        get() {
            var result = false
            if (System.currentTimeMillis() - pressBackAgainShownAt.get() <= PRESS_BACK_AGAIN_SHOWN) {
                result = true
            }
            pressBackAgainShownAt.set(System.currentTimeMillis())
            return result
        }

    /**
     * Lazy, so it needs headerViewBinding in place; its first use is in renderUserInfoState.
     */
    private val avatarLoader by lazy { initAvatarLoader() }
    private val plibSessionService: PlibSessionService by inject()
    private val pushConfig: PushConfig by inject()

    /**
     * Created on the first support tap in the drawer and reused afterwards.
     */
    private val techSupportDialog by lazy {
        TechSupportBottomSheet(this)
    }

    /**
     * Holds Rx subscriptions such as the contact lookup in navigateToContactProfileScreen;
     * onDestroy clears them.
     */
    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.tag(TAG).d("on create")
        super.onCreate(savedInstanceState)
        // The layout must be inflated before anything reads binding, containerViewId or the header
        // binding.
        _binding = NavContainerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The header binding is needed before renderUserInfoState or avatarLoader can run.
        _headerViewBinding = NavHeaderDrawerBinding.bind(binding.navView.getHeaderView(0))

        // Observers are registered before init and handleIntent, because those calls make the view
        // models emit states such as session checks and redirects.
        initMainViewModelObserver()
        initSessionViewModelObserver()
        initContactProfileViewModelObserver()
        initToolbar()
        initNavDrawer()
        init()
        // The launch intent is routed last, once the toolbar, drawer and tab bar exist for it to
        // use.
        handleIntent(intent)
    }

    private fun initToolbar() {
        // After this call supportActionBar is non-null, which the actionbar property relies on.
        activity.setSupportActionBar(binding.mainToolbar)
        childOptionsMenuViewModel.observe(this, ::renderChildOptionsMenu)
    }

    /** The toolbar shows the menu that the tab's fragment posts and reports the item taps back to it. */
    private fun renderChildOptionsMenu(state: OptionsMenu.State): Unit = with(binding.mainToolbar) {
        when (state) {
            is OptionsMenu.State.Empty -> menu.clear()
            is OptionsMenu.State.Inflate -> {
                // Cleared first so items from the previous screen's menu do not stay alongside the
                // new ones.
                menu.clear()
                inflateMenu(state.menuResId)
                // Returning true tells the toolbar the tap was handled; the chosen id goes to the
                // shared view model.
                setOnMenuItemClickListener { childOptionsMenuViewModel.select(it.itemId); true }
            }
            is OptionsMenu.State.UpdateVisibility -> state.items.forEach { menu.findItem(it.id)?.isVisible = it.isVisible }
            is OptionsMenu.State.Composite -> state.states.forEach(::renderChildOptionsMenu)
            is OptionsMenu.State.Selected -> Unit
        }
    }

    private fun initNavDrawer() {
        // Runs on every back-stack change and checks the last fragment in the manager's list.
        supportFragmentManager.addOnBackStackChangedListener {
            val fragment = supportFragmentManager.fragments.lastOrNull()
            val tag = fragment?.tag

            // Hide the app bar and bottom navigation while a new-chat screen is on top
            val visibility = if (newChatFragmentTags.any { tag?.contains(it, true) == true }) View.GONE else View.VISIBLE
            binding.appBarLayout.visibility = visibility
            binding.bottomNavView.visibility = visibility
        }

        // Both description resources are passed as 0; the toggle ties drawer opening to the
        // toolbar's navigation button.
        val toggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            binding.mainToolbar,
            0,
            0
        )
        toggle.isDrawerIndicatorEnabled = true

        binding.drawerLayout.addDrawerListener(toggle)

        binding.navView.setNavigationItemSelectedListener(this)
        toggle.syncState()

        // A null tint list keeps the tab icons' own colours.
        binding.bottomNavView.itemIconTintList = null

        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            // A separate flag for each listener; compareAndSet lets only the first slide
            // subscribe, so user info is loaded when the drawer first moves, not at startup.
            private val viewModelObservingStarted = AtomicBoolean(false)

            override fun onDrawerStateChanged(newState: Int) = Unit
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                if (viewModelObservingStarted.compareAndSet(false, true)) {
                    userInfoViewModel.subscribe().observe(
                        activity,
                        ::renderUserInfoState
                    )
                }
            }

            override fun onDrawerClosed(drawerView: View) = Unit
            override fun onDrawerOpened(drawerView: View) = Unit
        })
        navIndicatorDrawable = binding.mainToolbar.navigationIcon
    }

    /**
     * Drawer items that match a tab only change the tab bar's selection, so the tab listener does
     * the navigation; news and offers go through the navigator, and support opens a bottom sheet
     * with two callbacks.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.show_home -> binding.bottomNavView.selectedItemId = R.id.navigation_home
            R.id.show_chats -> binding.bottomNavView.selectedItemId = R.id.navigation_chats
            R.id.show_contacts -> binding.bottomNavView.selectedItemId = R.id.navigation_contacts
            R.id.show_call_log -> binding.bottomNavView.selectedItemId = R.id.navigation_calls
            R.id.show_news -> {
                navigator.navigate(NewsFeedScreen())
            }
            R.id.show_promotions -> {
                navigator.navigate(OffersFeedScreen())
            }
            R.id.show_support -> techSupportDialog.show(::onSupportOnlineConsult, ::onSupportFreeCall)
            R.id.show_profile -> binding.bottomNavView.selectedItemId = R.id.navigation_settings
        }
        // The drawer closes without animation (false) after any item.
        binding.drawerLayout.closeDrawer(GravityCompat.START, false)

        // Returning true marks the item as selected in the drawer.
        return true
    }

    /**
     * Shows a tab fragment by tag: if none exists, it hides the current container fragment and
     * adds a new one as a back-stack entry named by the tag; if one exists, it pops back to that
     * entry.
     */
    private fun navigateFromAppDrawer(fragmentTag: String, instantiateFragment: () -> Fragment) {

        Timber.tag("CONTACTLIST").d("navigateFromAppDrawer() fragmentTag: $fragmentTag")
        logBackStack()
        // The tag lookup decides between creating the fragment and returning to the existing one.
        val fragment = supportFragmentManager.findFragmentByTag(fragmentTag);
        if (fragment == null) {
            Timber.tag("CONTACTLIST").d("navigateFromAppDrawer() fragment == null count: ${supportFragmentManager.backStackEntryCount}, fragments: ${supportFragmentManager.fragments.map { it.tag }}" )
            supportFragmentManager.beginTransaction().apply {
                // The tab shown so far is hidden under the new one; going back to it shows it again.
                supportFragmentManager.findFragmentById(containerViewId)?.let { hide(it) }
                add(containerViewId, instantiateFragment.invoke(), fragmentTag)
                // The entry name matches the tag, so a later popBackStackImmediate(tag, 0) can
                // find it.
                addToBackStack(fragmentTag)
            }.commitAllowingStateLoss()
        } else {
            Timber.tag("CONTACTLIST").d("navigateFromAppDrawer() ELSE TAG: $fragmentTag, count: ${supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1)}, fragments: ${supportFragmentManager.fragments.map { it.tag }}" )
            supportFragmentManager.beginTransaction().apply {
                // Flag 0 pops every entry above the named one and keeps the named one; for
                // example, with Home → Contacts → Chats, choosing Contacts leaves Home → Contacts.
                supportFragmentManager.popBackStackImmediate(fragmentTag, 0)
            }.commitAllowingStateLoss()
            fragment.onResume()
        }
        val activity = this
        // Logs the stack again half a second later, after the transaction has run.
        Handler(Looper.getMainLooper()).postDelayed({
            activity.logBackStack()
        }, 500)
    }

    override fun onNewIntent(intent: Intent) {
        Timber.tag(TAG).d("on new intent: %s", intent)
        super.onNewIntent(intent)
        // init below calls checkUserSession again.
        sessionViewModel.checkUserSession()
        init()
        handleIntent(intent)
    }

    override fun onPause() {
        Timber.tag(TAG).d("on pause")
        super.onPause()
    }

    override fun onStop() {
        Timber.tag(TAG).d("on stop")
        super.onStop()
    }

    override fun onResume() {
        Timber.tag(TAG).d("on resume")
        Timber.tag("CONTACTLIST").d("MainActivity onResume()")
        // The tab listener is installed again on each resume, before any selection below, so that
        // selection triggers navigation.
        initBottomNavSelectListener()
        // An empty back stack selects the home tab, whose listener adds HomeFragment; otherwise
        // the toolbar title follows the last fragment's tag.
        if ((fragmentManager?.backStackEntryCount ?: 0) == 0) {
            binding.bottomNavView.selectedItemId = R.id.navigation_home
            setDefaultMainToolbar(null)
        } else {
            setDefaultMainToolbar(fragmentManager?.fragments?.last()?.tag)
        }
        super.onResume()
    }

    override fun onDestroy() {
        Timber.tag(TAG).d("on destroy")
        // Disposes pending Rx work, such as a contact lookup, so its result is not delivered to a
        // destroyed activity.
        disposable.clear()
        super.onDestroy()
    }

    override fun onStart() {
        Timber.tag(TAG).d("on start")
        super.onStart()
    }

    /**
     * Each content tab sets the title, clears the menu, updates the contacts flag and then calls
     * navigateFromAppDrawer with its tag and factory.
     */
    private fun initBottomNavSelectListener() {
        binding.bottomNavView.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_home -> {
                    // setDefaultMainToolbar also restores the drawer icon and its click handler.
                    setDefaultMainToolbar("HomeFragment")
                    binding.mainToolbar.menu.clear()
                    contactsListScreenActive.set(false)
                    navigateFromAppDrawer("HomeFragment", BottomNavHomeFactory)
                    true
                }
                R.id.navigation_contacts -> {
                    binding.mainToolbar.title = getString(R.string.app_drawer_menu_contacts_title)
                    binding.mainToolbar.menu.clear()
                    // Only the contacts tab sets the flag that contactsListScreen reports.
                    contactsListScreenActive.set(true)
                    navigateFromAppDrawer("ContactsMainFragment", BottomNavContactsProvider(this))
                    true
                }
                R.id.navigation_calls -> {
                    binding.mainToolbar.title = getString(R.string.app_drawer_menu_recent_calls_title)
                    binding.mainToolbar.menu.clear()
                    contactsListScreenActive.set(false)
                    navigateFromAppDrawer("CallLogFragment", BottomNavCallLogProvider(this))
                    true
                }
                R.id.navigation_chats -> {
                    binding.mainToolbar.title = getString(R.string.app_drawer_menu_chats_title)
                    binding.mainToolbar.menu.clear()
                    contactsListScreenActive.set(false)
                    navigateFromAppDrawer("ChatsListFragment", BottomNavChatsProvider(this))
                    true
                }
                R.id.navigation_settings -> {
                    // Returning false keeps the previous tab marked as selected while the profile
                    // opens through the navigator.
                    navigator.navigate(ProfileScreen())
                    false
                }
                else -> false
            }
        }

    }

    private fun handleIntent(intent: Intent?) {
        intent?.let {
            Timber.tag(TAG).d("handleIntent: %s", intent)
        }

        // An intent without an action is only logged, even if it has extras.
        intent?.action ?: return

        // The first matching branch wins; the cloud-push check comes first because it also matches
        // ACTION_MAIN, and the push-category check runs only after every custom action has failed
        // to match.
        when {
            isCloudPushIntent(intent) -> {
                // If REDIRECT_URL is missing or is not a string, nothing happens.
                val url = intent.extras?.getString("REDIRECT_URL") ?: return
                Timber.tag(TAG).i("handleIntent isCloudPushIntent $url")
                navigator.navigate(
                    AndroidBrowserScreen(url)
                )
            }
            isShareIntent(intent.action!!) -> {
                Timber.tag(TAG).d("isShareIntent")
                handleShareIntent(intent)
            }
            isIntentToChatList(intent.action!!) -> {
                Timber.tag(TAG).d("isIntentToChatList")
                sendMessageToSharedList(intent)
            }
            isIntentGoToChatList(intent.action!!) -> {
                Timber.tag(TAG).d("isIntentGoToChatList")
                binding.bottomNavView.selectedItemId = R.id.navigation_chats
            }
            isListShareIntent(intent.action!!) -> {
                Timber.tag(TAG).d("isListShareIntent")
                handleListShareIntent(intent)
            }
            isForwardIntent(intent.action!!) -> {
                Timber.tag(TAG).d("isForwardIntent")
                handleForwardIntent(intent)
            }
            isForwardMultiMessagesIntent(intent.action!!) -> {
                Timber.tag(TAG).d("isForwardMultiMessagesIntent")
                handleForwardMultiMessagesIntent(intent)
            }
            isForwardToListIntent(intent.action!!) -> {
                Timber.tag(TAG).d("isForwardToListIntent")
                handleMultiForwardIntent(intent)
            }
            isForwardMultipleToListIntent(intent.action!!) -> {
                Timber.tag(TAG).d("isForwardMultipleToListIntent")
                // Shares a handler with ACTION_FORWARD_MULTIPLE; the two differ only in how they
                // are matched.
                handleForwardMultiMessagesIntent(intent)
            }
            isClientRegistrationRevoked(intent.action!!) -> {
                handleClientRegistrationRevoked(intent)
            }
            isPushNotifierIntent(intent) -> {
                // The router gets four callbacks: open chat, call log, call and contact profile.
                PushNotifierIntentRouter(
                    { chatId -> openChatScreen(chatId) },
                    { navigateToCallLogScreen() },
                    { msisdn, isVideo -> startCall(msisdn, isVideo) },
                    { msisdn -> navigateToContactProfileScreen(msisdn) }
                ).route(intent)
            }
            else -> mainViewModel.redirectToSavedActivity()
        }
    }

    /**
     * Both conditions are needed: a launcher-style action together with a REDIRECT_URL key.
     */
    private fun isCloudPushIntent(intent: Intent) =
        intent.action == Intent.ACTION_MAIN && intent.extras?.containsKey("REDIRECT_URL") == true

    private fun isShareIntent(action: String) = action == ACTION_SHARE

    private fun isIntentToChatList(action: String) = action == ACTION_INTENT_TO_CHATLIST

    private fun isIntentGoToChatList(action: String) = action == ACTION_INTENT_GO_TO_CHATLIST

    private fun isListShareIntent(action: String) = action == ACTION_SHARE_TO_LIST

    private fun isForwardIntent(action: String) = action == ACTION_FORWARD

    private fun isForwardMultiMessagesIntent(action: String) = action == ACTION_FORWARD_MULTIPLE

    private fun isForwardToListIntent(action: String) = action == ACTION_FORWARD_TO_LIST

    private fun isForwardMultipleToListIntent(action: String) = action == ACTION_FORWARD_MULTIPLE_TO_LIST

    private fun isClientRegistrationRevoked(action: String) =
        action == ACTION_CLIENT_REGISTRATION_REVOKED

    /**
     * Matched by the intent category from the injected push config, not by action.
     */
    private fun isPushNotifierIntent(intent: Intent) =
        intent.hasCategory(pushConfig.intentInfo.categoryIntent)

    private fun handleClientRegistrationRevoked(intent: Intent) {
        // Without an initiator IP the intent is ignored; without a timestamp the current time is
        // used, so the dialog reads "just now".
        val ip = intent.getStringExtra(EXTRA_REVOKE_INITIATOR_IP) ?: return
        val timestamp = intent.getLongExtra(EXTRA_REVOKE_TIMESTAMP, System.currentTimeMillis())
        sessionViewModel.onClientRegistrationRevoked(ip, timestamp)
    }

    private fun sendMessageToSharedList(intent: Intent) {
        // Hands the intent to ChatsListFragment's share processing, then switches to the chats
        // tab.
        ChatsListFragment.shareContentProcess(intent)
        binding.bottomNavView.selectedItemId = R.id.navigation_chats
    }

    private fun handleForwardIntent(intent: Intent) {
        // chatId may stay -1; only the message id and its chat id are required.
        val chatId = intent.getLongExtra(EXTRA_CHAT_ID, -1)
        val messageId = intent.getLongExtra(EXTRA_FORWARD_MESSAGE_ID, -1)
        val messageChatId = intent.getLongExtra(EXTRA_FORWARD_MESSAGE_CHAT_ID, -1)
        val messageIndex = intent.getLongExtra(EXTRA_FORWARD_MESSAGE_INDEX, -1)
        val body = intent.getStringExtra("ru.mivitra.torronor.EXTRA_FORWARD_MESSAGE_BODY")
        // A missing message id or message chat id shows a generic error instead of opening the
        // chat.
        if (messageId != -1L && messageChatId != -1L) {
            navigator.navigate(
                ChatScreen(
                    chatId = chatId,
                    forwardMessageId = messageId,
                    forwardMessageChatId = messageChatId,
                    forwardMessageIndex = messageIndex,
                    forwardMessageBody = body
                )
            )
        } else {
            showLongToast(R.string.error)
        }
    }

    private fun handleMultiForwardIntent(intent: Intent) {
        val chatId = intent.getLongExtra(EXTRA_CHAT_ID, -1)
        val messageChatId = intent.getLongExtra(EXTRA_FORWARD_MESSAGE_CHAT_ID, -1)
        // A missing chat list becomes an empty list.
        val list = intent.getParcelableArrayListExtra<ChatInfoDto>(EXTRA_CHATS_LIST) ?: arrayListOf()

        val messageId = intent.getLongExtra(EXTRA_FORWARD_MESSAGE_ID, -1)
        val messChatId = intent.getLongExtra(EXTRA_FORWARD_MESSAGE_CHAT_ID, -1)
        val messageIndex = intent.getLongExtra(EXTRA_FORWARD_MESSAGE_INDEX, -1)

        if (messageId != -1L && messChatId != -1L) {
            // An absent target chat falls back to the message's chat; for example, chatId -1 and
            // message chat 42 give 42.
            val destination = ChatScreenMessageToListForward(
                chatId = if (chatId == -1L) messageChatId else chatId,
                chatList = list,
                forwardMessageId = messageId,
                forwardMessageChatId = messChatId,
                forwardMessageIndex = messageIndex
            )
            navigator.navigate(destination)
        } else {
            showLongToast(R.string.error)
        }
    }

    private fun handleForwardMultiMessagesIntent(intent: Intent) {
        val chatId = intent.getLongExtra(EXTRA_CHAT_ID, -1)
        // Unlike the single-message handler, a missing chat list stays null and is passed on as
        // null.
        val list = intent.getParcelableArrayListExtra<ChatInfoDto>(EXTRA_CHATS_LIST)
        val messageChatId = intent.getLongExtra(EXTRA_FORWARD_MESSAGE_CHAT_ID, -1)
        val listMessages = intent.getParcelableArrayListExtra<ForwardingMessageContentDto>(EXTRA_FORWARD_MESSAGES_LIST) ?: arrayListOf()

        // A missing or empty message list shows an error.
        if (listMessages.isEmpty()) {
            showLongToast(R.string.error)
        } else {
            val destination = ChatScreenMultiMessages(
                chatId = if (chatId == -1L) messageChatId else chatId,
                chatList = list,
                forwardingMessages = listMessages
            )
            navigator.navigate(destination)
        }
    }

    private fun navigateToCallLogScreen() {
        // A tap that starts the activity comes before onResume installs the bottom bar's listener.
        initBottomNavSelectListener()
        binding.bottomNavView.selectedItemId = R.id.navigation_calls
    }

    private fun navigateToContactProfileScreen(msisdn: String) {
        // Looks the number up on the IO thread and opens the profile on the main thread. An empty
        // result makes first() throw inside map, which Rx sends to onError, so the failure is only
        // logged.
        val provider: ContactsProvider = get()
        provider
            .getByMsisdns(listOf(msisdn))
            .map { it.first() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { Timber.e(it) }, onSuccess = {
                openContactProfileScreen(ContactId.fromAny(it.id, it.msisdn))
            })
            .addTo(disposable)
    }

    /**
     * Runs from onCreate and again on every new intent, so modules are attached and sync and
     * session checks are started each time.
     */
    private fun init() {
        initModules()
        initPlibSession()
        syncViewModel.onSync()
        sessionViewModel.checkUserSession()
    }

    private fun initPlibSession() {
        plibSessionService.ifSessionApproved()
            .justDo()
    }

    private fun initModules() {
        // Every component is attached to this activity on each init call.
        torronorComponents.forEach { it.attachTo(this) }
    }

    private fun initMainViewModelObserver() {
        mainViewModel.observable.observe(this) {
            Timber.i("render (main activity) -> ${it?.javaClass?.simpleName}")
            when (it) {
                is MainNavigationState.NeedRedirect -> navigator.navigate(it.destination)
                is MainNavigationState.NoNeedRedirect -> Unit
                MainNavigationState.SupportChatScreen, MainNavigationState.SettingsScreen -> Unit
                null -> Unit
            }
        }
    }

    private fun initSessionViewModelObserver() {
        sessionViewModel.observable.observe(this) {
            Timber.i("render (main activity) -> ${it?.javaClass?.simpleName}")
            when (it) {
                is SessionViewState.SessionNotExists -> navigator.navigate(LanguageSelection())
                is SessionViewState.SessionExists, SessionViewState.SessionOpened -> Unit
                is SessionViewState.NetworkError -> showLongToast(it.messageId)
                is SessionViewState.SessionRegistrationRevoked -> showSessionRegistrationRevokedDialog(it)
                is SessionViewState.SessionMigrate -> ifRequiredSessionPermissionsGranted {
                    sessionViewModel.checkUserSession()
                }
                null -> Unit
            }
        }
    }

    private fun initContactProfileViewModelObserver() {
        contactProfileViewModel.observable.observe(this) {
            Timber.i("render (main activity) -> ${it?.javaClass?.simpleName}")
            when (it) {
                is ContactProfileViewState.ErrorState -> showLongToast(it.resId)
                is ContactProfileViewState.NavigateToGroupProfileScreen -> renderNavigateToGroupProfileScreen(it)
                is ContactProfileViewState.NavigateToAndroidContactProfileScreen -> renderNavigateToAndroidContactProfileScreen(it)
                is ContactProfileViewState.NavigateToContactProfileScreen -> renderNavigateToContactProfileScreen(it)
            }
        }
    }

    /**
     * Asks for READ_PHONE_STATE and runs granted only on acceptance; the two decline cases below
     * are checked independently.
     */
    private fun ifRequiredSessionPermissionsGranted(granted: () -> Unit) {
        askPermission(Manifest.permission.READ_PHONE_STATE) { granted() }
            .onDeclined { e ->
                if(e.hasDenied()) {
                    Timber.tag("Permissions").d("PERMISSION_READ_PHONE_STATE: denied not empty")
                    // A normal denial re-checks the session, which can emit SessionMigrate again
                    // and ask for the permission again.
                    sessionViewModel.checkUserSession()
                }

                if(e.hasForeverDenied()) {
                    Timber.tag("Permissions").d("PERMISSION_READ_PHONE_STATE: forever denied not empty")
                    // A permanent denial opens the app's system settings, since the dialog can no
                    // longer be shown.
                    e.goToSettings()
                }
            }
    }

    /**
     * When the username equals the msisdn, the name line shows the formatted number, the phone
     * line is hidden and the avatar text stays empty; otherwise the name and the phone number
     * appear on separate lines.
     */
    internal fun renderUserInfoState(sessionInfo: UserInfoState) {
        var avatarText = ""
        if (sessionInfo.username == sessionInfo.msisdn) {
            headerViewBinding.drawerHeaderName.text = phoneNumberDecorator.invoke(sessionInfo.msisdn)
            headerViewBinding.drawerHeaderPhone.visibility = View.GONE
        } else {
            headerViewBinding.drawerHeaderName.text = sessionInfo.username
            avatarText = sessionInfo.username.orEmpty()
            headerViewBinding.drawerHeaderPhone.text = phoneNumberDecorator.invoke(sessionInfo.msisdn)
            headerViewBinding.drawerHeaderPhone.visibility = View.VISIBLE
        }

        // Passes the text and the image URI to the avatar loader, using the order and placeholder
        // set in initAvatarLoader.
        avatarLoader.setText(avatarText)
            .setImageUri(sessionInfo.avatarPath)
            .load()
    }

    private fun renderNavigateToGroupProfileScreen(state: ContactProfileViewState.NavigateToGroupProfileScreen) {
        val profileScope = ProfileScope.Group(state.groupId)
        navigator.navigate(ContactScreen(profileScope))
    }

    private fun renderNavigateToAndroidContactProfileScreen(state: ContactProfileViewState.NavigateToAndroidContactProfileScreen) {
        navigator.navigate(
            AndroidEditContactScreen(contactId = null, lookupKey = null, name = "", number = state.msisdn)
        )
    }

    private fun renderNavigateToContactProfileScreen(state: ContactProfileViewState.NavigateToContactProfileScreen) {
        val profileScope = ProfileScope.Contact(state.contactId)
        navigator.navigate(ContactScreen(profileScope))
    }

    private fun showSessionRegistrationRevokedDialog(state: SessionViewState.SessionRegistrationRevoked) {
        // The message is built from the IP, the relative time and the absolute date, in that
        // argument order.
        val date = state.timestamp.format(
            pattern = "dd.MM.yyyy HH:mm",
            timeUnit = TimeUnit.MILLISECONDS
        )
        val timeAgo = state.timestamp.toDateTimeAgo(this)
        val message = getString(R.string.session_client_registration_revoked_message, state.ip, timeAgo, date)
        showAlertDialog(
            titleResId = R.string.session_client_registration_revoked_title,
            message = message,
            positiveBtnResId = R.string.ok,
            positiveAction = { di, _ ->
                di.dismiss()
                sessionViewModel.finishSession()
            },
            negativeAction = { _, _ -> }
        )
    }

    /**
     * Turns a past epoch-millisecond time into a relative phrase by checking thresholds in order.
     * Example: 180,000 ms ago is not under 60,000 or 120,000 but is under 3,000,000, so it gives
     * "minutes ago" with 180,000 / 60,000 = 3.
     */
    private fun Long.toDateTimeAgo(context: Context): String {
        val now = System.currentTimeMillis()
        val timeDiff = now - this

        when {
            // A timestamp in the future gives the online string.
            timeDiff < 0 -> return context.getString(R.string.chat_online)
            timeDiff < 1000 * 60 -> return context.getString(R.string.chat_online_status_just_now)
            // From 1 up to 2 minutes the phrase is the singular "a minute ago".
            timeDiff < 1000 * 60 * 2 -> return context.getString(R.string.chat_online_status_minute_ago)
            timeDiff < 1000 * 60 * 50 -> return context.getString(R.string.chat_online_status_minutes_ago, timeDiff / (1000 * 60))
            // From 50 up to 90 minutes the phrase is "an hour ago".
            timeDiff < 1000 * 60 * 90 -> return context.getString(R.string.chat_online_status_hour_ago)
            // The count uses integer division; 100 minutes gives 6,000,000 / 3,600,000 = 1.
            timeDiff < 1000 * 60 * 60 * 24 -> return context.getString(R.string.chat_online_status_hours_ago, timeDiff / (1000 * 60 * 60))
            // Anything from 24 hours up to 48 hours reads as "yesterday".
            timeDiff < 1000 * 60 * 60 * 48 -> return context.getString(R.string.chat_online_status_yesterday)
            // The Long literal is needed because 30 days is 2,592,000,000 ms, which is more than
            // Int can hold.
            timeDiff < 1000L * 60 * 60 * 24 * 30 -> return context.getString(R.string.chat_online_status_days_ago, timeDiff / (1000 * 60 * 60 * 24))
            // Months count 30 days each; 45 days gives 1.
            timeDiff < 1000L * 60 * 60 * 24 * 364 -> return context.getString(R.string.chat_online_status_months_ago, timeDiff / (1000L * 60 * 60 * 24 * 30))
            else -> return context.getString(R.string.chat_online_status_years_ago, timeDiff / (1000L * 60 * 60 * 24 * 364))
        }
    }

    private fun initAvatarLoader(): AvatarLoader {
        // Built once on first use, with a Glide request manager tied to this activity.
        return AvatarLoader(headerViewBinding.appDrawerHeaderImageView)
            .setStrategy(AvatarLoaderStrategy.IMAGE_URI_THEN_TEXT_THEN_PLACEHOLDER)
            .setPlaceholderRes(R.drawable.profile_avatar_placeholder)
            .setFadeEnabled(true)
            .setTextColor(Color.WHITE)
            .setBackgroundColorRes(R.color.colorPrimaryDark)
            .setGlideRequestManager(Glide.with(this@MainActivity))
    }

    private fun logBackStack() {
        // Lists the back-stack entries of the inherited fragmentManager joined by arrows; a null
        // manager logs "Backstack is empty", while an empty stack logs "Backstack[0]: ".
        val backStackManager = fragmentManager
        val backStackCount = backStackManager?.backStackEntryCount

        val sb = StringBuilder("Backstack[$backStackCount]: ")
        if (backStackManager != null && backStackCount != null) {
            for (i in 0 until backStackCount) {
                if (i > 0) {
                    sb.append(" -> ")
                }
                sb.append(backStackManager.getBackStackEntryAt(i).toString())
            }
            Timber.tag(TAG_NAV).w(sb.toString())
        } else {
            Timber.tag(TAG_NAV).w("Backstack is empty")
        }
    }

    /**
     * True only while the contacts tab was the last tab chosen; read through contactsListScreen.
     */
    private val contactsListScreenActive = AtomicBoolean(false)

    override fun onBackPressed() {
        Timber
            .tag("CONTACTLIST")
            .d(
                "onBackPressed() " +
                        "count: ${supportFragmentManager.backStackEntryCount}, " +
                        "fragments: ${supportFragmentManager.fragments.map { it.tag }}"
            )

        when {
            // While any tab fragment exists and more than one entry is stacked, back returns to
            // the home tab (which pops to HomeFragment's entry) instead of popping one screen.
            supportFragmentManager.backStackEntryCount > 1 && supportFragmentManager.fragments.any { it.tag in listOf("CallLogFragment", "ContactsMainFragment", "ChatsListFragment", "HomeFragment") } -> {
                binding.bottomNavView.selectedItemId = R.id.navigation_home
            }
            supportFragmentManager.backStackEntryCount > 1 -> {
                // With deeper stacks and no tab fragment, the default back handling pops one
                // entry.
                super.onBackPressed()
            }
            // The exit check is read only here; the first press shows the toast and a second press
            // within 2,500 ms reaches finish().
            !readyToCloseApp && supportFragmentManager.backStackEntryCount <= 1 -> {
                toast(R.string.press_again_to_close_app, Toast.LENGTH_SHORT)
            }
            else -> {
                finish()
            }
        }
    }

    override fun openContactDetailsScreen(id: Long) {
        val profileScope = ProfileScope.Contact(id = id)
        navigator.navigate(ContactScreen(profileScope))
    }

    override fun openAndroidAddContactScreen() {
        navigator.navigate(AndroidEditContactScreen(contactId = null, lookupKey = null, name = "", number = ""))
    }

    override fun galleryStartFirstScreen() {
    }

    override fun contactSelected(contactId: Long?, msisdn: String) {
        // A null contact id becomes 0 and the msisdn is kept as well.
        navigator.navigate(ContactScreen(ProfileScope.Contact(contactId ?: 0L, msisdn)))
    }

    override fun groupChatSelected(chatId: Long) {
        navigator.navigate(ContactScreen(ProfileScope.Group(chatId)))
    }

    override fun openSearchScreen() {
        // The search fragment comes from Koin by qualifier, with no parameters.
        router.showFragment(
            get<Fragment>(
                qualifier = named("SEARCH_FRAGMENT"),
                parameters = null
            )
        )
    }

    override fun dialerSelected() {
        navigator.navigate(DialerScreen)
    }

    private fun gsmAndroidCallActionSelected(msisdn: String) {
        RuntimePermission.askPermission(this, Manifest.permission.CALL_PHONE).onAccepted {
            val msisdnWithPlus = if (msisdn.startsWith("+")) {
                ""
            } else {
                "+"
            }
            val callIntent = Intent(Intent.ACTION_CALL)
            callIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            callIntent.data = Uri.parse("tel:" + msisdnWithPlus + msisdn)
            startActivity(callIntent)
        }.onDenied {
            toast("Need permissions to make call")
        }.ask()
    }

    override fun openContactProfileScreen(contactId: ContactId) {
        // The contact's acpId becomes the profile id and srvId becomes the optional id.
        val profileScope = ProfileScope.Contact(id = contactId.acpId, optionalId = contactId.srvId)
        navigator.navigate(ContactScreen(profileScope))
    }

    override fun openSearchChatDetailScreen(chatId: Long, searchQuery: String?) {
        navigator.navigate(ChatScreen(chatId, searchQuery = searchQuery))
    }

    override fun openSearchContactDetailScreen(contactId: Long, msisdn: String) {
        val profileScope = ProfileScope.Contact(id = contactId, optionalId = msisdn)
        navigator.navigate(ContactScreen(profileScope))
    }

    override fun onContactsSelected(contacts: List<ContactsItem>, initialContacts: List<ContactsItem>) {
        // Passes the result on, drops the listener and pops the top entry;
        // FragmentManager.popBackStack runs asynchronously.
        contactSelectorListener?.onContactsSelected(contacts = contacts, initialContacts = initialContacts)
        contactSelectorListener = null
        supportFragmentManager.popBackStack()
    }

    override fun onChatCreated(id: Long) {
        // Leaves the creation screen before opening the new chat.
        router.goBack()
        openChatScreen(id)
    }

    override fun gsmCallActionSelected(msisdn: String) {
        // The gsm flag sends the call over the phone network, unlike the in-app voice and video
        // actions below.
        startCall(number = msisdn, video = false, gsm = true)
    }

    override fun torronorActionSelected(msisdn: String) {
        startCall(msisdn, video = false, gsm = false)
    }

    override fun videoCallActionSelected(msisdn: String) {
        startCall(msisdn, video = true, gsm = false)
    }

    override fun callLogNavToChat(chatId: Long) {
        navigator.navigate(ChatScreen(chatId))
    }

    override fun callLogNavStartConfCall(chatId: Long) {
        startConfCall(chatId)
    }

    override fun galleryComplete(mediaFiles: List<MediaDTO>) {
        // Only the first picked item is passed on, as its image URI string; the listener that was
        // used is cleared so it fires once.
        if (galleryListener != null) {
            mediaFiles.firstOrNull()?.let { galleryListener?.onAvatarSelected(it.imageUri.toString()) }
            galleryListener = null
        } else if (rbGalleryListener!= null) {
            mediaFiles.firstOrNull()?.let { rbGalleryListener?.onAvatarSelected(it.imageUri.toString()) }
            rbGalleryListener = null
        }

        router.goBack()
        router.goBack()
    }

    /**
     * The chats picked in the list get what this screen's intent shares, through the same path as
     * an ACTION_SHARE_TO_LIST intent.
     */
    override fun sendListShare(chatList: ArrayList<ChatInfoDto>) {
        // Intent(intent) copies the activity's current intent, so adding the chat list leaves
        // getIntent() unchanged.
        handleListShareIntent(Intent(intent).putParcelableArrayListExtra(EXTRA_CHATS_LIST, chatList))
    }

    override fun sendListShareMultiple(chatList: ArrayList<ChatInfoDto>) {
        // Same copy-and-extend step, but handed to handleForwardMultiMessageIntent.
        handleForwardMultiMessageIntent(Intent(intent).putParcelableArrayListExtra(EXTRA_CHATS_LIST, chatList))
    }

    override fun openChatDetailsScreen(chatId: Long) {
        // Negative ids are ignored; otherwise the view model's answer arrives as a
        // ContactProfileViewState in initContactProfileViewModelObserver.
        if (chatId < 0) return
        contactProfileViewModel.onOpenDetailChatClicked(chatId)
    }

    override fun openChatScreen(chatId: Long) {
        navigator.navigate(ChatScreen(chatId))
    }

    override val contactsListScreen: Boolean
        get() = contactsListScreenActive.get()

    internal fun onSupportOnlineConsult() {
        // Opens an external app by the package name from resources, with a web link and a
        // parameter string also taken from resources.
        navigator.navigate(
            OpenApp(
                packageName = resources.getString(R.string.mp_fragment_profile_support_dialog_action_link_telegram_app),
                linkToApp = resources.getString(R.string.mp_fragment_profile_support_dialog_action_link_telegram_web),
                params = resources.getString(R.string.mp_fragment_profile_support_dialog_action_link_telegram_app_param)
            )
        )
    }

    internal fun onSupportFreeCall() {
        // Calls the support number from resources over the phone network.
        val supportPhone = resources.getString(R.string.fragment_settings_support_call_msisdn)
        startCall(supportPhone, video = false, gsm = true)
    }

    override val actionbar: ActionBar
        get() = supportActionBar!!

    override fun getToolbar(isNavigationButtonNeed: Boolean): Toolbar {
        Timber.tag("CONTACTLIST").d("getToolbar()")
        // The removed icon comes back only when setDefaultMainToolbar runs.
        if (!isNavigationButtonNeed) binding.mainToolbar.navigationIcon = null
        return binding.mainToolbar
    }

    override fun setDefaultMainToolbar(fragmentTag: String?) {
        Timber.tag("CONTACTLIST").d("setDefaultMainToolbar()")
        // Restores the icon captured in initNavDrawer and makes the navigation button open the
        // drawer again.
        binding.mainToolbar.navigationIcon = navIndicatorDrawable
        binding.mainToolbar.setNavigationOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }
        // Titles follow the tab tag; null or any other tag gets the app name, the same as
        // HomeFragment.
        binding.mainToolbar.title = when (fragmentTag) {
            "ContactsMainFragment" -> getString(R.string.app_drawer_menu_contacts_title)
            "HomeFragment" -> getString(R.string.app_name)
            "ChatsListFragment" -> getString(R.string.app_drawer_menu_chats_title)
            "CallLogFragment" -> getString(R.string.app_drawer_menu_recent_calls_title)
            else -> getString(R.string.app_name)
        }
    }

    /**
     * Serves as the lifecycle owner for the drawer's user-info observation and as the activity for
     * setSupportActionBar.
     */
    override val activity: MainActivity
        get() = this
}
