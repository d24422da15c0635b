package ru.mivitra.torronor.languageselector.interactor.polylocale

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Applies a locale to the resources of a context and of its application, and makes it the default.
 */
internal class UpdateLocaleDelegate {

    fun applyLocale(context: Context, locale: Locale) {
        Locale.setDefault(locale)
        updateResources(context, locale)
        context.applicationContext?.takeIf { it !== context }?.let { updateResources(it, locale) }
    }

    @Suppress("DEPRECATION")
    private fun updateResources(context: Context, locale: Locale) {
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
