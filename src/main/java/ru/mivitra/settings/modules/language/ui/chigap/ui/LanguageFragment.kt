/*
 * Lets the user pick the app language from radio rows for the languages in an injected list, and
 * drives LanguageViewModel through its states LiveData. onActivityCreated sets up the toolbar,
 * reveals the supported rows, attaches tap handlers and subscribes to states. Each onStart asks
 * the view model for the current language, which arrives as LanguageState and checks the matching
 * radio button. Tapping a different language posts LoadingState and then LanguageSelectedState,
 * which hides the progress bar and calls navigator.settingsLanguageSelected().
 */
package ru.mivitra.settings.modules.language.ui.chigap.ui

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import ru.mivitra.torronor.languageselector.interactor.LanguageSelectorInteractor
import ru.mivitra.settings.modules.base.ui.BaseFragment
import ru.mivitra.settings.modules.base.utils.MessageUtils
import ru.mivitra.settings.modules.language.ui.chigap.R
import ru.mivitra.settings.modules.language.ui.chigap.databinding.FragmentLanguageBinding
import ru.mivitra.shared.android.utils.observe
import ru.mivitra.shared.android.utils.setOnClick
import timber.log.Timber

/** Фрагмент для выбора предпочтительного языка. */
internal class LanguageFragment : BaseFragment<FragmentLanguageBinding>(FragmentLanguageBinding::inflate) {

    /**
     * ViewModel.
     */
    private val viewModel by viewModel<LanguageViewModel>()

    /**
     * Поддерживаемые языки.
     */
    private val supportedLanguageList: List<String> by inject(qualifier = named("SupportedLanguageList"))

    /**
     * Инициализация экрана после создания активити.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Timber.d("onActivityCreated()")

        //Настроить Toolbar
        initToolbar(R.string.fragment_language_toolbar_title, binding.chgToolbar)

        //Проинициализировать View'сы и слушатели
        initViews()
        initListeners()
        // Subscribes with viewLifecycleOwner, which exists here because the view is already
        // created, so updates stop when the view is destroyed.
        initReducer()
    }

    /**
     * Событие старта.
     */
    override fun onStart() {
        // Runs on every start, including a return from the background, so the checked row is
        // re-read each time rather than kept from earlier.
        super.onStart()
        //Начинаем подгружать текущий язык
        viewModel.loadCurrentLanguage()
    }

    /**
     * Показать элементы поддерживаемых языков.
     */
    private fun initViews() {
        // Only "ru", "en" and "tg" have rows; other codes are ignored, and a repeated code just
        // sets the same row visible again.
        for (locale: String in supportedLanguageList) {
            when(locale) {
                "ru" -> setLanguageItemVisible(binding.localeRussianButton)
                "en" -> setLanguageItemVisible(binding.localeEnglishButton)
                "tg" -> setLanguageItemVisible(binding.localeTajikButton)
            }
        }
    }

    /**
     * Сделать видимым кликабельный элемент.
     */
    private fun setLanguageItemVisible(view: View) {
        view.visibility = View.VISIBLE
    }

    /**
     * Отметить выбранную кнопку, сняв отметку с остальных.
     */
    private fun setLanguageItemSelected(rb: RadioButton) {
        // The three radio buttons are kept in sync by hand so exactly one is checked; an id
        // outside these three leaves all checks unchanged.
        when (rb.id) {
            R.id.locale_russian_button_select -> {
                binding.localeRussianButtonSelect.isChecked = true
                binding.localeEnglishButtonSelect.isChecked = false
                binding.localeTajikButtonSelect.isChecked = false
            }
            R.id.locale_english_button_select -> {
                binding.localeRussianButtonSelect.isChecked = false
                binding.localeEnglishButtonSelect.isChecked = true
                binding.localeTajikButtonSelect.isChecked = false
            }
            R.id.locale_tajik_button_select -> {
                binding.localeRussianButtonSelect.isChecked = false
                binding.localeEnglishButtonSelect.isChecked = false
                binding.localeTajikButtonSelect.isChecked = true
            }
        }
    }

