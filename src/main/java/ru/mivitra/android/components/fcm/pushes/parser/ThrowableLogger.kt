/*
 * Function object that logs a possibly null Throwable at error level through Timber.
 */
package ru.mivitra.android.components.fcm.pushes.parser

import timber.log.Timber

internal object ThrowableLogger : Function1<Throwable?, Unit> {
    override fun invoke(error: Throwable?) {
        Timber.e(error)
    }
}
