package ru.mivitra.settings.modules.language.ui.chigap.ui

/**
 * Состояние фрагмента [LanguageFragment].
 */
internal sealed interface LanguageViewState {
    /**
     * Текущий язык.
     */
    class LanguageState(val locale: String) : LanguageViewState
    /**
     * Состояние загрузки языка.
     */
    class LoadingState : LanguageViewState
    /**
     * При выборе локали возникла ошибка.
     */
    class ErrorState(val resIdText: Int) : LanguageViewState
    /**
     * При выборе локали возникла ошибка.
     */
    class ErrorMessageState(val text: String?) : LanguageViewState
    /**
     * Язык выбран.
     */
    class LanguageSelectedState : LanguageViewState
}
