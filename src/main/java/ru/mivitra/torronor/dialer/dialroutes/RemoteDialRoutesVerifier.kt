/*
 * Checks dial routes with the backend registrar, giving up after 2.5 seconds and turning any
 * failure, including the timeout, into an empty Maybe.
 */
package ru.mivitra.torronor.dialer.dialroutes

import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.torronor.dialer.api.DialRoutes
import ru.mivitra.torronor.dialer.api.DialRoutesVerifier

class RemoteDialRoutesVerifier(
        private val registrarService: TorronorBackend.RegistrarService
) : DialRoutesVerifier {
    override fun verify(number: String, normalizedNumber: String): Maybe<DialRoutes> {
        // The registrar is asked about the normalized number, but its answer is wrapped with the
        // raw number.
        return registrarService.checkRegistration(normalizedNumber)
                .timeout(2500, TimeUnit.MILLISECONDS, Schedulers.io())
                .map { DialRoutes(number, true, it) }
                .toMaybe()
                .onErrorComplete()
    }
}
