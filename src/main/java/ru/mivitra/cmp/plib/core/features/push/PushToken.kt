/*
 * Wraps a push token as a plib function whose request carries the token with a "gcm:" prefix. For
 * example, "abc" is sent as "gcm:abc".
 */
package ru.mivitra.cmp.plib.core.features.push

import ru.mivitra.cmp.plib.core.abstractions.PlibFunction
import ru.mivitra.cmp.plibwrapper.Function
import ru.mivitra.cmp.plibwrapper.PushToken_Req

data class PushToken(
    val token: String,
) : PlibFunction {

    val gcmToken: String = "gcm:$token"

    override fun toPlibEntity(): Function {
        val pushToken = PushToken_Req()
        pushToken.token = gcmToken

        return pushToken
    }
}
