/*
 * Settings screen with four switches for when loading is allowed: mobile, Wi-Fi, roaming and an
 * all switch. Each switch change goes to LoadingViewModel, and every state the view model
 * publishes is drawn back onto the switches or shown as a snackbar. The observer is set up in
 * onActivityCreated, and each onStart asks the view model to load the stored modes again.
 */
package ru.mivitra.settings.modules.loading.ui

import android.os.Bundle
import androidx.lifecycle.LiveData
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.mivitra.settings.modules.base.ui.BaseFragment
import ru.mivitra.settings.modules.base.utils.MessageUtils
import ru.mivitra.settings.modules.loading.R
import ru.mivitra.settings.modules.loading.databinding.FragmentLoadingBinding
import ru.mivitra.shared.android.utils.observe as observeState
import timber.log.Timber

class LoadingFragment: BaseFragment<FragmentLoadingBinding>(FragmentLoadingBinding::inflate) {

    private val viewModel by viewModel<LoadingViewModel>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Timber.d("onActivityCreated()")
        initToolbar(R.string.fragment_loading_toolbar_title)
        initListeners()
        initReducer()
    }

    override fun onStart() {
        super.onStart()
        Timber.d("onStart()")
        viewModel.onLoadStatesLoadingModes()
    }

    /**
     * Observes only when nothing observes yet, so a repeated onActivityCreated does not add a
     * second observer and render each update twice.
     */
    private fun initReducer() {
        val states: LiveData<LoadingViewState> = viewModel.states
        if (!states.hasObservers()) {
            // The callback ignores its argument and renders the current value; a null value
            // matches no branch in render and does nothing.
            states.observeState(viewLifecycleOwner) { render(states.value) }
        }
    }

    private fun initListeners() {
        // If these are platform CompoundButtons, the listeners also fire when the render methods
        // set isChecked in code and the value changes, so rendering feeds back into the view
        // model.
        binding.mobileButton.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.onMobileModeChange(isChecked)
        }
        binding.wifiButton.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.onWifiModeChange(isChecked)
        }
        binding.roamingButton.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.onRoamingModeChange(isChecked)
        }
        binding.allButton.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.onAllModeChange(isChecked)
        }
    }

    private fun render(state: LoadingViewState?) {
        when (state) {
            is LoadingViewState.ErrorState -> renderErrorState(state)
            is LoadingViewState.ErrorMessageState -> renderErrorMessageState(state)
            is LoadingViewState.LoadingModeChangedState -> renderLoadingModeChangedStateState(state)
            is LoadingViewState.AllLoadingModeChangedState -> renderAllLoadingModeChangedState(state)
            is LoadingViewState.SetLoadingModesState -> renderSetLoadingModesState(state)
        }
    }

    private fun renderErrorState(state: LoadingViewState.ErrorState) {
        Timber.d("renderErrorState()")
        MessageUtils.showSnackbarMessage(binding.rootView, state.resIdText)
    }

    private fun renderErrorMessageState(state: LoadingViewState.ErrorMessageState) {
        Timber.d("renderErrorMessageState()")
        // An empty or missing message falls back to the generic error string.
        if (state.text.isNullOrEmpty()) {
            MessageUtils.showSnackbarMessage(binding.rootView, R.string.error)
        } else {
            MessageUtils.showSnackbarMessage(binding.rootView, state.text)
        }
    }

    /**
     * Keeps the all switch in line with the three single ones. Turning one off clears it. With
     * mobile and Wi-Fi on, switching roaming on leaves all three checked, so all is set.
     */
    private fun renderLoadingModeChangedStateState(state: LoadingViewState.LoadingModeChangedState) {
        Timber.d("renderLoadingModeChangedStateState()")
        if (!state.isEnabled) {
            binding.allButton.isChecked = false
        }
        if (binding.mobileButton.isChecked && binding.wifiButton.isChecked && binding.roamingButton.isChecked) {
            binding.allButton.isChecked = true
        }
    }

    /**
     * Turning all on checks the three single switches; turning it off leaves them as they are.
     */
    private fun renderAllLoadingModeChangedState(state: LoadingViewState.AllLoadingModeChangedState) {
        Timber.d("renderAllLoadingModeChangedState()")
        if (state.isEnabled) {
            binding.mobileButton.isChecked = true
            binding.wifiButton.isChecked = true
            binding.roamingButton.isChecked = true
        }
    }

    private fun renderSetLoadingModesState(state: LoadingViewState.SetLoadingModesState) {
        Timber.d("renderSetLoadingModesState()")
        // Switches are set to the stored values. When all is set, the three separate
        // flags are not applied here.
        if (state.all) {
            binding.allButton.isChecked = true
        } else {
            binding.allButton.isChecked = false
            binding.mobileButton.isChecked = state.mobile
            binding.roamingButton.isChecked = state.roaming
            binding.wifiButton.isChecked = state.wifi
        }
    }
}
