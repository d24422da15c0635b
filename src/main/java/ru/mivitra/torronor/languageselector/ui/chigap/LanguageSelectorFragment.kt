/*
 * Shows a screen where each supported language is a clickable row with a radio button. It checks
 * the row for the stored or default language and records choices through the interactor.
 * Dependencies come from Koin, and the host activity serves as navigator and router parameter.
 * Once the view exists, onActivityCreated works out the current language and then wires the rows
 * and buttons. The next button hands control to the navigator. onStart and onStop forward to the
 * view model, and the binding is valid only between onCreateView and onDestroyView.
 */
package ru.mivitra.torronor.languageselector.ui.chigap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import ru.mivitra.torronor.languageselector.config.LanguageSelectorComponent
import ru.mivitra.torronor.languageselector.interactor.LanguageSelectorInteractor
import ru.mivitra.torronor.languageselector.navigation.LanguageSelectorNavigator
import ru.mivitra.torronor.languageselector.ui.chigap.databinding.FragmentLanguageSelectorBinding
import ru.mivitra.torronor.languageselector.ui.chigap.router.LanguageSelectorRouter

class LanguageSelectorFragment : Fragment() {
    private val viewModel: LanguageSelectorViewModel by inject()
    private val languageInteractor: LanguageSelectorInteractor by inject()
    private val supportedLanguages: List<LanguageSelectorInteractor.Language> by lazy {
        languageInteractor.getSupportedLanguages()
    }
    private val navigator: LanguageSelectorNavigator by lazy {
        // Evaluated on the first next-button click; a host activity that does not implement the
        // interface throws ClassCastException at that moment.
        activity as LanguageSelectorNavigator
    }

    private val config: LanguageSelectorComponent.Config by inject()
    /**
     * The activity is passed as a Koin parameter when the router is first used, which is on a row
     * click.
     */
    private val router: LanguageSelectorRouter by inject { parametersOf(activity) }

    private var _binding: FragmentLanguageSelectorBinding? = null
    /**
     * Throws NullPointerException if touched before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLanguageSelectorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The current language must be known before the rows are wired, because wiring checks the
        // matching radio button.
        initLangRadioButton(getCurrentLanguage())
        initListeners()
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onStop() {
        viewModel.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    private fun initListeners() {
        binding.welcomeInfoButton.setOnClickListener { }
        binding.welcomeInfoText.setOnClickListener { }
        binding.nextButton.setOnClickListener {
            navigator.onboardingComplete()
        }
    }

    private fun initLangRadioButton(currentLanguage: LanguageSelectorInteractor.Language) {
        // Only languages that getRadioButtonLayout maps to a container are shown; layout rows for
        // other languages keep their inflated visibility.
        supportedLanguages.forEach { language ->
            getRadioButtonLayout(language)?.let {
                it.visibility = View.VISIBLE
                getRadioButtonImage(language)?.let { rb ->
                    initCurrentLanguage(rb, language, currentLanguage)
                }
                setOnClickListener(it, language)
            }
        }
    }

    /**
     * The default locale is handed to the interactor, and the configured default language is used
     * when it returns null.
     */
    private fun getCurrentLanguage() =
        languageInteractor.getSelectedLang(requireContext(), config.defaultLanguage.locale) ?: config.defaultLanguage

    private fun initCurrentLanguage(
        radioBut: RadioButton,
        language: LanguageSelectorInteractor.Language,
        currentLanguage: LanguageSelectorInteractor.Language
    ) {
        // Only the button for the current language ends up checked. Example: with current RUSSIAN,
        // russianLanguageIv is checked and onLangSelected is called with RUSSIAN, so opening the
        // screen records the language again.
        radioBut.isChecked = language == currentLanguage
        if (radioBut.isChecked)
            onLanguageSelected(currentLanguage)
    }

    private fun setOnClickListener(
        languageContainer: View,
        language: LanguageSelectorInteractor.Language
    ) {
        languageContainer.setOnClickListener {
            onLanguageSelected(language)
            // The choice is stored before the router navigates, so the next screen sees it.
            router.navigateToLanguageSelectorScreen()
        }
    }

    /**
     * Returns null for languages without a row, and initLangRadioButton then skips them.
     */
    private fun getRadioButtonLayout(language: LanguageSelectorInteractor.Language): View? =
        when (language) {
            LanguageSelectorInteractor.Language.TAJIK -> binding.tajikLanguageContainer
            LanguageSelectorInteractor.Language.ENGLISH -> binding.englishLanguageContainer
            LanguageSelectorInteractor.Language.RUSSIAN -> binding.russianLanguageContainer
            else -> null
        }

    private fun getRadioButtonImage(language: LanguageSelectorInteractor.Language): RadioButton? =
        when (language) {
            LanguageSelectorInteractor.Language.TAJIK -> binding.tajikLanguageIv
            LanguageSelectorInteractor.Language.ENGLISH -> binding.englishLanguageIv
            LanguageSelectorInteractor.Language.RUSSIAN -> binding.russianLanguageIv
            else -> null
        }

    private fun onLanguageSelected(lang: LanguageSelectorInteractor.Language) {
        // Does nothing while the fragment has no context, so no selection is recorded when
        // detached.
        context?.let {
            languageInteractor.onLangSelected(it, lang)
        }
    }
}
