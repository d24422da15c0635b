/*
 * Shows a group chat's administrators and owner, and lets the user add administrators chosen from
 * the participants or remove them after a confirmation dialog. The chat id and three msisdn lists
 * go from newInstance into the argument properties and then into the view model parameters. User
 * actions become intents posted to the view model, and each new state comes back through render,
 * which drives the progress bar, the error snackbars and the adapter, and navigates away once the
 * owner has changed. The binding and the three snackbars exist only between onViewCreated and
 * onDestroyView.
 */
package ru.mivitra.rbtransferrights.ui.chigap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.mivitra.torronor.shared.android.view.utils.createErrorSnackbar
import ru.mivitra.torronor.shared.android.view.utils.setVisible
import ru.mivitra.torronor.shared.android.view.utils.showAlertDialog
import ru.mivitra.rbcontactselector.navigation.RbContactSelectorListener
import ru.mivitra.rbcontactselector.navigation.RbTypeSelector
import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel
import ru.mivitra.rbtransferrights.domain.di.RbBaseTransferRightsFragment
import ru.mivitra.rbtransferrights.domain.model.RbGroupAdministrator
import ru.mivitra.rbtransferrights.navigation.RbTransferRightsNavigator
import ru.mivitra.rbtransferrights.ui.chigap.databinding.FragmentRbtransferrightsBinding
import ru.mivitra.rbtransferrights.ui.chigap.mvi.RbTransferRightsIntent
import ru.mivitra.rbtransferrights.ui.chigap.mvi.RbTransferRightsState
import ru.mivitra.rbtransferrights.ui.chigap.recycler.RbAdministratorsAdapter
import ru.mivitra.shared.android.utils.argument
import ru.mivitra.shared.android.utils.init
import ru.mivitra.shared.android.utils.setOnClick
import ru.mivitra.shared.utils.common.normalizeMsisdn

