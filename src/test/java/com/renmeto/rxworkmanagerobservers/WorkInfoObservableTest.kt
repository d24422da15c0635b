/*
 * Checks WorkInfoObservable against a MutableLiveData under Robolectric. The current value is
 * emitted on subscription and each later value follows. The stream completes at the first finished
 * state and then detaches from the LiveData.
 */
package com.renmeto.rxworkmanagerobservers

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.work.Data
import androidx.work.WorkInfo
import java.util.UUID
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkInfoObservableTest {

    private val id = UUID.randomUUID()

    /**
     * Every info shares one id and empty data, so equality in assertValues depends only on the
     * state.
     */
    private fun info(state: WorkInfo.State) = WorkInfo(id, state, Data.EMPTY, emptyList(), Data.EMPTY, 0)

    @Test
    fun emitsEachInfoAndCompletesWhenTheWorkHasFinished() {
        val liveData = MutableLiveData(info(WorkInfo.State.ENQUEUED))
        val observer = WorkInfoObservable(liveData).test()

        liveData.value = info(WorkInfo.State.RUNNING)
        liveData.value = info(WorkInfo.State.SUCCEEDED)
        // Set after SUCCEEDED, this RUNNING must not be emitted.
        liveData.value = info(WorkInfo.State.RUNNING)

        observer.assertValues(info(WorkInfo.State.ENQUEUED), info(WorkInfo.State.RUNNING), info(WorkInfo.State.SUCCEEDED))
            .assertComplete()
        assertFalse(liveData.hasObservers())
    }
}
