/*
 * Pushes ComboStatus events through a PublishSubject into two transformers and checks the
 * per-number map each one emits. lastAfterThrottle waits for a first emission, sleeps 700 ms so
 * that later inputs are folded in, and takes the newest map. The sleep has to outlast whatever
 * delay the transformers apply, or the assertion sees a stale map.
 */
package ru.mivitra.torronor.lib.android.status.observer.domain

import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.mivitra.cmp.plib.api.status.OnlineStatus
import ru.mivitra.cmp.plib.api.status.UserStatus
import ru.mivitra.cmp.plib.api.status.UserStatusValue
import ru.mivitra.torronor.lib.android.status.api.ComboStatus

class ComboTransformersTest {

    private val statuses = PublishSubject.create<ComboStatus>()

    private fun <T> lastAfterThrottle(test: io.reactivex.observers.TestObserver<T>): T {
        test.awaitCount(1)
        Thread.sleep(TimeUnit.MILLISECONDS.toMillis(700))
        return test.values().last()
    }

    @Test
    fun onlineAndUserStatusOfAContactAreJoinedAndDropAllClearsThem() {
        val test = statuses.compose(ComboObservableTransformer().invoke()).test()
        val online = OnlineStatus("992900000001", true, 10)
        val busy = UserStatus("992900000001", UserStatusValue.BUSY, 11)

        // The online status and the user status for one number arrive separately yet merge into
        // one entry. The status for the other number adds a second entry, so the size is 2.
        statuses.onNext(ComboStatus(onlineStatus = online))
        statuses.onNext(ComboStatus(userStatus = busy))
        statuses.onNext(ComboStatus(onlineStatus = OnlineStatus("992900000002", false, 5)))

        val joined = lastAfterThrottle(test)
        assertEquals(ComboStatus(online, busy), joined["992900000001"])
        assertEquals(2, joined.size)

        // An OnlineStatus with an empty number and time 0 empties the whole map.
        statuses.onNext(ComboStatus(onlineStatus = OnlineStatus("", false, 0)))
        assertTrue(lastAfterThrottle(test).isEmpty())
    }

    @Test
    fun userStatusIsPublishedOnlyWhileTheContactIsOnline() {
        val test = statuses.compose(ComboToUserObservableTransformer().invoke()).test()
        val dnd = UserStatus("992900000001", UserStatusValue.DND, 1)

        // A user status on its own is not published. The map stays empty until an online status
        // for that number arrives, and going offline removes the entry again.
        statuses.onNext(ComboStatus(userStatus = dnd))
        assertTrue(lastAfterThrottle(test).isEmpty())

        statuses.onNext(ComboStatus(onlineStatus = OnlineStatus("992900000001", true, 2)))
        assertEquals(mapOf("992900000001" to dnd), HashMap(lastAfterThrottle(test)))

        statuses.onNext(ComboStatus(onlineStatus = OnlineStatus("992900000001", false, 3)))
        assertTrue(lastAfterThrottle(test).isEmpty())
    }
}
