/*
 * Declares a Koin module that gives PLib its configuration, binary loader and repository
 * factories, a callback for nonexclusive online sessions, and the public IPv4 and IPv6 name server
 * lists. The definitions marked override = true replace bindings of the same type from modules
 * loaded earlier. The config and the callback resolve ChiGapAppConfig and DispatchMessagesOnOnline
 * from the same container, so both must be registered wherever this module loads.
 */
package com.symelio.tcell.di.injections.components

import com.symelio.tcell.di.ChiGapAppConfig
import com.symelio.tcell.domain.PlibOnNonexclusiveOnlineChigapCallback
import ru.mivitra.cmp.filemanager.data.repo.BinaryRepoFactory
import ru.mivitra.cmp.filemanager.data.repo.MessengerBinaryRepoFactory
import ru.mivitra.cmp.plib.api.session.OnNonexclusiveOnlineCallback
import ru.mivitra.cmp.plib.core.features.binary.BinaryLoaderFactory
import ru.mivitra.cmp.plib.core.features.binary.MessengerBinaryLoaderFactory
import ru.mivitra.cmp.plib.di.PLibComponent
import ru.mivitra.cmp.plibwrapper.helper.PlibWrapperConfig
import ru.mivitra.component.domain.interactor.message.sendqueue.DispatchMessagesOnOnline
import ru.mivitra.torronor.lib.android.networking.dns.core.PublicIpv4NameServers
import ru.mivitra.torronor.lib.android.networking.dns.core.PublicIpv6NameServers
import org.koin.dsl.module

val injectInPlib = module {
    single<PLibComponent.Config>(override = true) {
        // appVersionCode and the build number inside appUserAgentString are the same literal,
        // 210049, so change them together.
        PLibComponent.Config(
            appVersionCode = 210049,
            appUserAgentString =
                "com.symelio.tcell/2.0.9.210049 (" +
                        PlibWrapperConfig.MOD_VERSION +
                        " plib_ios/" +
                        PlibWrapperConfig.PLIB_IOS_REVISION_NUMBER +
                        " pjsip-wrapper/1.0.5" +
                        ")",
            plibFeatureSupportToggles = get<ChiGapAppConfig>().plibFeatureSupportToggles,
            logLevel = PLibComponent.Config.PLIB_LOG_LEVEL_ERROR,
        )
    }
    // Declared as single, so one loader factory is created lazily and shared by every consumer for
    // the container's lifetime.
    single<BinaryLoaderFactory> {
        MessengerBinaryLoaderFactory()
    }
    single<BinaryRepoFactory> {
        MessengerBinaryRepoFactory()
    }
    // Declared as factory, so each injection gets a new callback around the
    // DispatchMessagesOnOnline resolved at that moment.
    factory<OnNonexclusiveOnlineCallback> {
        PlibOnNonexclusiveOnlineChigapCallback(get<DispatchMessagesOnOnline>())
    }
    // Both name server bindings override any earlier ones with empty lists and create a new
    // instance on each request.
    factory<PublicIpv4NameServers>(override = true) {
        PublicIpv4NameServers(
            emptyList()
        )
    }
    factory<PublicIpv6NameServers>(override = true) {
        PublicIpv6NameServers(
            emptyList()
        )
    }
}