    /**
     * Проинициализировать и подписать колбэки на стейты ViewModel.
     */
    private fun initReducer() {
        // Subscribe only if states has no observer yet, so a second call cannot attach a
        // duplicate. The callback renders states.value, the latest posted state, except a
        // selected state that was already present before this view subscribed.
        val states = viewModel.states
        // Example: after returning to this screen, states still holds LanguageSelectedState, so
        // the flag starts true and the redelivered value does not navigate again.
        var skipSelected = states.value is LanguageViewState.LanguageSelectedState
        //Если еще не подписаны, то подписываемся
        if (!states.hasObservers()) states.observe(viewLifecycleOwner) {
            val state = states.value
            val skip = skipSelected && state is LanguageViewState.LanguageSelectedState
            // Cleared after the first delivery, so only that first callback can be skipped; a
            // LanguageSelectedState from a later tap is rendered and navigates.
            skipSelected = false
            if (!skip) render(state)
        }
    }

    /**
     * Установить слушатели на View.
     */
    private fun initListeners() {
        //Нажатие на русский
        binding.localeRussianButton.setOnClick {
            // The view model returns early when this language equals the locale it last loaded, so
            // tapping the already-selected row posts no state.
            viewModel.updatedLocale(LanguageSelectorInteractor.Language.RUSSIAN)
        }
        //Нажатие на английский
        binding.localeEnglishButton.setOnClick {
            viewModel.updatedLocale(LanguageSelectorInteractor.Language.ENGLISH)
        }
        //Нажатие на таджикский
        binding.localeTajikButton.setOnClick {
            viewModel.updatedLocale(LanguageSelectorInteractor.Language.TAJIK)
        }
    }

    /**
     * Отобразить состояние.
     */
    private fun render(state: LanguageViewState?) {
        when(state) {
            // The value can be null when the view model has posted nothing yet.
            null -> Unit
            is LanguageViewState.LoadingState -> renderLoadingState()
            is LanguageViewState.ErrorState -> renderErrorState(state)
            is LanguageViewState.ErrorMessageState -> renderErrorMessageState(state)
            is LanguageViewState.LanguageSelectedState -> renderLanguageSelectedState()
            is LanguageViewState.LanguageState -> renderCurrentLanguage(state)
        }
    }

    /**
     * Стейт загрузки языка.
     */
    private fun renderLoadingState() {
        Timber.d("renderLoadingState()")
        // Stays visible until an error or selected state hides it; rendering LanguageState does
        // not change it.
        binding.progressBar.root.visibility = View.VISIBLE
    }

    /**
     * Стейт ошибки (с ресурсом).
     */
    private fun renderErrorState(state: LanguageViewState.ErrorState) {
        Timber.d("renderErrorState()")
        binding.progressBar.root.visibility = View.INVISIBLE
        MessageUtils.showSnackbarMessage(view = binding.root, messageResId = state.resIdText)
    }

    /**
     * Стейт ошибки (с сообщением).
     */
    private fun renderErrorMessageState(state: LanguageViewState.ErrorMessageState) {
        Timber.d("renderErrorMessageState()")
        binding.progressBar.root.visibility = View.INVISIBLE
        // A null or empty message falls back to the generic error string resource.
        if (state.text.isNullOrEmpty()) MessageUtils.showSnackbarMessage(view = binding.root, messageResId = R.string.error)
        else MessageUtils.showSnackbarMessage(view = binding.root, messageText = state.text)
    }

    /**
     * Пользователь выбрал язык.
     */
    private fun renderLanguageSelectedState() {
        Timber.d("renderLanguageSelectedState()")
        binding.progressBar.root.visibility = View.INVISIBLE
        // Reached after both success and failure of the language change, since the view model
        // posts LanguageSelectedState on either outcome.
        navigator.settingsLanguageSelected()
    }

    /**
     * Отрисовать текущий язык при загрузке.
     */
    private fun renderCurrentLanguage(state: LanguageViewState.LanguageState) {
        // A locale with no matching row leaves the current checks as they are.
        when(state.locale) {
            "ru" -> setLanguageItemSelected(rb = binding.localeRussianButtonSelect)
            "en" -> setLanguageItemSelected(rb = binding.localeEnglishButtonSelect)
            "tg" -> setLanguageItemSelected(rb = binding.localeTajikButtonSelect)
        }
    }
}
