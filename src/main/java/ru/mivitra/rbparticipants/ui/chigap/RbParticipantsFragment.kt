/*
 * Shows a chat's participant list and lets the user add or remove participants by turning UI
 * events into intents posted to the view model. newInstance stores the chat id and three msisdn
 * lists through argument delegates, and provideViewModel passes them on when the view model is
 * built. render applies each state to the progress bar, an error snackbar and the list adapter.
 * Adding goes from a button to the contact selector opened through the host activity, back through
 * onRbContactsSelected, then through a dialog that picks the AddParticipants flag. Deleting goes
 * from the adapter's delete callback through a confirmation dialog to DelParticipant.
 */
package ru.mivitra.rbparticipants.ui.chigap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.mivitra.torronor.shared.android.view.utils.AlertDialogUtils
import ru.mivitra.torronor.shared.android.view.utils.createErrorSnackbar
import ru.mivitra.torronor.shared.android.view.utils.setVisible
import ru.mivitra.rbcontactselector.navigation.RbContactSelectorListener
import ru.mivitra.rbcontactselector.navigation.RbTypeSelector
import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel
import ru.mivitra.rbparticipants.domain.di.RbBaseParticipantsFragment
import ru.mivitra.rbparticipants.domain.model.RbParticipant
import ru.mivitra.rbparticipants.navigation.RbParticipantsNavigator
import ru.mivitra.rbparticipants.ui.chigap.databinding.FragmentRbparticipantsBinding
import ru.mivitra.rbparticipants.ui.chigap.mvi.RbParticipantsIntent
import ru.mivitra.rbparticipants.ui.chigap.mvi.RbParticipantsState
import ru.mivitra.rbparticipants.ui.chigap.recycler.RbParticipantsAdapter
import ru.mivitra.shared.android.utils.argument
import ru.mivitra.shared.android.utils.init
import ru.mivitra.shared.android.utils.setOnClick
import ru.mivitra.shared.utils.common.normalizeMsisdn

/**
 * Фрагмент просмотра участников чата
 */
