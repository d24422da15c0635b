package ru.mivitra.torronor.appbase.utils

import android.content.Context
import android.webkit.WebView
import java.util.concurrent.atomic.AtomicBoolean

class WebViewLocaleIssueWorkaroudHelper {
    fun apply(context: Context) {
        if (applied.compareAndSet(false, true)) {
            // Create and destroy a throwaway WebView once per process
            WebView(context).destroy()
        }
    }

    companion object {
        /**
         * Kept in the companion so it runs once per process, not once per helper.
         */
        private val applied = AtomicBoolean(false)
    }
}
