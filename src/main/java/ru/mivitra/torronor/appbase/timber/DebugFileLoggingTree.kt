/*
 * Extends Timber's debug tree so that each message still goes to the standard debug output through
 * super.log and is also handed to the injected EngineerLogger, with the Android priority mapped to
 * a PolyLog level and a null tag sent as an empty string.
 */
package ru.mivitra.torronor.appbase.timber

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.mivitra.feature.logging.domain.EngineerLogger
import ru.mivitra.shared.android.utils.log.polylog.PolyLog
import ru.mivitra.shared.android.utils.log.polylog.fromAndroidPriority
import timber.log.Timber

class DebugFileLoggingTree : Timber.DebugTree(), KoinComponent {

    private val engineerLogger: EngineerLogger by inject()

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        super.log(priority, tag, message, t)
        // When a throwable is present, its localized message is put in front as "THROWN:
        // <message>: "; otherwise nothing is added.
        val logThrown = t?.let { "THROWN: ${it.localizedMessage}: " } ?: ""
        engineerLogger.print(
            PolyLog.Level.fromAndroidPriority(priority),
            tag ?: "",
            logThrown + message
        )
    }
}
