/*
 * Runs the home screen. It shows the account balance, an auto-scrolling banner carousel, and
 * buttons that open bottom sheets for topping up, transfers, payments and news or offers screens.
 * Balance, banners, amounts and execution results come from Koin view models: the fragment
 * subscribes to each LiveData and then calls request(). Helper objects such as
 * PaymentAmountsStateHandler, BannerActionFunction and ExecuteMobileTransferFunction are built
 * with this fragment and call back into its internal members. View access through binding is valid
 * only between onCreateView and onDestroyView.
 */
package com.symelio.tcell.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.symelio.tcell.R
import com.symelio.tcell.bottomsheetdialog.BSDialogSimpleClickItem
import com.symelio.tcell.bottomsheetdialog.ChigapBottomSheetDialog
import com.symelio.tcell.bottomsheetdialog.payment.NumberRecepientBottomsheetDialog
import com.symelio.tcell.bottomsheetdialog.payment.PaymentBottomsheetDialog
import com.symelio.tcell.bottomsheetdialog.payment.TransferBottomsheetDialog
import com.symelio.tcell.databinding.HomeFragmentBinding
import com.symelio.tcell.ui.banner.BannerViewerPagerAdapter
import com.symelio.tcell.ui.viewmodels.BalanceInfoViewModel
import com.symelio.tcell.ui.viewmodels.BannerSourcesViewModel
import com.symelio.tcell.ui.viewmodels.PaymentAmountsViewModel
import com.symelio.tcell.ui.viewmodels.PaymentExecuteViewModel
import com.symelio.tcell.ui.viewmodels.TransferAmountsViewModel
import com.symelio.tcell.ui.viewmodels.TransferExecuteViewModel
import okhttp3.internal.trimSubstring
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem
import ru.mivitra.chatcreate.navigation.ContactSelectorListener
import ru.mivitra.torronor.appbase.databinding.TabItemViewWithBadgeBinding
import ru.mivitra.torronor.appbase.databinding.ViewCheckboxBinding
import ru.mivitra.torronor.appbase.navigation.Destination
import ru.mivitra.torronor.appbase.ui.BaseMainActivity
import ru.mivitra.torronor.appbase.ui.TorronorBaseActivity
import ru.mivitra.torronor.appbase.viewmodel.SystemSettingsViewModel
import ru.mivitra.torronor.appbase.viewmodel.SystemSettingsViewState
import ru.mivitra.torronor.lib.android.view.model.OptionsMenu
import ru.mivitra.torronor.shared.android.view.BaseFragment
import ru.mivitra.torronor.shared.android.view.utils.AlertDialogUtils
import ru.mivitra.region.core.RegionProvider
import ru.mivitra.registration.domain.utils.getLanguage
import ru.mivitra.registration.domain.utils.MessageUtils
import ru.mivitra.shared.android.utils.setOnClick

/**
 * Implements ContactSelectorListener so the contact picker opened by openContactSelector can
 * return its result to this fragment through onContactsSelected.
 */
class HomeFragment : BaseFragment(), ContactSelectorListener {
    private lateinit var torronorBaseActivity: TorronorBaseActivity
    private lateinit var baseMainActivity: BaseMainActivity

    override val layoutResource: Int? = R.layout.home_fragment

    internal var _binding: HomeFragmentBinding? = null
    /**
     * The getter uses !!, so it throws NullPointerException before onCreateView and after
     * onDestroyView. Any code that touches the view must run inside that window.
     */
    internal val binding: HomeFragmentBinding get() = _binding!!

    /**
     * Each Koin viewModel delegate creates or looks up its view model on first access, scoped to
     * this fragment, so the same instance survives view recreation.
     */
    private val systemSettingsViewModel by viewModel<SystemSettingsViewModel>()
    private val balanceInfoViewModel: BalanceInfoViewModel by viewModel()
    private val bannerSourcesViewModel: BannerSourcesViewModel by viewModel()
    private val paymentAmountsViewModel: PaymentAmountsViewModel by viewModel()
    private val paymentExecuteViewModel: PaymentExecuteViewModel by viewModel()
    private val transferAmountsViewModel: TransferAmountsViewModel by viewModel()
    private val transferExecuteViewModel: TransferExecuteViewModel by viewModel()

