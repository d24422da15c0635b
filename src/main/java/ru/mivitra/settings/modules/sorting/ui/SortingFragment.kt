/*
 * Shows the two contact sorting options, Latin and Cyrillic, and redraws itself from states its
 * view model posts to one LiveData. Clicks call the view model, each start asks it to reload the
 * saved choice, and one observer routes every state through render. Loading shows the progress bar
 * and every other state hides it. A loaded choice marks one option, a saved choice calls
 * router.goBack(), and error states end in a snackbar.
 */
package ru.mivitra.settings.modules.sorting.ui

import android.os.Bundle
import android.view.View
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.mivitra.settings.modules.base.ui.BaseFragment
import ru.mivitra.settings.modules.base.utils.MessageUtils
import ru.mivitra.settings.modules.sorting.R
import ru.mivitra.settings.modules.sorting.databinding.FragmentSortingBinding
import ru.mivitra.settings.modules.sorting.entity.SettingSortingEntity
import ru.mivitra.shared.android.utils.observe
import ru.mivitra.shared.android.utils.setOnClick
import timber.log.Timber

class SortingFragment : BaseFragment<FragmentSortingBinding>(FragmentSortingBinding::inflate) {

    private val viewModel by viewModel<SortingViewModel>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Timber.d("onActivityCreated()")
        initToolbar(R.string.fragment_sorting_toolbar_title)
        initListeners()
        initReducer()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first, so returning to the screen re-reads the stored
        // choice and shows the progress bar until it arrives.
        viewModel.loadCurrentSorting()
    }

    private fun initReducer() { // инициализация редьюсера
        // Registration is skipped while an observer exists, so repeated calls do not render each
        // state twice; the observer is bound to viewLifecycleOwner and is removed when that view
        // is destroyed.
        if (!viewModel.states.hasObservers()) {
            viewModel.states.observe(viewLifecycleOwner) { render(viewModel.states.value) }
        }
    }

    private fun initListeners() {
        binding.latinButton.setOnClick { viewModel.onLatinSelected() }
        binding.cyrillicButton.setOnClick { viewModel.onCyrillicSelected() }
    }

    // рисуем стэйт
    private fun render(state: SortingViewState?) {
        when (state) {
            // Null is the LiveData's value before anything has been posted, and nothing is drawn
            // then.
            null -> Unit
            is SortingViewState.ErrorState -> renderErrorState(state)
            is SortingViewState.ErrorMessageState -> renderErrorMessageState(state)
            is SortingViewState.LoadingState -> renderLoadingState()
            is SortingViewState.SortingSelectedState -> renderSortingSelectedState()
            is SortingViewState.CurrentSortingLoadedState -> renderCurrentSortingLoadedState(state)
            is SortingViewState.CurrentSortingLoadedNoneState -> renderCurrentSortingLoadedNoneState()
            is SortingViewState.CurrentSortingLoadedErrorState -> renderCurrentSortingLoadedErrorState(
                state
            )
        }
    }

    private fun renderLoadingState() {
        Timber.d("renderLoadingState()")
        setProgressBarVisibility(true)
    }

    private fun renderErrorState(state: SortingViewState.ErrorState) {
        Timber.d("renderErrorState()")
        setProgressBarVisibility(false)
        showError(resources.getString(state.resIdText))
    }

    private fun renderErrorMessageState(state: SortingViewState.ErrorMessageState) {
        Timber.d("renderErrorMessageState()")
        setProgressBarVisibility(false)
        showError(state.text)
    }

    private fun renderSortingSelectedState() {
        Timber.d("renderSortingSelectedState()")
        setProgressBarVisibility(false)
        // Reached only after the view model reports a saved choice, so picking an option leaves
        // this screen through the router.
        router.goBack()
    }

    private fun renderCurrentSortingLoadedState(state: SortingViewState.CurrentSortingLoadedState) {
        Timber.d("renderCurrentSortingLoadedState(): ${state.settingItem}")
        setProgressBarVisibility(false)
        // Marks the option equal to one of the two entity constants; any other value leaves both
        // marks unchanged, and marks are only made visible here, never hidden.
        when (state.settingItem) {
            SettingSortingEntity.SORT_CONTACT_BY_LATIN -> {
                setSortingItemVisible(binding.latinButtonIvSelect)
            }
            SettingSortingEntity.SORT_CONTACT_BY_CYRILLIC -> {
                setSortingItemVisible(binding.cyrillicButtonIvSelect)
            }
        }
    }

    private fun renderCurrentSortingLoadedNoneState() {
        Timber.d("renderCurrentSortingLoadedNoneState()")
        setProgressBarVisibility(false)
    }

    private fun renderCurrentSortingLoadedErrorState(state: SortingViewState.CurrentSortingLoadedErrorState) {
        Timber.d("renderCurrentSortingLoadedErrorState()")
        setProgressBarVisibility(false)
        showError(state.text)
    }

    private fun showError(text: String?) {
        val rootView = binding.rootView
        // Null or empty text falls back to the generic R.string.error message, for example an
        // ErrorMessageState built from an exception whose message is null; other text is shown as
        // given.
        if (text.isNullOrEmpty()) {
            MessageUtils.showSnackbarMessage(
                rootView,
                R.string.error
            )
        } else {
            MessageUtils.showSnackbarMessage(
                rootView,
                text
            )
        }
    }

    private fun setSortingItemVisible(view: View) {
        view.visibility = View.VISIBLE
    }

    private fun setProgressBarVisibility(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        binding.progressBar.root.visibility = if (isVisible)
            View.VISIBLE else View.GONE
    }

}
