/*
 * Holds the app-wide selected locale as a process singleton that init creates once. It stores
 * choices in a LocaleConfigRepo and applies them through UpdateLocaleDelegate. After init, each
 * newly created activity has the stored locale applied again, so a choice also reaches screens
 * opened later.
 */
package ru.mivitra.torronor.languageselector.interactor.polylocale

import android.app.Application
import android.content.Context
import java.util.Locale

class PolyLocale internal constructor(
    private val repo: LocaleConfigRepo,
    private val delegate: UpdateLocaleDelegate
) {

    fun onLocaleSelected(context: Context, locale: Locale) {
        // Stored before it is applied, so the activity callback and getSelectedLocale already
        // return the new value.
        repo.set(locale)
        delegate.applyLocale(context, locale)
    }

    fun getSelectedLocale(): Locale {
        return repo.get()
    }

    // Re-applies the stored locale to every activity as it is created
    private fun registerCallback(app: Application) {
        app.registerActivityLifecycleCallbacks(PolyLocaleActivityLifecycleCallbacks { activity ->
            delegate.applyLocale(activity, repo.get())
        })
    }

    companion object {

        /**
         * Null until init has run; getInstance throws while it is null.
         */
        private var instance: PolyLocale? = null

        fun init(app: Application, config: PolyLocaleConfig) {
            // A second init call throws instead of replacing the instance and registering a second
            // callback.
            if (instance != null) {
                throw IllegalStateException("LocaleChanger is already initialized")
            }
            instance = PolyLocale(PrefsLocaleConfigRepo(app, config.defaultLocale), UpdateLocaleDelegate()).also {
                it.registerCallback(app)
            }

        }

        fun getInstance(): PolyLocale {
            return instance ?: throw IllegalStateException("LocaleChanger was not initialized")
        }
    }
}