internal class RbParticipantsFragment :
    RbBaseParticipantsFragment<RbParticipantsIntent, RbParticipantsState, Nothing>(
        RbParticipantsIntent.InitParticipants
    ), RbContactSelectorListener {
    /**
     * The parameter order (chat id, owner, administrators, participants) must match what the view
     * model's definition expects, because parametersOf passes the values by position.
     */
    override fun provideViewModel(): RbParticipantsViewModel {
        return getViewModel {
            parametersOf(
                chatId,
                ownerMsisdn,
                administratorsMsisdn,
                participantsMsisdn
            )
        }
    }

    /**
     * The adapter is created lazily so that it outlives view recreation, and it is bound again to
     * the new RecyclerView in each onViewCreated.
     */
    private val adapter by lazy {
        RbParticipantsAdapter(
            this::onParticipantClick,
            this::onParticipantDeleteClick
        )
    }

    /**
     * These values are read from and written to the fragment arguments, so they must be set (as
     * newInstance does) before the fragment is added, or reading them fails.
     */
    private var chatId: Long by argument()
    private var ownerMsisdn: List<String> by argument()
    private var administratorsMsisdn: List<String> by argument()
    private var participantsMsisdn: List<String> by argument()
    private var _binding: FragmentRbparticipantsBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView; reading it outside that window
     * throws on the null backing field.
     */
    private val binding: FragmentRbparticipantsBinding get() = _binding!!

    /**
     * The cast fails at runtime if the hosting activity does not implement
     * RbParticipantsNavigator.
     */
    private val navigator: RbParticipantsNavigator
        get() = activity as RbParticipantsNavigator

    private var networkErrorOwnerSnackbar: Snackbar? = null
    private var networkErrorAdminSnackbar: Snackbar? = null
    private var rightsErrorSnackbar: Snackbar? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRbparticipantsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rbparticipantsToolbarBackarrow.setOnClick {
            activity?.supportFragmentManager?.popBackStack()
        }

        binding.rbparticipantsAddParticipant.setOnClick {
            addParticipant()
        }

        binding.rbparticipantsFabAddParticipant.setOnClick {
            addParticipant()
        }

        binding.rbparticipantsParticipants.init(adapter)

        // The snackbars are tied to this view, so they are rebuilt on every view creation and
        // cleared in onDestroyView. Tapping OK on any of them posts HideSnackbar.
        networkErrorOwnerSnackbar = view.createErrorSnackbar(
            R.string.snackbar_loading_error, R.string.commons_ok
        ) { postIntent(RbParticipantsIntent.HideSnackbar) }

        networkErrorAdminSnackbar = view.createErrorSnackbar(
            R.string.snackbar_loading_error, R.string.commons_ok
        ) { postIntent(RbParticipantsIntent.HideSnackbar) }

        rightsErrorSnackbar = view.createErrorSnackbar(
            R.string.rbtransferrights_error_rights, R.string.commons_ok
        ) { postIntent(RbParticipantsIntent.HideSnackbar) }
    }

    /**
     * The snackbars are hidden and released before the binding is cleared, so nothing keeps a
     * reference to the destroyed view.
     */
    override fun onDestroyView() {
        networkErrorOwnerSnackbar?.setVisible(false)
        networkErrorOwnerSnackbar = null

        networkErrorAdminSnackbar?.setVisible(false)
        networkErrorAdminSnackbar = null

        rightsErrorSnackbar?.setVisible(false)
        rightsErrorSnackbar = null

        _binding = null
        super.onDestroyView()
    }

    override fun render(state: RbParticipantsState) {
        // The visibility is written only when it differs from the state. For example, with the
        // request in flight and the bar GONE it becomes VISIBLE, but with no request in flight and
        // the bar already GONE nothing is written.
        if (state.participantChangedInFlight != (binding.rbparticipantsProgressBar.visibility == View.VISIBLE)) {
            binding.rbparticipantsProgressBar.visibility =
                if (state.participantChangedInFlight) View.VISIBLE else View.GONE
        }

        // Only the admin snackbar reacts to state; a non-null error shows it again on each render
        // until the state clears the error.
        if (state.participantChangedError != null) {
            networkErrorAdminSnackbar?.setVisible(true)
        }

        // The whole participant list from the state is handed over on every render.
        adapter.updateData(state.participants)
    }

    /**
     * A negative answer still adds the contacts, with loadRecentMessages set to false; both
     * buttons lead to AddParticipants.
     */
    private fun loadRecentMessagesForNewParticipantsDialog(contacts: List<ContactsItemModel>) {
        AlertDialogUtils.showAlertDialog(
            this,
            "",
            R.string.load_recent_messages_for_new_participants,
            R.string.positive_dialog_button,
            R.string.negative_dialog_button,
            { _, _ -> addNewParticipantsToGroup(contacts, true) },
            { _, _ -> addNewParticipantsToGroup(contacts, false) }
        )
    }

    private fun addNewParticipantsToGroup(
        contacts: List<ContactsItemModel>,
        loadRecentMessages: Boolean
    ) {
        postIntent(
            RbParticipantsIntent.AddParticipants(contacts, loadRecentMessages)
        )
    }

    /**
     * Current participants are passed as the exclusion list, so the selector can leave out people
     * already in the chat.
     */
    private fun addParticipant() {
        openRbContactSelectorScreen(
            false,
            participants,
            RbTypeSelector.CONTACT
        )
    }

    /**
     * Before the first state arrives, currentState is null and this returns an empty list, so
     * nobody is excluded.
     */
    private val participants: List<String>
        get() {
            return currentState?.participants?.map { it.msisdn.normalizeMsisdn() } ?: emptyList()
        }
    private val owner: List<String>
        get() {
            return currentState?.owner?.map { it.msisdn.normalizeMsisdn() } ?: emptyList()
        }

    private fun openRbContactSelectorScreen(singleChoice: Boolean, excludeMsisdn: List<String>, type: RbTypeSelector) {
        navigator.openSelectContactsScreen(singleChoice, this, type, excludeMsisdn)
    }

    /**
     * The type argument is ignored; every selection leads to the recent-messages dialog.
     */
    override fun onRbContactsSelected(contacts: List<ContactsItemModel>, type: RbTypeSelector) {
        loadRecentMessagesForNewParticipantsDialog(contacts)
    }

    private fun onParticipantDeleteClick(participant: RbParticipant) {
        showDeleteParticipantDialog(participant)
    }

    /**
     * The participant's title becomes the dialog message, and only the positive button posts
     * DelParticipant.
     */
    private fun showDeleteParticipantDialog(participant: RbParticipant) {
        AlertDialogUtils.showAlertDialog(
            this,
            R.string.rbparticipants_del_participant_dialog_title,
            participant.title,
            R.string.positive_dialog_button,
            R.string.negative_dialog_button,
            { _, _ -> postIntent(RbParticipantsIntent.DelParticipant(participant)) },
            { dialog, _ -> dialog.dismiss() }
        )
    }

    private fun onParticipantClick(participant: RbParticipant) {
    }

    companion object {
        /**
         * Use this instead of the constructor so that all four argument delegates are filled
         * before the framework attaches the fragment.
         */
        fun newInstance(
            chatId: Long,
            ownerMsisdn: List<String>,
            administratorsMsisdn: List<String>,
            participantsMsisdn: List<String>
        ): RbParticipantsFragment {
            return RbParticipantsFragment().apply {
                this.chatId = chatId
                this.ownerMsisdn = ownerMsisdn
                this.administratorsMsisdn = administratorsMsisdn
                this.participantsMsisdn = participantsMsisdn
            }
        }
    }
}