internal class RbTransferRightsFragment : RbBaseTransferRightsFragment<RbTransferRightsIntent, RbTransferRightsState, Nothing>(),
    RbContactSelectorListener {

    /**
     * Set only between onCreateView and onDestroyView; reading binding outside that window throws
     * on the null assertion.
     */
    private var _binding: FragmentRbtransferrightsBinding? = null
    private var networkErrorAdminSnackbar: Snackbar? = null
    private var networkErrorOwnerSnackbar: Snackbar? = null
    private var rightsErrorSnackbar: Snackbar? = null
    private val binding: FragmentRbtransferrightsBinding get() = _binding!!

    /**
     * Casts the hosting activity on every read, so that activity must implement
     * RbTransferRightsNavigator or the cast throws.
     */
    private val navigator: RbTransferRightsNavigator
        get() = activity as RbTransferRightsNavigator

    /**
     * The four values are passed by position, so their order must match what the view model
     * definition expects.
     */
    override fun provideViewModel(): RbTransferRightsViewModel =
        getViewModel { parametersOf(chatId, ownerMsisdn, administratorsMsisdn, participantsMsisdn) }

    companion object {
        fun newInstance(
            chatId: Long,
            ownerMsisdn: List<String>,
            administratorsMsisdn: List<String>,
            participantsMsisdn: List<String>
        ): RbTransferRightsFragment {
            // The values are set through the argument-delegated properties declared below, after
            // construction and before the fragment is attached.
            val fragment = RbTransferRightsFragment()
            fragment.chatId = chatId
            fragment.ownerMsisdn = ownerMsisdn
            fragment.administratorsMsisdn = administratorsMsisdn
            fragment.participantsMsisdn = participantsMsisdn
            return fragment
        }
    }

    private var chatId: Long by argument()
    private var ownerMsisdn: List<String> by argument()
    private var administratorsMsisdn: List<String> by argument()
    private var participantsMsisdn: List<String> by argument()

    /**
     * Normalized administrator msisdns from the latest state, or an empty list when there is no
     * state yet or its list is null; in that case the filter in addAdministrators removes nothing.
     */
    private val administrators: List<String>
        get() = currentState?.let { state ->
            state.administrators?.map { it.msisdn.normalizeMsisdn() }
        } ?: listOf()

    /**
     * Same as administrators, built from the state's owner list.
     */
    private val owner: List<String>
        get() = currentState?.let { state ->
            state.owner?.map { it.msisdn.normalizeMsisdn() }
        } ?: listOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRbtransferrightsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rbtransferrightsToolbarBackarrow.setOnClick {
            // Does nothing if the fragment is already detached, since activity is then null.
            activity?.supportFragmentManager?.popBackStack()
        }
        binding.rbtransferrightsAddAdministrator.setOnClick {
            addAdministrators()
        }
        binding.rbtransferrightsFabAddAdministrator.setOnClick {
            addAdministrators()
        }
        binding.rbtransferrightsAdministrators.init(adapter)

        // Each snackbar action posts HideSnackbar so the view model can clear the error that
        // caused it.
        networkErrorOwnerSnackbar = view.createErrorSnackbar(
            R.string.snackbar_loading_error,
            R.string.commons_ok
        ) {
            postIntent(RbTransferRightsIntent.HideSnackbar)
        }

        networkErrorAdminSnackbar = view.createErrorSnackbar(
            R.string.snackbar_loading_error,
            R.string.commons_ok
        ) {
            postIntent(RbTransferRightsIntent.HideSnackbar)
        }

        rightsErrorSnackbar = view.createErrorSnackbar(
            R.string.rbtransferrights_error_rights,
            R.string.commons_ok
        ) {
            postIntent(RbTransferRightsIntent.HideSnackbar)
        }
    }

    override fun onDestroyView() {
        // Hides each snackbar before its reference is dropped, then clears the binding before the
        // base class tears down the view.
        networkErrorOwnerSnackbar?.setVisible(false)
        networkErrorOwnerSnackbar = null
        networkErrorAdminSnackbar?.setVisible(false)
        networkErrorAdminSnackbar = null
        rightsErrorSnackbar?.setVisible(false)
        rightsErrorSnackbar = null
        _binding = null
        super.onDestroyView()
    }

    override fun render(state: RbTransferRightsState) {
        // The bar is touched only when the wanted visibility differs from the current one. Both
        // the owner flags and the administrator flags drive this same bar, so the administrator
        // check below keeps the bar visible while either change is in flight.
        if (state.ownerChangedInFlight != (binding.rbtransferrightsProgressBar.visibility == View.VISIBLE)) {
            binding.rbtransferrightsProgressBar.visibility =
                if (state.ownerChangedInFlight) View.VISIBLE else View.GONE
        }
        if (state.ownerChanged) {
            // Once the owner has changed, control passes to the navigator and the rest of render
            // is skipped, so the list is not redrawn.
            navigator.onRbOwnerChanged()
            return
        }
        // On an owner change error, the error snackbar is shown and the screen stays in place.
        if (state.ownerChangedError != null) {
            networkErrorOwnerSnackbar?.setVisible(true)
            return
        }
        // Example: owner flag false and administrator flag true. The first check hides the bar,
        // then anyInFlight is true, so the bar is shown again here.
        val anyInFlight = state.ownerChangedInFlight || state.administratorChangedInFlight
        if (anyInFlight != (binding.rbtransferrightsProgressBar.visibility == View.VISIBLE)) {
            binding.rbtransferrightsProgressBar.visibility =
                if (anyInFlight) View.VISIBLE else View.GONE
        }
        // Unlike an owner error, an administrator error does not return early, so the list below
        // is still updated.
        if (state.administratorChangedError != null) {
            networkErrorAdminSnackbar?.setVisible(true)
        }

        adapter.updateData(state.administrators, state.owner)
    }

    /**
     * Created on first use, in onViewCreated, and kept as a fragment field across view
     * re-creation; its callbacks receive clicks on list rows.
     */
    private val adapter: RbAdministratorsAdapter by lazy {
        RbAdministratorsAdapter(::onAdministratorClick, ::onAdministratorDeleteClick)
    }

    internal fun onAdministratorClick(administrator: RbGroupAdministrator) {
    }

    internal fun onAdministratorDeleteClick(administrator: RbGroupAdministrator) {
        showDeleteAdministratorDialog(administrator)
    }

    private fun addAdministrators() {
        // Offers only participants who are not yet administrators or owner. Example: participants
        // [a, b, c], administrators [b], owner [c] gives [a]. Multiple choice is allowed.
        openRbContactSelectorScreen(
            false, filterList(
                participantsMsisdn,
                administrators + owner
            ), RbTypeSelector.ADMINISTRATOR
        )
    }

    /**
     * Keeps the order of currentList, and each element is checked against the whole removingList.
     */
    private fun filterList(currentList: List<String>, removingList: List<String>) =
        currentList.filter { !removingList.contains(it) }

    private fun openRbContactSelectorScreen(
        singleChoice: Boolean, contactsMsisdn: List<String>, type: RbTypeSelector
    ) {
        // Passes this fragment as the listener, so the chosen contacts come back through
        // onRbContactsSelected.
        navigator.openSelectContactsScreen(
            singleChoice,
            this,
            type,
            contactsMsisdn
        )
    }

    override fun onRbContactsSelected(contacts: List<ContactsItemModel>, type: RbTypeSelector) {
        // Maps the selector type to the matching intent; any other type is ignored.
        when(type){
            RbTypeSelector.ADMINISTRATOR -> postIntent(RbTransferRightsIntent.AddAdministrators(contacts))
            RbTypeSelector.OWNER -> postIntent(RbTransferRightsIntent.ChangeOwner(contacts))
            else -> {
            }
        }
    }

    private fun showDeleteAdministratorDialog(administrator: RbGroupAdministrator) {
        // Only the positive button posts DelAdministrator; the negative button just dismisses the
        // dialog, and the administrator stays in place.
        showAlertDialog(
            R.string.rbtransferrights_del_administrator_dialog_title, administrator.title,
            R.string.positive_dialog_button, R.string.negative_dialog_button,
            { _, _ ->
                postIntent(RbTransferRightsIntent.DelAdministrator(administrator))
            }, { dialog, _ ->
                dialog.dismiss()
            })
    }
}
