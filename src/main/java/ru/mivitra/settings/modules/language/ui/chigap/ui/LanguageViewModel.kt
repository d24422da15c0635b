package ru.mivitra.settings.modules.language.ui.chigap.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import ru.mivitra.torronor.languageselector.interactor.LanguageSelectorInteractor
import ru.mivitra.settings.modules.language.domain.interactors.SettingsLanguageInteractor
import timber.log.Timber

/** ViewModel фрагмента выбора языка. */
internal class LanguageViewModel(
    application: Application,
    /**
     * Интерактор выбранного языка.
     */
    private val languageSelectorInteractor: LanguageSelectorInteractor,
    /**
     * Интерактор Settings
     */
    private val languageInteractor: SettingsLanguageInteractor,
) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "SETTINGS"
    }

    /** Текущая локаль. */
    private var currentLocale: String? = null

    /** Состояния. */
    val states: MutableLiveData<LanguageViewState> by lazy { MutableLiveData<LanguageViewState>() }

    /**
     * Загрузить информацию о текущем выбранном языке.
     */
    fun loadCurrentLanguage() {
        // Read synchronously on the calling thread, and cached so updatedLocale can skip
        // reselecting the same language.
        val lang = languageSelectorInteractor.getSelectedLang(getApplication()).locale
        currentLocale = lang
        // Posted rather than set, so this may be called off the main thread.
        states.postValue(LanguageViewState.LanguageState(locale = lang))
    }

    /**
     * Обработчик [onCleared]: отписка интерактора.
     */
    override fun onCleared() {
        super.onCleared()
        Timber.tag(TAG).d("onCleared()")
        // Unsubscribing here ties it to the ViewModel's lifetime, which outlasts fragment view
        // recreation.
        languageInteractor.unsubscribe()
    }

    /**
     * Пользователь выбрал локаль, её требуется применить.
     */
    fun updatedLocale(selectedLocale: LanguageSelectorInteractor.Language) {
        // currentLocale stays null until loadCurrentLanguage runs, so before that any choice
        // passes the check below.
        Timber.tag(TAG).d("updatedLocale(${selectedLocale::class.java.simpleName})")

        //Если не изменился язык
        if (selectedLocale.locale == currentLocale) return
        //Если отличается от текущего, то посылаем дальше
        states.postValue(LanguageViewState.LoadingState())

        //Вызываем интерактор
        languageInteractor.changeLanguage(
            this.getApplication(),
            selectedLocale,
            onSuccessAction = { isInitLocaleManager ->
                Timber.tag(TAG).d("changeLanguage() -> onSuccess: $isInitLocaleManager")
                //Успешно поменяли язык
                states.postValue(LanguageViewState.LanguageSelectedState())
            },
            onErrorAction = {
                Timber.tag(TAG).d("changeLanguage() -> onError: ${it::class.java.simpleName}, \n${it.message}")
                //Даже при ошибке считаем язык выбранным
                states.postValue(LanguageViewState.LanguageSelectedState())
            }
        )
    }
}
