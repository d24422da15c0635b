/*
 * Stores the backend URL in SharedPreferences under two keys. One is a default that is rewritten
 * from the embedded URL on each start. The other is an optional chosen override that takes
 * precedence when present.
 */
package ru.mivitra.torronor.appbase.core

import android.content.SharedPreferences
import ru.mivitra.cmp.plib.api.session.EndpointUrlProvider
import ru.mivitra.cmp.plib.api.session.TorronorBackendUrl

class EndpointUrlProviderByPrefs(
    private val prefs: SharedPreferences,
    private val embeddedUrl: TorronorBackendUrl,
) : EndpointUrlProvider {

    companion object {
        const val KOIN_NAME = "ENDPOINT_URL_PROVIDER"
        const val ENDPOINT_URL_PREFS_NAME = "endpoint_url"
        private const val ENDPOINT_URL_DEFAULT = "ENDPOINT_URL_DEFAULT"
        private const val ENDPOINT_URL_CHOSEN = "ENDPOINT_URL_CHOSEN"
    }

    override fun onStartApplication() {
        // The default is overwritten on every start, so it always follows the embedded URL, while
        // a chosen URL stays across restarts.
        setDefault(embeddedUrl.toStr)
    }

    override fun getChosen(): String = prefs.getString(ENDPOINT_URL_CHOSEN, null).orEmpty()

    /**
     * A stored chosen value wins even if it is empty; with neither key set the result is an empty
     * string.
     */
    override fun getChosenOrDefault(): String =
        prefs.getString(ENDPOINT_URL_CHOSEN, null) ?: prefs.getString(ENDPOINT_URL_DEFAULT, null).orEmpty()

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a read
     * right after sees the new value.
     */
    override fun setDefault(url: String) =
        prefs.edit().putString(ENDPOINT_URL_DEFAULT, url).apply()

    override fun setChosen(url: String) =
        prefs.edit().putString(ENDPOINT_URL_CHOSEN, url).apply()

    override fun clearChosen() =
        prefs.edit().remove(ENDPOINT_URL_CHOSEN).apply()

}
