/*
 * Keeps the current `SessionMode` and moves it through connection events: going online,
 * registering, registration done and going offline. Requested modes passed to `set` are merged
 * into the current chain rather than copied in as given. `get` lazily replaces an expired
 * `Exclusive` with its follow-up mode. Each public method runs under the holder's monitor. All
 * changes go through `setMode`, which logs them and publishes them on `sessionModeObservable`.
 */
package ru.mivitra.cmp.plib.api.session.mode

import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import timber.log.Timber

class SessionModeHolder {

    /**
     * Starts with no value, so subscribers see nothing until the first actual change. Being a
     * `BehaviorSubject`, it replays the latest mode to each new subscriber.
     */
    val sessionModeObservable = BehaviorSubject.create<SessionMode>()

    /**
     * Initial state is offline, with a zero-timeout exclusive that leads to `Background(0)` once
     * the connection comes up.
     */
    private var mode: SessionMode = SessionMode.Offline(
        SessionMode.Exclusive(nextMode = SessionMode.Background(0))
    )

    @Synchronized
    fun onOnline() {
        val nextMode: SessionMode? = synchronized(this) {
            Timber.tag("PLIB/SESSION").w("onOnline")
            when (val prev = this@SessionModeHolder.mode) {
                is SessionMode.Offline -> {
                    // A zero timeout means no exclusive window is needed, so going online jumps
                    // straight to the pending follow-up mode. Otherwise the window restarts from
                    // now. Example: from the initial state this yields `Background(0)`.
                    if (prev.nextExclusiveMode.timeout == 0L) {
                        prev.nextExclusiveMode.nextMode
                    } else {
                        prev.nextExclusiveMode.copy(since = System.currentTimeMillis())
                    }
                }
                is SessionMode.Exclusive -> {
                    // Already exclusive: the window is replaced by a zero-timeout one, so the next
                    // `get` after a millisecond switches to `nextMode`. `Background` and
                    // `ForegroundActive` are left unchanged.
                    SessionMode.Exclusive(nextMode = prev.nextMode)
                }
                else -> null
            }
        }
        nextMode
            ?.let { this@SessionModeHolder.setMode(it) }
    }

    @Synchronized
    fun onRegistering() {
        val mode: SessionMode? = synchronized(this) {
            Timber.tag("PLIB/SESSION").w("onRegistering")
            when {
                this@SessionModeHolder.mode is SessionMode.Offline -> {
                    // Registration opens a one-hour (3,600,000 ms) exclusive window leading to
                    // `Background(0)`, dropping the follow-up mode that `Offline` was holding. It
                    // acts only when offline.
                    SessionMode.Exclusive(timeout = 1, unit = TimeUnit.HOURS)
                }
                else -> null
            }
        }
        mode?.let { this@SessionModeHolder.setMode(it) }
    }

    @Synchronized
    fun onRegistered() {
        val mode: SessionMode? = synchronized(this) {
            Timber.tag("PLIB/SESSION").w("onRegistered")
            // From offline, the pending exclusive is entered as it is, keeping its original
            // `since`. An exclusive counted in seconds is kept. Any other unit, such as the
            // one-hour registration window, is cut to a zero-timeout window with the same next
            // mode.
            when (this@SessionModeHolder.mode) {
                is SessionMode.Offline -> {
                    (this@SessionModeHolder.mode as SessionMode.Offline).nextExclusiveMode.copy()
                }
                is SessionMode.Exclusive -> {
                    val mode = this@SessionModeHolder.mode as SessionMode.Exclusive
                    when (mode.unit) {
                        TimeUnit.SECONDS -> mode
                        else -> SessionMode.Exclusive(nextMode = mode.nextMode)
                    }
                }
                // Offline and Exclusive are matched above, so this branch covers `Background` and
                // resets it to id 0. `ForegroundActive` is left unchanged.
                !is SessionMode.ForegroundActive -> {
                    SessionMode.Background(0)
                }
                else -> null
            }
        }
        mode?.let { this@SessionModeHolder.setMode(it) }
    }

    @Synchronized
    fun onOffline() {
        val newValue = synchronized(this) {
            Timber.tag("PLIB/SESSION").w("onOffline")
            // The `when` covers all four subclasses, so a value is always produced. Background or
            // foreground modes are wrapped so that reconnecting returns to them. An exclusive is
            // kept with its original start time, and being already offline changes nothing.
            when (val prev = this@SessionModeHolder.mode) {
                is SessionMode.Background, is SessionMode.ForegroundActive -> {
                    SessionMode.Offline(SessionMode.Exclusive(nextMode = prev))
                }
                is SessionMode.Exclusive -> {
                    SessionMode.Offline(prev)
                }
                is SessionMode.Offline -> {
                    prev
                }
            }
        }
        setMode(newValue)
    }

    /**
     * The request is merged according to the current mode by the matching `update…` helper, so it
     * may be deferred, folded into the chain or ignored.
     */
    @Synchronized
    fun set(newMode: SessionMode) {
        val updated = synchronized(this) {
            when (val prevMode = this@SessionModeHolder.mode) {
                is SessionMode.Offline -> {
                    updateOfflineChain(prevMode, newMode)
                }
                is SessionMode.Exclusive -> {
                    updateExclusiveChain(prevMode, newMode)
                }
                is SessionMode.Background -> {
                    updateBackgroundMode(prevMode, newMode)
                }
                is SessionMode.ForegroundActive -> {
                    updateForegroundMode(prevMode, newMode)
                }
            }
        }
        setMode(updated)
    }

