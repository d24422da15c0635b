/*
 * Timber tree that sends messages only to the injected EngineerLogger, with the Android priority
 * mapped to a PolyLog level, a null tag sent as an empty string and any throwable's localized
 * message put in front.
 */
package ru.mivitra.torronor.appbase.timber

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.mivitra.feature.logging.domain.EngineerLogger
import ru.mivitra.shared.android.utils.log.polylog.PolyLog
import ru.mivitra.shared.android.utils.log.polylog.fromAndroidPriority
import timber.log.Timber

class FileLoggingTree : Timber.Tree(), KoinComponent {

    private val engineerLogger: EngineerLogger by inject()

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Android's Log.VERBOSE is 2, so verbose messages are dropped and DEBUG (3) and above are
        // forwarded.
        if (priority > 2) {
            val logThrown = t?.let { "THROWN: ${it.localizedMessage}: " } ?: ""

            engineerLogger.print(
                PolyLog.Level.fromAndroidPriority(priority),
                tag ?: "",
                logThrown + message
            )
        }
    }
}
