/*
 * Starts SipCallService with an intent that carries the incoming call under a fixed action and
 * extra key. Below API 26 it calls startService directly. On API 26 and above it first tries a
 * plain startService and falls back to startForegroundService when that throws.
 */
package ru.mivitra.torronor.appbase.plib.call

import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.annotation.RequiresApi

import ru.mivitra.calllib.service.SipCallService
import ru.mivitra.cmp.plib.api.dials.Dial

import timber.log.Timber

class SipServiceInteractor(private val context: Context) {

    companion object {
        private const val TAG = "SipServIntr"
    }

    fun startSipCallService(incomingCall: Dial.IncomingCall) {
        val intent = Intent(context, SipCallService::class.java)
        intent.apply {
            action = "torronor:incall_by_ind"
            putExtra("incomingCallInd", incomingCall)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForOreoAndHigher(intent)
        } else {
            context.startService(intent)
        }
    }

    @RequiresApi(26)
    fun startForOreoAndHigher(intent: Intent) {
        // Any Throwable from startService triggers the foreground start, while an exception thrown
        // by startForegroundService itself reaches the caller.
        try {
            Timber.tag(TAG).d("startForOreoAndHigher(intent=$intent)")
            context.startService(intent)
        } catch (e: Throwable) {
            Timber.tag(TAG).d("startForOreoAndHigher(): retrying with startForegroundService() // reason: ${e.localizedMessage}")
            context.startForegroundService(intent)
        }
    }
}
