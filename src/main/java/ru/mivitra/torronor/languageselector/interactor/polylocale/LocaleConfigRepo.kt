/*
 * Abstracts where the selected locale is persisted and read back.
 */
package ru.mivitra.torronor.languageselector.interactor.polylocale

import java.util.Locale

internal interface LocaleConfigRepo {

    fun set(locale: Locale)

    fun get(): Locale

}
