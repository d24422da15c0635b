/*
 * Builds a Koin module that hands calllib what it needs in tests: the given database as a single,
 * a fixed call configuration, an intent builder that targets a plain Activity, and fakes whose
 * named functions return fixed answers.
 */
package ru.mivitra.calllib.service

import android.app.Activity
import android.content.Intent
import java.net.InetAddress
import org.koin.dsl.module
import ru.mivitra.calllib.call.CallIntentBuilder
import ru.mivitra.calllib.di.SipCallComponent
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.component.domain.interactor.fakeOf
import ru.mivitra.components.coredata.db.PDatabase
import ru.mivitra.torronor.lib.android.helpers.phonenumber.decorator.PhoneNumberDecorator
import ru.mivitra.torronor.lib.android.networking.dns.core.TorronorDnsResolver

/** What the app hands calllib, for the call tests: [db], the call settings and fakes of the network's edges. */
fun callTestModule(db: PDatabase) = module {
    single { db }
    // Calls activate on push, GSM calls do not go over IP, and the user agent is "test"; the
    // leading 0 is passed as is.
    single { SipCallComponent.Config(0, SipCallComponent.ActivateCallEvent.ON_PUSH, gsmCallsViaIp = false, appVersionCode = 1, appUserAgentString = "test") }
    single { CallIntentBuilder { Intent(it, Activity::class.java) } }
    // The fake's "resolve" answers with an empty address list.
    single<TorronorDnsResolver> { fakeOf("resolve" to { emptyList<InetAddress>() }) }
    single<TorronorBackend.ContactService> { fakeOf() }
    // The fake's "invoke" answers with element 0 of what it receives, so numbers come back as
    // given.
    single<PhoneNumberDecorator> { fakeOf("invoke" to { it[0] }) }
}
