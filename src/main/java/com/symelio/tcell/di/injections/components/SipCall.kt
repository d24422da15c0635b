/*
 * Koin module that builds the call-library settings anew on each request and registers the in-call
 * screen fragment under a name qualifier; video and conference support come from the app config,
 * the rest is fixed here.
 */
package com.symelio.tcell.di.injections.components

import androidx.fragment.app.Fragment
import com.symelio.tcell.di.ChiGapAppConfig
import com.symelio.tcell.ringtone.TorronorRingtone
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.mivitra.calllib.di.SipCallComponent
import ru.mivitra.incall.ui.chigap.ui.InCallFragment

val injectInSipCall = module {

            // override = true lets this definition replace another binding of the same Config
            // type.
            factory<SipCallComponent.Config>(override = true) {
                val config = get<ChiGapAppConfig>()

                // Call activation is fixed to ON_PUSH whatever the app config says.
                val activateEvent = SipCallComponent.ActivateCallEvent.ON_PUSH
                val supportVideoCalls = config.supportVideoCalls
                val supportConfCalls = config.supportConfCalls

                // The dial wait timeout of 30_000 ms is 30 seconds; GSM calls via IP are turned
                // off.
                SipCallComponent.Config(
                    dialIndWaitTimeoutMs = 30_000L,
                    activateCallEvent = activateEvent,
                    supportVideoCalls = supportVideoCalls,
                    gsmCallsViaIp = false,
                    supportConfCalls = supportConfCalls,
                    defaultRingtoneUri = TorronorRingtone.getIncomingCallUri(androidApplication()),
                    appVersionCode = 210049L,
                    appUserAgentString = "com.symelio.tcell/2.0.9.210049",
                )
            }

            // Each lookup with the callScreenFragment qualifier gets a fresh InCallFragment.
            factory<Fragment>(named("callScreenFragment")) { InCallFragment.newInstance() }
        }
