/*
 * Reacts to an incoming SIP conference call push. It does nothing beyond a warning when the
 * SipCallComponent config disables conference calls. Otherwise it sets the same 15-second
 * exclusive session mode as a regular incoming call, takes a wake lock and starts the call
 * service. Any failure is logged, and the remaining steps are skipped.
 */
package ru.mivitra.android.components.fcm.pushes.push

import java.util.concurrent.TimeUnit

import ru.mivitra.android.components.fcm.pushes.interactors.WakeLockInteractor
import ru.mivitra.android.components.fcm.pushes.navigation.PushRouter
import ru.mivitra.android.components.notifications.shared.models.DataPush
import ru.mivitra.calllib.di.SipCallComponent
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.session.mode.SessionMode

import timber.log.Timber

internal class IncomingSipConfCallPushWorker(
  private val wakeLockInteractor: WakeLockInteractor,
  private val router: PushRouter,
  private val sipConfig: SipCallComponent.Config,
  private val torronorBackendSessionService: TorronorBackend.SessionService,
) {

  operator fun invoke(push: DataPush.IncomingSipConfCallDataPush) {
    Timber.Forest.tag("PushHandler").d("Incoming sip conf call push handler")
    // This config check runs before the session mode changes, so a disabled config leaves the
    // session untouched.
    if (!sipConfig.supportConfCalls) {
      Timber.Forest.tag("PushHandler").w("Conf calls disabled by SipCallComponent.Config")
      return
    }
    try {
      torronorBackendSessionService.setSessionMode(
        SessionMode.Exclusive(
          15,
          TimeUnit.SECONDS,
          SessionMode.Background(0),
        ),
      )
      wakeLockInteractor.wakeupSync()
      Timber.Forest.tag("PushHandler").d("joining conf $push")
      // An empty string takes the place of the caller number that a regular incoming call passes
      // here.
      router.startSipCallService(push.sipCallId, true, "")
    } catch (e: Throwable) {
      Timber.Forest.tag("PushHandler").e(e)
    }
  }
}
