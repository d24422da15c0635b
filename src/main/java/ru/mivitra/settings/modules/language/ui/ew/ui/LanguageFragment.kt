/*
 * Shows a language picker screen and sends the user's choice to LanguageViewModel, then draws
 * whatever state the view model publishes. onActivityCreated reveals only the rows whose codes
 * appear in the injected supported list, wires each row's click to a fixed language, and
 * subscribes to the state LiveData. Each onStart asks the view model for the current language,
 * which comes back as a LanguageState that moves the check marker. A LanguageSelectedState hides
 * the progress bar and navigates away, while error states show a snackbar.
 */
package ru.mivitra.settings.modules.language.ui.ew.ui

import android.os.Bundle
import android.view.View
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import ru.mivitra.torronor.languageselector.interactor.LanguageSelectorInteractor
import ru.mivitra.settings.modules.base.ui.BaseFragment
import ru.mivitra.settings.modules.base.utils.MessageUtils
import ru.mivitra.settings.modules.language.ui.ew.R
import ru.mivitra.settings.modules.language.ui.ew.databinding.FragmentLanguageBinding
import ru.mivitra.shared.android.utils.observe
import ru.mivitra.shared.android.utils.setOnClick
import timber.log.Timber

class LanguageFragment :
    BaseFragment<FragmentLanguageBinding>(
        FragmentLanguageBinding::inflate,
    ) {
    /**
     * Koin provides this view model through the binding in the module above, scoped to this
     * fragment.
     */
    private val viewModel: LanguageViewModel by viewModel()
    
    /**
     * The list of language codes registered under the "SupportedLanguageList" qualifier decides
     * which rows initViews reveals.
     */
    private val supportedLanguageList: List<String> by inject(named("SupportedLanguageList"))
    
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Timber.d("onActivityCreated()")
        
        initToolbar(R.string.fragment_language_toolbar_title)
        initViews()
        initListeners()
        initReducer()
    }
    
    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to this screen reloads the current language and
        // redraws the check marker.
        viewModel.loadCurrentLanguage()
    }
    
    private fun initViews() {
        // This only makes rows visible and never hides one, so a code missing from the list leaves
        // its row as the layout defines it. Codes other than the four matched here are ignored.
        supportedLanguageList.forEach {
            when (it) {
                "en" -> binding.localeEnglishButton.setLanguageItemVisible()
                "ru" -> binding.localeRussianButton.setLanguageItemVisible()
                "tg" -> binding.localeTajikButton.setLanguageItemVisible()
                "tk" -> binding.localeTurkmenButton.setLanguageItemVisible()
            }
        }
    }
    
    private fun View.setLanguageItemVisible() {
        visibility = View.VISIBLE
    }
    
    private fun initReducer() {
        // The guard keeps a repeated onActivityCreated from adding a second observer. A selected
        // state that was already present before this view subscribed is not rendered again.
        var skipSelected = viewModel.states.value is LanguageViewState.LanguageSelectedState
        if (!viewModel.states.hasObservers()) {
            viewModel.states.observe(viewLifecycleOwner) {
                // The state is read from the LiveData rather than from the callback argument, so
                // the callback draws the value the LiveData holds at that moment.
                val state = viewModel.states.value
                // For example, if LanguageSelectedState was already held when this view
                // subscribed, the first delivery is skipped, so navigation does not run a second
                // time. The flag is then cleared, so every later state, including a new selection,
                // is rendered.
                val skip = skipSelected && state is LanguageViewState.LanguageSelectedState
                skipSelected = false
                if (!skip) render(state)
            }
        }
    }
    
    private fun initListeners() {
        // Each row sends its own fixed enum constant, whether or not that row is currently
        // visible.
        binding.localeEnglishButton.setOnClick {
            viewModel.updatedLocale(
                LanguageSelectorInteractor.Language.ENGLISH
            )
        }
        binding.localeTajikButton.setOnClick {
            viewModel.updatedLocale(
                LanguageSelectorInteractor.Language.TAJIK
            )
        }
        binding.localeRussianButton.setOnClick {
            viewModel.updatedLocale(
                LanguageSelectorInteractor.Language.RUSSIAN
            )
        }
        binding.localeTurkmenButton.setOnClick {
            viewModel.updatedLocale(
                LanguageSelectorInteractor.Language.TURKMEN
            )
        }
    }
    
    private fun render(state: LanguageViewState?) {
        when (state) {
            // A null state is ignored, for instance when the LiveData has no value yet.
            null -> Unit
            is LanguageViewState.ErrorState -> renderErrorState(state)
            is LanguageViewState.ErrorMessageState -> renderErrorMessageState(state)
            is LanguageViewState.LanguageSelectedState -> renderLanguageSelectedState()
            is LanguageViewState.LoadingState -> renderLoadingState()
            is LanguageViewState.LanguageState -> renderCurrentLanguage(state)
        }
    }
    
    private fun renderLoadingState() {
        Timber.d("renderLoadingState()")
        binding.progressBar.root.visibility = View.VISIBLE
    }
    
    private fun renderErrorState(state: LanguageViewState.ErrorState) {
        Timber.d("renderErrorState()")
        binding.progressBar.root.visibility = View.INVISIBLE
        MessageUtils.showSnackbarMessage(binding.root, state.resIdText)
    }
    
    private fun renderErrorMessageState(state: LanguageViewState.ErrorMessageState) {
        Timber.d("renderErrorMessageState()")
        binding.progressBar.root.visibility = View.INVISIBLE
        
        // Falls back to the generic R.string.error text when the message is null or empty. For
        // example, text "" fails takeIf, so the elvis branch shows the generic message.
        state.text?.takeIf { it.isNotEmpty() }?.also {
            MessageUtils.showSnackbarMessage(binding.root, it)
        } ?: MessageUtils.showSnackbarMessage(binding.root, R.string.error)
    }
    
    private fun renderLanguageSelectedState() {
        Timber.d("renderLanguageSelectedState()")
        binding.progressBar.root.visibility = View.INVISIBLE
        // Leaves this screen once a language has been applied.
        navigator.settingsLanguageSelected()
    }
    
    private fun renderCurrentLanguage(state: LanguageViewState.LanguageState) {
        // Every marker is hidden first, so at most one is shown. A locale outside the four codes
        // below leaves no marker visible.
        listOf(
            binding.localeEnglishButtonIvSelect,
            binding.localeRussianButtonIvSelect,
            binding.localeTajikButtonIvSelect,
            binding.localeTurkmenButtonIvSelect,
        ).forEach { it.visibility = View.GONE }
        when (state.locale) {
            "en" -> binding.localeEnglishButtonIvSelect.setLanguageItemVisible()
            "ru" -> binding.localeRussianButtonIvSelect.setLanguageItemVisible()
            "tg" -> binding.localeTajikButtonIvSelect.setLanguageItemVisible()
            "tk" -> binding.localeTurkmenButtonIvSelect.setLanguageItemVisible()
        }
    }
}
