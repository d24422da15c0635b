/*
 * Bundles the call, messaging and feature switches into one immutable value that mixes plain
 * Booleans with FeatureFlag values.
 */
package com.symelio.tcell.di

import ru.mivitra.cmp.plib.core.features.session.PlibFeatureSupportToggles
import ru.mivitra.shared.feature.toggles.FeatureFlag

/**
 * As a data class, configs with equal fields compare equal, and copy() can derive variants.
 */
data class ChiGapAppConfig(
    val supportVideoCalls: Boolean,
    val supportConfCalls: Boolean,
    val sharedContent: FeatureFlag,
    val plibFeatureSupportToggles: PlibFeatureSupportToggles,
    val enableDeleteMessageWithBackend: Boolean,
    val enableSwipeGestures: FeatureFlag,
    val enableCalendar: FeatureFlag,
    val enableSendingToGsmChannel: Boolean
)
