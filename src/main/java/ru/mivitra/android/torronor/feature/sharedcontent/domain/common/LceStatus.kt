/*
 * Models a request's state as in flight, succeeded or failed; each state can carry an optional
 * extra value, and failures also keep the throwable.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.domain.common

internal sealed class LceStatus<T>(open val extra: T? = null) {

    class Success<T>(override val extra: T? = null): LceStatus<T>()

    class Failure<T>(val throwable: Throwable, override val extra: T? = null): LceStatus<T>()

    class InFlight<T>(override val extra: T? = null): LceStatus<T>()
}
