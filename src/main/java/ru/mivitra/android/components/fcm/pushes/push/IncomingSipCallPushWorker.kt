/*
 * Reacts to an incoming SIP call push. It puts the backend session into an exclusive mode, writes
 * an "incoming call sent" setting, takes a wake lock and starts the call service through the
 * router, in that order. Everything runs synchronously inside one try block, so a failure at any
 * step skips the remaining steps and is only logged. An answered-call push instead tells the
 * router to abort the SIP call.
 */
package ru.mivitra.android.components.fcm.pushes.push

import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.koin.core.component.KoinComponent

import ru.mivitra.android.components.fcm.pushes.interactors.WakeLockInteractor
import ru.mivitra.android.components.fcm.pushes.navigation.PushRouter
import ru.mivitra.android.components.notifications.shared.models.DataPush
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingItem
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.session.mode.SessionMode

import timber.log.Timber

internal class IncomingSipCallPushWorker(
  private val router: PushRouter,
  private val wakeLockInteractor: WakeLockInteractor,
  private val settingProvider: SettingsProvider,
  private val torronorBackendSessionService: TorronorBackend.SessionService,
) : KoinComponent {

  operator fun invoke(push: DataPush.IncomingSipCallDataPush) {
    Timber.Forest.tag("PushHandler").d("Incoming sip call push handler")
    try {
      // The session mode is Exclusive for 15 seconds, with SessionMode.Background(0) passed as the
      // mode that follows.
      torronorBackendSessionService.setSessionMode(
        SessionMode.Exclusive(
          15,
          TimeUnit.SECONDS,
          SessionMode.Background(0),
        ),
      )
      enableIntentIncomingCallSentSettingItem()
      wakeLockInteractor.wakeupSync()
      Timber.Forest.tag("PushHandler")
        .d("start service ${push.sipCallId}, true, ${push.callerMsisdn}")
      router.startSipCallService(push.sipCallId, true, push.callerMsisdn)
    } catch (e: Throwable) {
      Timber.Forest.tag("PushHandler").e(e)
    }
  }

  operator fun invoke(push: DataPush.AnsweredCallDataPush) {
    Timber.Forest.tag("PushHandler").d("abortSipCall()")
    router.abortSipCall()
  }

  /**
   * Writes the flag in the General scope and blocks until the write finishes. Errors are logged
   * and then completed away, so a failed write does not stop the wakeup and service start.
   */
  private fun enableIntentIncomingCallSentSettingItem() {
    settingProvider.setSetting(
      SettingItem(
        SettingsScope.General,
        "ru.mivitra.coredata.INTENT_INCOMING_CALL_SENT",
        "ENABLED",
      ),
    )
      .subscribeOn(Schedulers.io())
      .observeOn(Schedulers.io())
      .doOnError { Timber.Forest.tag("PushHandler").e(it, "enableIntentIncomingCallSentSettingItem()") }
      .onErrorComplete()
      .blockingAwait()
  }

  /**
   * Unlike the enable variant, there is no onErrorComplete here, so blockingAwait rethrows any
   * write error to the caller.
   */
  private fun disableIntentIncomingCallProcessedSettingItem() {
    settingProvider.setSetting(
      SettingItem(
        SettingsScope.General,
        "ru.mivitra.coredata.INTENT_INCOMING_CALL_PROCESSED",
        "DISABLED",
      ),
    )
      .subscribeOn(Schedulers.io())
      .observeOn(Schedulers.io())
      .doOnError { Timber.Forest.tag("PushHandler").e(it, "disableIntentIncomingCallProcessedSettingItem()") }
      .blockingAwait()
  }
}