    @Synchronized
    fun get(): SessionMode {
        // Only one step is taken per call: if the follow-up mode is itself an expired `Exclusive`,
        // it is returned as it is and moved on only by the next `get`.
        val timeoutExpired: SessionMode? = synchronized(this) {
            val prev = this@SessionModeHolder.mode
            when {
                prev is SessionMode.Exclusive &&
                        prev.timeoutExpired -> {
                    prev.nextMode
                }
                else -> null
            }
        }
        timeoutExpired
            ?.let { setMode(it) }
        return timeoutExpired ?: this@SessionModeHolder.mode
    }

    private fun setMode(newValue: SessionMode) {
        // `Exclusive` equality ignores `since`, so a value that differs only in start time neither
        // replaces the stored mode nor is published. The subject is also checked, so the same
        // value is never emitted twice in a row.
        if (mode != newValue) {
            Timber.tag("PLIB/SESSION").d("SessionMode updated: $mode -> $newValue")
            mode = newValue
            if (sessionModeObservable.value != newValue)
                sessionModeObservable.onNext(newValue)
        }
    }

    private fun updateBackgroundMode(
        prevMode: SessionMode.Background,
        newMode: SessionMode
    ): SessionMode {
        // An offline request wraps this background mode so it resumes after reconnecting.
        // Exclusive requests are ignored, and any other mode replaces it.
        return when (newMode) {
            is SessionMode.Offline -> {
                SessionMode.Offline(SessionMode.Exclusive(nextMode = prevMode))
            }
            is SessionMode.Exclusive -> {
                prevMode
            }
            else -> newMode
        }
    }

    private fun updateForegroundMode(
        prevMode: SessionMode.ForegroundActive,
        newMode: SessionMode
    ): SessionMode {
        return when (newMode) {
            is SessionMode.Offline -> {
                SessionMode.Offline(SessionMode.Exclusive(nextMode = prevMode))
            }
            is SessionMode.Exclusive -> {
                prevMode
            }
            is SessionMode.ForegroundActive -> {
                newMode
            }
            is SessionMode.Background -> {
                when {
                    // A `Background` request demotes the foreground mode only when the foreground
                    // id is 0 or the ids match. Example: current `ForegroundActive(42)` with
                    // request `Background(7)` stays `ForegroundActive(42)`, while `Background(42)`
                    // is accepted.
                    prevMode.id == 0 || newMode.id == prevMode.id -> {
                        newMode
                    }
                    else -> {
                        prevMode
                    }
                }
            }
        }
    }

    private fun updateOfflineChain(
        prevOfflineMode: SessionMode.Offline,
        newMode: SessionMode
    ): SessionMode {
        return when (newMode) {
            is SessionMode.Offline -> {
                // While offline, a requested exclusive becomes the pending window but keeps the
                // follow-up mode that was already pending.
                prevOfflineMode
            }
            is SessionMode.Exclusive -> {
                SessionMode.Offline(
                    newMode.copy(nextMode = prevOfflineMode.nextExclusiveMode.nextMode)
                )
            }
            is SessionMode.Background -> {
                // A background request matters only when the pending follow-up is foreground. The
                // foreground id rule then decides it, and otherwise the offline state is kept as
                // is.
                when (val nextMode = prevOfflineMode.nextExclusiveMode.nextMode) {
                    is SessionMode.ForegroundActive -> {
                        val nextForegroundMode = updateForegroundMode(nextMode, newMode)
                        val nextExclusiveMode = prevOfflineMode.nextExclusiveMode.copy(
                            nextMode = nextForegroundMode
                        )
                        SessionMode.Offline(nextExclusiveMode)
                    }
                    else -> prevOfflineMode
                }
            }
            is SessionMode.ForegroundActive -> {
                // A foreground request becomes the pending follow-up mode, keeping the pending
                // window's timeout and start.
                val nextExclusiveMode = prevOfflineMode.nextExclusiveMode.copy(nextMode = newMode)
                SessionMode.Offline(nextExclusiveMode)
            }
        }
    }

    private fun updateExclusiveChain(
        prevExclusiveMode: SessionMode.Exclusive,
        newMode: SessionMode
    ): SessionMode {
        return when (newMode) {
            is SessionMode.Offline -> {
                // Going offline drops the current window; reconnecting then goes straight to the
                // same follow-up mode through a zero-timeout exclusive.
                SessionMode.Offline(SessionMode.Exclusive(nextMode = prevExclusiveMode.nextMode))
            }
            is SessionMode.Exclusive -> {
                // A new exclusive replaces the current one but inherits its follow-up mode.
                newMode.copy(nextMode = prevExclusiveMode.nextMode)
            }
            else -> {
                // Background and foreground requests do not end the window; they become its
                // follow-up mode, and no id check is applied here.
                prevExclusiveMode.copy(nextMode = newMode)
            }
        }
    }
}
