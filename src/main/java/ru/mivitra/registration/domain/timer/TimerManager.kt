/*
 * Runs a countdown that survives pauses by storing the remaining time, the number it belongs to
 * and the pause moment in Cache, then resuming from the stored value minus the wall-clock time
 * since the pause. init must be called before start or pause, because number and listener are
 * lateinit. start and pause run their work on the main thread. Each tick lowers counter by period
 * and passes it to the listener; once it reaches zero the cache is reset and onFinish fires.
 */
package ru.mivitra.registration.domain.timer

import android.os.CountDownTimer

import io.reactivex.android.schedulers.AndroidSchedulers

import ru.mivitra.registration.domain.data.cache.Cache

class TimerManager(private val cache: Cache, private val interval: Long, private val period: Long) {
    private var counter: Long = 0
    private lateinit var number: String
    private lateinit var listener: Listener

    private val timer: CountDownTimer = object : CountDownTimer(interval, period) {
        override fun onTick(millisUntilFinished: Long) = performTick()

        override fun onFinish() = onFinishTimer()
    }

    fun init(number: String, listener: Listener) {
        this.number = number
        this.listener = listener
    }

    fun start() {
        AndroidSchedulers.mainThread().scheduleDirect {
            initCounter()
            // Called before timer.start so the listener gets a value at once; it also takes one
            // period off counter.
            performTick()
            timer.start()
        }
    }

    fun pause() {
        AndroidSchedulers.mainThread().scheduleDirect {
            savePauseTime()
            timer.cancel()
        }
    }

    fun finish() {
        counter = 0
        timer.cancel()

        cache.saveCurrentNumber(number)
        cache.saveTimePauseTimer(0)
        cache.saveCurrentCounter(0)
    }

    private fun initCounter() {
        val savedNumber = cache.getCurrentNumber()
        val pauseTime = cache.getTimePauseTimer()

        // The saved state is resumed only for the same number. For example, saved counter 30000
        // paused 10000 ms ago gives 20000, while a different number or no pause starts from the
        // full interval.
        counter = when {
            pauseTime > 0 -> {
                if (savedNumber == number) {
                    val savedCounter = cache.getCurrentCounter()
                    val delta = System.currentTimeMillis() - pauseTime

                    savedCounter - delta
                } else interval
            }
            else -> interval
        }
    }

    private fun performTick() {
        counter -= period

        if (counter > 0) listener.onTick(counter)
        else onFinishTimer()
    }

    private fun onFinishTimer() {
        finish()
        listener.onFinish()
    }

    private fun savePauseTime() {
        // After the countdown has finished nothing is saved, so the cache stays cleared.
        if (counter <= 0) return

        cache.saveCurrentNumber(number)
        cache.saveCurrentCounter(counter)
        cache.saveTimePauseTimer(System.currentTimeMillis())
    }

    interface Listener {
        fun onTick(milliseconds: Long)
        fun onFinish()
    }
}
