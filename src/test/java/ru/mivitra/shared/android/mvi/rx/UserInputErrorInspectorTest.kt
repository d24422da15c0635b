/*
 * Checks that inspect keeps only the error values whose hasError test holds for a name-and-count
 * pair. The results come in the enum's declaration order, as the first assertion expects.
 */
package ru.mivitra.shared.android.mvi.rx

import org.junit.Assert.assertEquals
import org.junit.Test

class UserInputErrorInspectorTest {

    private enum class Error { EMPTY_NAME, NO_PARTICIPANTS, TOO_MANY }

    private class Inspector : UserInputErrorInspector<Pair<String, Int>, Error>(Error::class) {
        override fun hasError(state: Pair<String, Int>, errorType: Error) = when (errorType) {
            Error.EMPTY_NAME -> state.first.isBlank()
            Error.NO_PARTICIPANTS -> state.second == 0
            Error.TOO_MANY -> state.second >= 3
        }
    }

    @Test
    fun inspectKeepsOnlyTheErrorsThatHold() {
        // A blank name with count 0 trips the first two checks. Count 3 meets TOO_MANY's bound of
        // 3 or more. Count 1 with a non-blank name trips none, so the list is empty.
        assertEquals(listOf(Error.EMPTY_NAME, Error.NO_PARTICIPANTS), Inspector().inspect(" " to 0).blockingGet())
        assertEquals(listOf(Error.TOO_MANY), Inspector().inspect("group" to 3).blockingGet())
        assertEquals(emptyList<Error>(), Inspector().inspect("group" to 1).blockingGet())
    }
}
