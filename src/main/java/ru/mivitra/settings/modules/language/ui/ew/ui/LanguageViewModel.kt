/*
 * Shows and changes the app language. loadCurrentLanguage reads the selected language and
 * publishes its locale. updatedLocale hands any different locale to the settings interactor,
 * posting a loading state first and then a selected or error state from the interactor's
 * callbacks. Views observe states, and currentLocale must be loaded before updatedLocale can skip
 * an unchanged choice.
 */
package ru.mivitra.settings.modules.language.ui.ew.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import ru.mivitra.torronor.languageselector.interactor.LanguageSelectorInteractor
import ru.mivitra.settings.modules.language.domain.interactors.SettingsLanguageInteractor
import timber.log.Timber

class LanguageViewModel(
    application: Application,
    private val languageSelectorInteractor: LanguageSelectorInteractor,
    private val languageInteractor: SettingsLanguageInteractor
) :
    AndroidViewModel(application) {

    /**
     * Last locale read by loadCurrentLanguage; it is null until that method has run.
     */
    private var currentLocale: String? = null
    val states: MutableLiveData<LanguageViewState> by lazy { MutableLiveData<LanguageViewState>() }

    fun loadCurrentLanguage() {
        currentLocale = languageSelectorInteractor.getSelectedLang(getApplication<Application>()).locale
        states.postValue(LanguageViewState.LanguageState(currentLocale!!))
    }

    override fun onCleared() {
        super.onCleared()
        Timber.tag(TAG).d("onCleared()")
        languageInteractor.unsubscribe()
    }

    fun updatedLocale(selectedLocale: LanguageSelectorInteractor.Language) {
        Timber.tag(TAG).d("updatedLocale(${selectedLocale.javaClass.simpleName})")
        // Picking the locale already shown does nothing, so no loading state or change request is
        // sent.
        if (selectedLocale.locale == currentLocale) {
            return
        }
        states.postValue(LanguageViewState.LoadingState())
        languageInteractor.changeLanguage(getApplication<Application>(), selectedLocale, { value ->
            Timber.tag(TAG).d("changeLanguage() -> onSuccess: $value")
            states.postValue(LanguageViewState.LanguageSelectedState())
        }, { error ->
            Timber.tag(TAG).d("changeLanguage() -> onError: ${error.javaClass.simpleName}, \n${error.message}")
            states.postValue(LanguageViewState.ErrorMessageState(error.message))
        })
    }

    companion object {
        private const val TAG = "SETTINGS"
    }
}
