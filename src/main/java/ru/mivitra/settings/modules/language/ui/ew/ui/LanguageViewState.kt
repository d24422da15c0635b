package ru.mivitra.settings.modules.language.ui.ew.ui

import androidx.annotation.StringRes

sealed interface LanguageViewState {
    /**
     * Posted after a language change succeeds. It carries no data.
     */
    class LanguageSelectedState: LanguageViewState
    /**
     * Holds the locale string of the current language.
     */
    class LanguageState(val locale: String): LanguageViewState

    /**
     * Состояние, которое отвечает за отображение ошибки.
     * @param text текст ошибки
     */
    class ErrorMessageState(val text: String?): LanguageViewState

    /**
     * Состояние, которое отвечает за отображение ошибки.
     * @param resIdText идентификатор ресурса ошибки
     */
    class ErrorState(@StringRes val resIdText: Int): LanguageViewState
    /**
     * Shown while a language change is pending.
     */
    class LoadingState: LanguageViewState
}
