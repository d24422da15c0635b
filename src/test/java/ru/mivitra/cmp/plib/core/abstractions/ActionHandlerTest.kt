/*
 * Checks how an action handler screens raw result codes, with a DeleteChatAction as the concrete
 * handler. assertErrors must throw for the native values and for anything outside the ordinal
 * range of TorronorAPI_Chats_Reslt, and must return quietly for codes inside that range.
 */
package ru.mivitra.cmp.plib.core.abstractions

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.cmp.plib.core.features.chats.DeleteChatAction
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Chats_Reslt

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActionHandlerTest {

    /**
     * The request id plays no part in what is asserted here; assertErrors is the only member
     * exercised.
     */
    private val handler = DeleteChatAction(requestId = 7)

    @Test
    fun nativeCodesAndOutOfRangeResultsAreErrors() {
        // The two native values take different exception types: 65534 becomes ServiceUnavailable
        // and keeps the raw value in errorCode, while 65520 becomes IllegalStateOrData.
        val timeout = assertThrows(TorronorException.ServiceUnavailable::class.java) { handler.assertErrors(65534) }
        assertEquals(65534, timeout.errorCode)
        assertThrows(TorronorException.IllegalStateOrData::class.java) { handler.assertErrors(65520) }
        assertThrows(TorronorException.IllegalStateOrData::class.java) {
            // Max.ordinal is the first value past the accepted range, and -1 lies below every
            // ordinal, so the two checks bound the range from both sides.
            handler.assertErrors(TorronorAPI_Chats_Reslt.Max.ordinal)
        }
        assertThrows(TorronorException.IllegalStateOrData::class.java) { handler.assertErrors(-1) }

        // Every known result passes here; which of them is a success is each action's own rule.
        handler.assertErrors(TorronorAPI_Chats_Reslt.ok.ordinal)
        // The highest accepted code is one below Max, which is the edge just inside the upper
        // bound rejected above.
        handler.assertErrors(TorronorAPI_Chats_Reslt.Max.ordinal - 1)
    }
}
