/*
 * Carries the default and supported locales passed to PolyLocale.init.
 */
package ru.mivitra.torronor.languageselector.interactor.polylocale

import java.util.Locale

data class PolyLocaleConfig(val defaultLocale: Locale, val supportedLocales: List<Locale>)
