/*
 * The states the browser screen renders: a resource-based error, an optional text error, or a
 * finished download's URL.
 */
package ru.mivitra.torronor.appbase.ui.browser

import androidx.annotation.StringRes

sealed interface BrowserViewState {
    class ErrorState(@StringRes val resIdText: Int) : BrowserViewState
    class ErrorMessageState(val message: String?) : BrowserViewState
    class DownloadFileState(val url: String) : BrowserViewState
}
