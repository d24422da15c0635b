/*
 * Shows the list of blocked contacts and lets the user unblock one after a confirmation dialog.
 * onActivityCreated sets up the toolbar, the adapter and an observer on the view model's states.
 * onStart asks the view model to reload the list, so the list is refreshed on every start. Every
 * UI change goes through render, which sends each ContactsViewState subtype to one render method.
 * A row's position travels from the click into the view model and comes back in RemovedUserState.
 */
package ru.mivitra.settings.modules.blocking.ui.chigap.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.mivitra.torronor.core.dto.contact.ContactId
import ru.mivitra.torronor.shared.android.view.utils.AlertDialogUtils
import ru.mivitra.settings.modules.base.ui.BaseFragment
import ru.mivitra.settings.modules.base.utils.MessageUtils
import ru.mivitra.settings.modules.blocking.ui.chigap.R
import ru.mivitra.settings.modules.blocking.ui.chigap.databinding.FragmentBlockingBinding
import ru.mivitra.settings.modules.blocking.ui.chigap.ui.adapter.ContactsAdapter
import ru.mivitra.settings.modules.blocking.ui.chigap.ui.item.ContactModel
import timber.log.Timber

internal class BlockingFragment :
    BaseFragment<FragmentBlockingBinding>(FragmentBlockingBinding::inflate) {

    /**
     * A new instance is assigned each time onActivityCreated runs, and renderDataState replaces
     * its whole list.
     */
    private lateinit var adapter: ContactsAdapter

    private val viewModel by viewModel<BlockingViewModel>()

    /**
     * Row callbacks for the adapter; unblocking first goes through a confirmation dialog rather
     * than straight to the view model.
     */
    private val listener = object : ContactsAdapter.Listener {

        override fun onUnblockingBtnClick(contact: ContactModel, view: View, position: Int) {
            showConfirmUnhideFeedDialog(contact, position)
        }

        override fun onItemClick(contact: ContactModel, position: Int) {
            Timber.tag("BLOCKING").d("onItemClick($contact, $position)")
            contact.run {
                // Both id and msisdn from the model are passed to ContactId.fromAny to build the
                // identifier for the profile screen.
                navigator.openContactProfileScreen(ContactId.fromAny(id, msisdn))
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initToolbar(R.string.fragment_blocking_toolbar_title, binding.chigapToolbar)

        // The recycler must be set up before the observer is attached, because every render path
        // that reaches the adapter would otherwise touch an uninitialized lateinit.
        initRecycler()
        initReducer()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not just the first, so the list is reloaded whenever the screen
        // becomes visible again.
        onLoadBlockedUsers()
    }

    private fun onLoadBlockedUsers() {
        viewModel.onLoadBlockedChatUsers()
    }

    private fun initReducer() {
        viewModel.states.run {
            // Only one observer is attached; a second would call render twice for each emission.
            if (!hasObservers()) {
                // The lambda ignores its argument and reads the current value, which may be null
                // before the first emission; render does nothing for null.
                observe(viewLifecycleOwner) { render(value) }
            }
        }
    }

    private fun initRecycler() {
        adapter = ContactsAdapter(listener)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    private fun showConfirmUnhideFeedDialog(contact: ContactModel, position: Int) {
        AlertDialogUtils.showAlertDialog(
            this,
            R.string.fragment_blocking_remove_dialog_title,
            getString(R.string.fragment_blocking_remove_dialog_body, contact.displayName),
            R.string.ok,
            R.string.cancel,
            positiveAction = { _, _ ->
                viewModel.onRemoveChatUserFromBlacklist(contact, position)
            },
            negativeAction = { _, _ -> }
        )
    }

    private fun render(state: ContactsViewState?) {
        when (state) {
            null -> Unit
            is ContactsViewState.ErrorState -> renderErrorState(state)
            is ContactsViewState.ErrorMessageState -> renderErrorMessageState(state)
            is ContactsViewState.LoadingState -> renderLoadingState()
            is ContactsViewState.DataState -> renderDataState(state)
            is ContactsViewState.RemovedUserState -> renderRemovedUserState(state)
        }
    }

    private fun renderLoadingState() {
        Timber.tag("BLOCKING").d("renderLoadingState()")
        binding.progressBar.visibility = View.VISIBLE
    }


    private fun renderErrorState(state: ContactsViewState.ErrorState) {
        Timber.tag("BLOCKING").d("renderErrorState()")
        binding.progressBar.visibility = View.INVISIBLE
        MessageUtils.showSnackbarMessage(binding.root, state.resIdText)
    }

    private fun renderErrorMessageState(state: ContactsViewState.ErrorMessageState) {
        Timber.tag("BLOCKING").d("renderErrorMessageState()")
        binding.progressBar.visibility = View.INVISIBLE
        // Both a null and an empty text fall back to the generic error string.
        if (state.text.isNullOrEmpty()) {
            MessageUtils.showSnackbarMessage(binding.root, R.string.error)
        } else {
            MessageUtils.showSnackbarMessage(binding.root, state.text)
        }
    }

    private fun renderDataState(state: ContactsViewState.DataState) {
        Timber.tag("BLOCKING").d("renderDataState()")
        binding.progressBar.visibility = View.INVISIBLE
        // The empty-list stub shows only when there are no users: an empty list gives VISIBLE,
        // three users give GONE.
        binding.blockingScreenStub.visibility =
            if (state.users.isEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // A mutable copy lets removeItem delete rows without changing the list held by the state.
        adapter.dataSet = state.users.toMutableList()
        adapter.notifyDataSetChanged()
    }

    private fun renderRemovedUserState(state: ContactsViewState.RemovedUserState) {
        Timber.tag("BLOCKING").d("renderRemovedUserState()")
        binding.progressBar.visibility = View.INVISIBLE
        // A removal kept from an earlier view has no row in a fresh, empty adapter.
        if (state.position !in 0 until adapter.itemCount) return
        // For example, with 3 rows position 2 removes the last row, while position 3 was already
        // skipped by the check above.
        adapter.removeItem(state.position)
        adapter.notifyDataSetChanged()
        // After a removal the stub is shown here; on full reloads renderDataState sets it instead.
        if (adapter.itemCount == 0) {
            binding.blockingScreenStub.visibility = View.VISIBLE
        }
    }
}
