/*
 * Binds the conference repository as one shared in-memory instance, built around the backend SIP
 * service resolved from Koin.
 */
package com.symelio.tcell.di.injections.components

import org.koin.dsl.module
import ru.mivitra.android.torronor.sip.api.conf.SipConfRepository
import ru.mivitra.calllib.conf.MemSipConfRepository
import ru.mivitra.cmp.plib.api.TorronorBackend

val injectConfCall = module {
            single<SipConfRepository> {
                    MemSipConfRepository(get<TorronorBackend.SipService>())
            }
        }
