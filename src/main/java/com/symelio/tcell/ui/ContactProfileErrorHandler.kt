/*
 * Handles a failure by logging the throwable through Timber, then showing a long toast with the
 * generic error string.
 */
package com.symelio.tcell.ui

import com.symelio.tcell.R
import ru.mivitra.torronor.appbase.common.showLongToast
import timber.log.Timber

internal object ContactProfileErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error)
        showLongToast(R.string.error)
    }
}
