/*
 * Maps the language chosen in the language selector to the matching promo language, and gives null
 * for any other language.
 */
package com.symelio.tcell.promos.utils

import ru.mivitra.components.coredata.db.promos.entity.PromoLanguage
import ru.mivitra.torronor.languageselector.interactor.LanguageSelectorInteractor

/**
 * The else branch makes the result nullable, so callers must handle null.
 */
fun getCurrentLanguageAsPromoLanguage(selectedLanguage: LanguageSelectorInteractor.Language) = when(selectedLanguage) {
    LanguageSelectorInteractor.Language.ENGLISH -> PromoLanguage.EN
    LanguageSelectorInteractor.Language.TAJIK -> PromoLanguage.TJ
    LanguageSelectorInteractor.Language.RUSSIAN -> PromoLanguage.RU
    else -> null
}
