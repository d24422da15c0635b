/*
 * Shows the user's blocked contacts in a list and lets them unblock one after confirming in a
 * dialog. Each start asks the view model to load the blocked users, and the view model's `states`
 * LiveData is observed once per view and passed to `render`. `render` sends each state to a method
 * that sets the progress bar, the empty-list warning and snackbars, and updates the adapter. A tap
 * on a row opens a confirm dialog whose positive button hands the contact and its row position to
 * the view model. A later removed-user state's position is used to drop that row from the adapter.
 */
package ru.mivitra.settings.modules.blocking.ui.ew.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.mivitra.torronor.shared.android.view.utils.AlertDialogUtils
import ru.mivitra.settings.modules.base.ui.BaseFragment
import ru.mivitra.settings.modules.base.utils.MessageUtils
import ru.mivitra.settings.modules.blocking.ui.ew.R
import ru.mivitra.settings.modules.blocking.ui.ew.databinding.FragmentBlockingBinding
import ru.mivitra.settings.modules.blocking.ui.ew.ui.adapter.ContactsAdapter
import ru.mivitra.settings.modules.blocking.ui.ew.ui.item.ContactModel
import ru.mivitra.shared.android.utils.observe
import timber.log.Timber

class BlockingFragment : BaseFragment<FragmentBlockingBinding>(FragmentBlockingBinding::inflate) {

    /**
     * Koin resolves this lazily on first access, scoped to this fragment.
     */
    private val viewModel by viewModel<BlockingViewModel>()
    /**
     * Assigned in `initRecycler`; any render method that runs before then would throw.
     */
    private lateinit var adapter: ContactsAdapter

    /**
     * Tapping a row only asks for confirmation; the removal is requested from the view model after
     * the positive button.
     */
    private val listener = object : ContactsAdapter.Listener {
        override fun onItemClick(contact: ContactModel, position: Int) {
            Timber.d("onItemClick($contact, $position)")
            // The positive handler forwards the contact and position, while the negative handler
            // only dismisses, so cancelling changes nothing.
            AlertDialogUtils.showAlertDialog(
                this@BlockingFragment,
                "",
                R.string.fragment_blocking_remove_dialog_title,
                R.string.fragment_blocking_remove_dialog_confirm,
                R.string.fragment_blocking_remove_dialog_cancel,
                { _, _ ->
                    viewModel.onRemoveUserFromBlacklist(contact, position)
                },
                { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Timber.d("onActivityCreated()")
        initToolbar(R.string.fragment_blocking_toolbar_title)
        // The recycler is set up before the observer, because every data and removal render uses
        // the adapter.
        initRecycler()
        initReducer()
    }

    override fun onStart() {
        super.onStart()
        Timber.d("onStart()")
        // Runs on every start, so returning to this screen reloads the list.
        viewModel.onLoadBlockedUsers()
    }

    private fun initReducer() {
        // The observer is tied to `viewLifecycleOwner`, so it is dropped when the view is
        // destroyed, and a recreated view attaches a fresh one.
        if (!viewModel.states.hasObservers()) {
            viewModel
                .states
                .observe(viewLifecycleOwner) { render(viewModel.states.value) }
        }
    }

    private fun initRecycler() {
        adapter = ContactsAdapter(listener)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    private fun render(state: BlockingViewState?) {
        // A null state, before any value is set, falls to `else` and draws nothing.
        when (state) {
            is BlockingViewState.ErrorState -> renderErrorState(state)
            is BlockingViewState.LoadingState -> renderLoadingState()
            is BlockingViewState.DataState -> renderDataState(state)
            is BlockingViewState.RemovedUserState -> renderRemovedUserState(state)
            is BlockingViewState.ErrorMessageState -> renderErrorMessageState(state)
            else -> Unit
        }
    }

    private fun renderLoadingState() {
        Timber.d("renderLoadingState()")
        binding.progressBar.root.visibility = View.VISIBLE
    }

    private fun renderErrorState(state: BlockingViewState.ErrorState) {
        Timber.d("renderErrorState()")
        binding.progressBar.root.visibility = View.INVISIBLE
        MessageUtils.showSnackbarMessage(binding.root, state.resIdText)
    }

    private fun renderErrorMessageState(state: BlockingViewState.ErrorMessageState) {
        Timber.d("renderErrorMessageState()")
        binding.progressBar.root.visibility = View.INVISIBLE
        // Null or empty text falls back to the generic error string.
        if (state.text.isNullOrEmpty()) {
            MessageUtils.showSnackbarMessage(binding.root, R.string.error)
        } else {
            MessageUtils.showSnackbarMessage(binding.root, state.text)
        }
    }

    private fun renderDataState(state: BlockingViewState.DataState) {
        Timber.d("renderDataState()")
        binding.progressBar.root.visibility = View.INVISIBLE
        // An empty result shows the warning and clears the adapter's items.
        if (state.users.isEmpty()) {
            binding.warningTextView.visibility = View.VISIBLE
        } else {
            binding.warningTextView.visibility = View.GONE
        }
        // `toMutableList` makes a new list, so later `removeItem` calls don't alter the state's
        // own list.
        adapter.dataSet = state.users.toMutableList()
        adapter.notifyDataSetChanged()
    }

    private fun renderRemovedUserState(state: BlockingViewState.RemovedUserState) {
        Timber.d("renderRemovedUserState()")
        binding.progressBar.root.visibility = View.INVISIBLE
        // A removal kept from an earlier view has no row in a fresh, empty adapter.
        if (state.position !in 0 until adapter.itemCount) return
        adapter.removeItem(state.position)
        adapter.notifyDataSetChanged()
        // Removing the last row, e.g. position 0 of a single row, leaves 0 items and shows the
        // warning.
        if (adapter.itemCount == 0) {
            binding.warningTextView.visibility = View.VISIBLE
        }
    }
}
