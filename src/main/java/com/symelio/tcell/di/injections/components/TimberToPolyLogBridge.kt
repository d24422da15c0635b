/*
 * Forwards Timber log calls to PolyLog, choosing the PolyLog method from the Android priority
 * level.
 */
package com.symelio.tcell.di.injections.components

import android.util.Log
import ru.mivitra.shared.android.utils.log.polylog.PolyLog
import timber.log.Timber

internal class TimberToPolyLogBridge : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        when (priority) {
            // A null tag is sent as an empty string.
            Log.VERBOSE -> PolyLog.v(tag.orEmpty(), message)
            Log.DEBUG -> PolyLog.d(tag.orEmpty(), message)
            Log.INFO -> PolyLog.i(tag.orEmpty(), message)
            Log.WARN -> PolyLog.w(tag.orEmpty(), message)
            // ERROR and ASSERT both go to PolyLog.e; any other priority value matches no branch
            // and is dropped.
            Log.ERROR, Log.ASSERT -> PolyLog.e(tag.orEmpty(), message)
        }
    }
}
