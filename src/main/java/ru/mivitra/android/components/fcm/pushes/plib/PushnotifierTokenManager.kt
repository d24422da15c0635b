/*
 * Delegates token registration and unregistration to a PushTokenManager that is resolved lazily
 * through Koin.
 */
package ru.mivitra.android.components.fcm.pushes.plib

import io.reactivex.Completable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.mivitra.android.components.fcm.pushes.PushTokenManager

@Suppress("unused")
class PushnotifierTokenManager : KoinComponent {
    private val pushTokenManager: PushTokenManager by inject()

    fun registerToken() {
        pushTokenManager.registerToken()
    }

    /**
     * Unlike registerToken, this returns the Completable, so the caller decides how to await
     * unregistration.
     */
    fun unregisterToken(): Completable {
        return pushTokenManager.unregisterToken()
    }
}
