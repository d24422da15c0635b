package com.symelio.tcell.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Определение класса для представления, как будет создаваться зависимость
 * Зависимость - базовый URL
 */
@Suppress("FunctionName")
internal class BaseUrlDefinition : (Scope, DefinitionParameters) -> String {

    /**
     * The address chosen in the "content_url" preferences, else the app's own.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): String {
        return ContentUrlByPrefs.getChosenOrDefault(
            scope.androidContext(),
            ContentUrlByPrefs.CHAT_BACKGROUNDS_URL_CHOSEN,
            "https://media.example:3310/download/Android_Backgrounds/"
        )
    }

}
