package ru.mivitra.shared.lib.core.error.exception

/**
 * The failure side of an Either. Each feature adds its own cases by extending [CaseFailure].
 */
sealed class Failure : Exception() {
    object IoError : Failure()

    abstract class CaseFailure : Failure()
}