    /**
     * These are lazy because requireContext() throws before attach. Each dialog is built once, on
     * first use, and the same instance is reused for every later show.
     */
    private val simpleClickBottomSheetDialog by lazy { ChigapBottomSheetDialog(requireContext()) }
    internal val paymentBottomSheetDialog by lazy { PaymentBottomsheetDialog(requireContext()) }
    internal val transferBottomSheetDialog by lazy { TransferBottomsheetDialog(requireContext()) }
    private val numberRecepientBottomsheetDialog by lazy { NumberRecepientBottomsheetDialog(requireContext()) }

    private val language by getLanguage()
    /**
     * The language value is passed to Koin as the injection parameter, so it is read once, when
     * regionProvider is first used.
     */
    private val regionProvider: RegionProvider by inject { parametersOf(language) }

    private var balance: Float? = 0f
    /**
     * The adapter belongs to the fragment rather than to the view. Its items outlive
     * onDestroyView, and initBannerCarousel attaches it to each new RecyclerView.
     */
    internal val bannerAdapter = BannerViewerPagerAdapter(BannerActionFunction(this))


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts use the same context, so the host activity must be a TorronorBaseActivity
        // and a BaseMainActivity at once, or attaching throws ClassCastException.
        torronorBaseActivity = context as TorronorBaseActivity
        baseMainActivity = context as BaseMainActivity
    }

    /**
     * Inflates without attaching to the container, because the fragment framework adds the
     * returned root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = HomeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * Listeners and the carousel need binding, so they are set up here, after onCreateView has
     * filled it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        initBannerCarousel()

    }

    override fun onResume() {
        super.onResume()

        // Asks the settings view model to check the system settings again on every resume. The
        // outcome arrives through states and is handled in renderSystemSettings.
        systemSettingsViewModel.checkSystemSettings(requireContext())
        systemSettingsViewModel.states
            .run {
                // The hasObservers guard keeps repeated resumes from stacking settings observers.
                // The callback reads the LiveData's current value.
                if (hasObservers().not()) {
                    observe(viewLifecycleOwner) { renderSystemSettings(value) }
                }
            }
        // The balance text is shown exactly as delivered. A copy is also parsed with a comma
        // turned into a dot, so "12,50" becomes 12.5 and unparsable text becomes null.
        balanceInfoViewModel.subscribe().observe(this) { state ->
            binding.balanceAmount.text = state.value
            balance = state.value.replace(",", ".").toFloatOrNull()
        }
        // The request is sent after the observer is registered, so its result is delivered to the
        // observer above.
        balanceInfoViewModel.request()

        // Example: banners [A, B, C] become [A, B, C, A]. A single banner or an empty list is
        // shown unchanged.
        bannerSourcesViewModel.subscribe().observe(this) { list ->
            val banners = list.toMutableList()
            // Repeat the first banner at the end so the carousel can loop
            if (list.size > 1) banners.add(list.first())
            bannerAdapter.items = banners
        }
        bannerSourcesViewModel.request()


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy. After this, binding throws
        // until the next onCreateView.
        _binding = null
    }

    private fun renderOptionsMenu(state: OptionsMenu.State?): Unit = when (state) {
        is OptionsMenu.State.Inflate -> createOptionsMenu(state.menuResId)
        is OptionsMenu.State.UpdateVisibility -> updateOptionsMenuVisibility(state.items)
        is OptionsMenu.State.Composite -> state.states.forEach { renderOptionsMenu(it) }
        else -> {}
    }

    private fun initListeners() {
        binding.button1left.setOnClick {
            initTopUpBallnceBtnClick()
        }
        binding.button1right.setOnClick {
            initMoneyTransferBtnClick()
        }
        // Each tap registers a new PaymentAmountsStateHandler on the amounts LiveData and then
        // requests the amounts. The handler gets this fragment so it can go on to the payment
        // dialog.
        binding.button2left.setOnClickListener {
            paymentAmountsViewModel.subscribe().observe(
                viewLifecycleOwner,
                PaymentAmountsStateHandler(this)
            )
            paymentAmountsViewModel.request()
        }
        // Same pattern for transfers: AmountsAndFeeTransferStateHandler observes the loaded
        // amounts and fee, tied to the view lifecycle.
        binding.button2right.setOnClick {
            transferAmountsViewModel.subscribe().observe(
                viewLifecycleOwner,
                AmountsAndFeeTransferStateHandler(this)
            )
            transferAmountsViewModel.request()
        }
        // Both feed buttons navigate through the host activity's navigator, which onAttach stored.
        binding.button4right.setOnClick {
            torronorBaseActivity.navigator.navigate(
                Destination.NewsFeedScreen()
            )
        }
        binding.button4left.setOnClick {
            torronorBaseActivity.navigator.navigate(
                Destination.OffersFeedScreen()
            )
        }

    }

    /**
     * Registers a result observer and then sends the payment request identified by requestCode. A
     * null response is skipped.
     */
    internal fun executeTempoPay(requestCode: String) {
        paymentExecuteViewModel.subscribe().observe(viewLifecycleOwner) { response ->
            response ?: return@observe
            // A non-empty server message always wins, even on success. An empty message gives the
            // generic success text if succeeded is true, or the generic error text if it is false.
            when {
                response.message.isNotEmpty() -> MessageUtils.showSnackbarMessage(
                    binding.root,
                    response.message
                )

                response.succeeded && response.message.isEmpty() -> MessageUtils.showSnackbarMessage(
                    binding.root,
                    R.string.home_card_button_payment_snackbar_operation_success
                )

                else -> MessageUtils.showSnackbarMessage(
                    binding.root,
                    R.string.home_card_button_payment_snackbar_operation_error
                )
            }
            // The balance is reloaded after any successful payment, whichever snackbar text was
            // shown.
            if (response.succeeded) balanceInfoViewModel.request()
        }
        paymentExecuteViewModel.request(requestCode)
    }

    internal fun executeNextMobileTransfer(amount: Int) {
        // Builds the dialing prefix from the first supported region. A country code of 7 gives
        // "+7". first() throws NoSuchElementException if no region is supported.
        val source =
            "+${regionProvider.getSupportedRegions().first().countryCode}"
        // The recipient dialog gets two callbacks that wrap this fragment. One opens the contact
        // picker and the other performs the transfer with the entered number and amount.
        numberRecepientBottomsheetDialog.show(
            title = resources.getString(R.string.home_card_button_payment_dialog_mobile_transfer_recepient_title),
            regionCode = source,
            amount = amount,
            goToContacts = OpenContactSelectorFunction(this),
            execute = ExecuteMobileTransferFunction(this)
        )
    }

    /**
     * Mirrors executeTempoPay for transfers: the same snackbar precedence applies, and the balance
     * is refreshed on success.
     */
    internal fun executeMobileTransfer(recepient: String, amount: Int) {
        transferExecuteViewModel.subscribe().observe(viewLifecycleOwner) { response ->
            response ?: return@observe
            when {
                response.message.isNotEmpty() -> MessageUtils.showSnackbarMessage(
                    binding.root,
                    response.message
                )

                response.succeeded && response.message.isEmpty() -> MessageUtils.showSnackbarMessage(
                    binding.root,
                    R.string.home_card_button_payment_snackbar_operation_success
                )

                else -> MessageUtils.showSnackbarMessage(
                    binding.root,
                    R.string.home_card_button_payment_snackbar_operation_error
                )
            }
            if (response.succeeded) balanceInfoViewModel.request()
        }
        // The view model takes the amount first and the recipient second, the reverse of this
        // method's parameters.
        transferExecuteViewModel.request(amount, recepient)
    }

    private fun updateOptionsMenuVisibility(items: List<OptionsMenu.Item>) {
    }

    private fun createOptionsMenu(menuResId: Int) {
    }

    private fun changeSearchViewTextColors(view: View?) {
        if (view != null) {
            if (view is TextView) {
                view.setTextColor(view.resources.getColor(R.color.color_search_icon))
                view.setHintTextColor(view.resources.getColor(R.color.textColorDisabled))
            } else if (view is ViewGroup) {
                for (child in view.children) {
                    changeSearchViewTextColors(child)
                }
            }
        }
    }

    /**
     * Only NeedRedirectToAppSettingsScreenState triggers a dialog. Every other state, including
     * null, is ignored.
     */
    private fun renderSystemSettings(state: SystemSettingsViewState?) {
        when (state) {
            is SystemSettingsViewState.NeedRedirectToAppSettingsScreenState -> {
                renderNeedRedirectAndroidSettingsState(state)

            }

            else -> Unit
        }

    }

    private fun renderNeedRedirectAndroidSettingsState(
        state: SystemSettingsViewState.NeedRedirectToAppSettingsScreenState,
    ) {
        // The cancelable variant adds a "do not ask again" checkbox. The other variant shows the
        // same text and buttons without it.
        if (state.showCancelableDialog) {
            showCancelableDialogAboutAndroidSettingsScreen(state)
        } else {
            showDialogAboutAndroidSettingsScreen(state)
        }
    }

    /**
     * OK launches the intent carried by the state. If the fragment is no longer attached, activity
     * is null and nothing starts. Cancel only dismisses.
     */
    private fun showCancelableDialogAboutAndroidSettingsScreen(
        state: SystemSettingsViewState.NeedRedirectToAppSettingsScreenState,
    ) {
        AlertDialogUtils.showAlertDialog(
            fragment = this,
            titleResId = R.string.fragment_settings_toolbar_title,
            messageResId = R.string.fragment_settings_need_set_notifications_on_lockScreen,
            positiveBtnResId = R.string.ok,
            negativeBtnResId = R.string.cancel,
            customView = generateCheckBoxViewForDialogAboutAndroidSettings(),
            positiveAction = { dialog, which ->
                activity?.startActivity(state.intent)
            },
            negativeAction = { dialog, which ->
                dialog.dismiss()
            }
        )

    }

    /**
     * The local binding shadows the fragment's binding property and refers only to this checkbox
     * layout. The view is passed in unattached, for the dialog to host.
     */
    private fun generateCheckBoxViewForDialogAboutAndroidSettings(): View {
        val binding = ViewCheckboxBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        )
        binding.checkbox.setText(R.string.xiaomi_permissions_do_not_ask_again)
        // Every toggle goes straight to the view model. Checking disables future
        // notification-permission prompts and unchecking enables them again, so the last state
        // before closing the dialog is what remains.
        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked)
                systemSettingsViewModel.disableAskNotificationPermission()
            else
                systemSettingsViewModel.enableAskNotificationPermission()
        }
        return binding.root
    }

    /**
     * Same dialog as the cancelable variant but without the checkbox, so the user cannot opt out
     * of future prompts here.
     */
    private fun showDialogAboutAndroidSettingsScreen(
        state: SystemSettingsViewState.NeedRedirectToAppSettingsScreenState,
    ) {
        AlertDialogUtils.showAlertDialog(
            fragment = this,
            titleResId = R.string.fragment_settings_toolbar_title,
            messageResId = R.string.fragment_settings_need_set_notifications_on_lockScreen,
            positiveBtnResId = R.string.ok,
            negativeBtnResId = R.string.cancel,
            positiveAction = { dialog, which ->
                activity?.startActivity(state.intent)
            },
            negativeAction = { dialog, which ->
                dialog.dismiss()
            }
        )
    }

    /**
     * Builds six top-up choices. Some navigate to Destination.OpenApp with a package name and a
     * link string, and the rest open a link in the browser. Every target comes from string
     * resources.
     */
    private fun initTopUpBallnceBtnClick() {
        val items = listOf(
            BSDialogSimpleClickItem(
                sourceName = resources.getString(R.string.home_card_button_topup_balance_item_mytcell),
                onClick = {
                    torronorBaseActivity.navigator.navigate(
                        Destination.OpenApp(
                            packageName = resources.getString(R.string.home_add_balance_item_app_package_mytcell),
                            linkToApp = resources.getString(R.string.home_add_balance_item_link_appstore_mytcell)
                        )
                    )
                }
            ),
            BSDialogSimpleClickItem(
                sourceName = resources.getString(R.string.home_card_button_topup_balance_item_mts),
                onClick = {
                    torronorBaseActivity.navigator.navigate(
                        Destination.AndroidBrowserScreen(
                            url = resources.getString(R.string.home_add_balance_item_link_mts)
                        )
                    )
                }
            ), BSDialogSimpleClickItem(
                sourceName = resources.getString(R.string.home_card_button_topup_balance_item_sbernank),
                onClick = {
                    torronorBaseActivity.navigator.navigate(
                        Destination.OpenApp(
                            packageName = resources.getString(R.string.home_add_balance_item_app_package_sberbank),
                            linkToApp = resources.getString(R.string.home_add_balance_item_link_site_sberbank)
                        )
                    )
                }
            ), BSDialogSimpleClickItem(
                sourceName = resources.getString(R.string.home_card_button_topup_balance_item_vtb),
                onClick = {
                    torronorBaseActivity.navigator.navigate(
                        Destination.AndroidBrowserScreen(
                            url = resources.getString(R.string.home_add_balance_item_link_vtb)
                        )
                    )
                }
            ), BSDialogSimpleClickItem(
                sourceName = resources.getString(R.string.home_card_button_topup_balance_item_qiwi),
                onClick = {
                    torronorBaseActivity.navigator.navigate(
                        Destination.AndroidBrowserScreen(
                            url = resources.getString(R.string.home_add_balance_item_link_qiwi)
                        )
                    )
                }
            ), BSDialogSimpleClickItem(
                sourceName = resources.getString(R.string.home_card_button_topup_balance_item_others),
                onClick = {
                    torronorBaseActivity.navigator.navigate(
                        Destination.AndroidBrowserScreen(
                            url = resources.getString(R.string.home_add_balance_item_link_other)
                        )
                    )
                }
            )
        )

        // The shared simple-click dialog is reused, so the top-up and transfer lists replace each
        // other in one dialog instance.
        simpleClickBottomSheetDialog.showSimpleClickListDialog(
            title = resources.getString(R.string.home_card_button_topup_balance_title),
            items = items
        )
    }

    /**
     * The transfer sheet currently offers a single choice, which opens a link from resources in
     * the browser.
     */
    private fun initMoneyTransferBtnClick() {
        val items = listOf(
            BSDialogSimpleClickItem(
                sourceName = resources.getString(R.string.home_card_button_money_transfer_item_contact),
                onClick = {
                    torronorBaseActivity.navigator.navigate(
                        Destination.AndroidBrowserScreen(
                            url = resources.getString(R.string.home_add_balance_item_link_contact)
                        )
                    )
                }
            ),
        )

        simpleClickBottomSheetDialog.showSimpleClickListDialog(
            title = resources.getString(R.string.home_card_button_money_transfer_title),
            items = items
        )
    }

    /**
     * Runs on every onViewCreated, so each new view gets its own layout manager, snap helper and
     * timer.
     */
    private fun initBannerCarousel() {
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        layoutManager.isSmoothScrollbarEnabled = true
        // With recycleChildrenOnDetach, banner views go back to the shared pool when the
        // RecyclerView detaches, instead of being held by the layout manager.
        layoutManager.recycleChildrenOnDetach = true

        // PagerSnapHelper makes each fling or scroll settle on exactly one banner, like a pager.
        PagerSnapHelper().attachToRecyclerView(binding.bannerRecyclerView)
        binding.bannerRecyclerView.layoutManager = layoutManager
        binding.bannerRecyclerView.adapter = bannerAdapter

        // The full screen width in pixels is read from display metrics, which are available before
        // the RecyclerView has been measured.
        val screenWidthPx = binding.bannerRecyclerView.resources.displayMetrics.widthPixels
        // The timer receives the layout manager, this fragment and the screen width, and starts
        // right away.
        BannerCarouselTimer(
            layoutMngr = layoutManager,
            fragment = this,
            mWidth = screenWidthPx
        ).start()
    }


    /**
     * Opens the given banner URI in the browser through the host navigator.
     */
    internal fun actionBanner(uri: String) {
        torronorBaseActivity.navigator.navigate(
            Destination.AndroidBrowserScreen(uri)
        )
    }

    private class TabWithBadge(
        val view: TabItemViewWithBadgeBinding
    ) {

        fun updateCounter(unreadCount: Int) {
            if (unreadCount == Int.MIN_VALUE) return
            with(view.tabBadgeCounter) {
                text = unreadCount.toString()
                visibility = if (unreadCount >= 1) View.VISIBLE else View.GONE
            }
        }
    }


    override fun onContactsSelected(
        contacts: List<ContactsItem>,
        initialContacts: List<ContactsItem>,
    ) {
        // first() throws if the picker returns an empty list. A contact with a null msisdn is
        // ignored.
        contacts.first().msisdn?.let {
            // okhttp's trimSubstring(3) keeps the text from index 3 onward, trimmed of surrounding
            // whitespace. For example, "+7 123" becomes "123". The recipient dialog then resumes
            // with that number.
            numberRecepientBottomsheetDialog.resume(
                it.trimSubstring(3)
            )
        }
    }

    /**
     * No contacts are preselected, and the chat-bot mode is turned off.
     */
    internal fun openContactSelector() {
        // One contact is picked, and the selection comes back through onContactsSelected on this
        // fragment.
        baseMainActivity.openContactSelectorScreen(
            singleChoice = true,
            isChatBot = false,
            listener = this,
            selectedItemsMsisdn = listOf(),
        )
    }
}
