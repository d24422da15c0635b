package com.symelio.tcell

import android.content.Context
import com.symelio.tcell.di.ContentUrlByPrefs
import org.robolectric.RuntimeEnvironment

/** What the tests of the content stand-in (portal.PortalServer) share through the started App: the content_url setting. */
object ContentAppSupport {

    fun chooseContentUrl(key: String, url: String) {
        RuntimeEnvironment.getApplication()
            .getSharedPreferences(ContentUrlByPrefs.CONTENT_URL_PREFS_NAME, Context.MODE_PRIVATE)
            .edit().putString(key, url).commit()
    }
}
