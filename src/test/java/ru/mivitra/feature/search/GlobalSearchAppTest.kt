package ru.mivitra.feature.search

import backend.BackendServer
import backend.RawSubscriber
import com.symelio.tcell.AppStartRunner
import com.symelio.tcell.await
import com.symelio.tcell.signIn
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import ru.mivitra.feature.search.interactors.SearchInteractor

/**
 * A word that only a message from another subscriber holds is found by the global search (the
 * search screen's own interactor), in that subscriber's chat.
 */
@RunWith(AppStartRunner::class)
class GlobalSearchAppTest {

    @Test
    fun theGlobalSearchFindsAWordOfAnIncomingMessage(): Unit = BackendServer().start(0).use { server ->
        val app = RuntimeEnvironment.getApplication()
        val me = "992900000001"
        val koin = signIn(server, me)
        val anna = RawSubscriber(server, "992900000002")
        anna.send("""{"id":3,"t":"Msg_Req","f":{"dnum":"$me","text":"fresh pomegranate juice"}}""")
        val chatId = anna.next("Msg_Rsp")["chat_id"].asLong

        val search = koin.get<SearchInteractor>()
        val found = await {
            ShadowSystemClock.advanceBy(Duration.ofMillis(200))
            // The database refuses the main thread.
            Single.defer { search.search("pomegranate", app) }.subscribeOn(Schedulers.io()).blockingGet().chatMessageModels.firstOrNull()
        }
        assertEquals(chatId, found.id)
        assertTrue("pomegranate" in found.firstFoundMessage.toString())
    }
}
