/*
 * Registers one hard-coded ChiGapAppConfig in a Koin module, so every consumer resolving it shares
 * the same switch values.
 */
@file:JvmName("ChiGapAppConfigKt")

package com.symelio.tcell.di

import org.koin.core.module.Module
import org.koin.dsl.module

import ru.mivitra.cmp.plib.core.features.session.PlibFeatureSupportToggles
import ru.mivitra.shared.feature.toggles.FeatureFlag

val chiGapAppConfig: Module = module {
    // Koin's single builds the instance on first request and reuses it afterwards.
    single {
        // The four PlibFeatureSupportToggles flags are passed by position, so reordering them
        // changes which feature each value controls.
        ChiGapAppConfig(
            supportVideoCalls = true,
            supportConfCalls = false,
            plibFeatureSupportToggles = PlibFeatureSupportToggles(
                FeatureFlag.ENABLED,
                FeatureFlag.ENABLED,
                FeatureFlag.DISABLED,
                FeatureFlag.ENABLED
            ),
            sharedContent = FeatureFlag.DISABLED,
            enableDeleteMessageWithBackend = true,
            enableSwipeGestures = FeatureFlag.ENABLED,
            enableCalendar = FeatureFlag.DISABLED,
            enableSendingToGsmChannel = true
        )
    }
}
