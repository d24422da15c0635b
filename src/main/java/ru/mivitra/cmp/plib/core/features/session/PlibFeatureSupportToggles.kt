/*
 * Groups four FeatureFlag values for the session layer into a data class with value equality.
 */
package ru.mivitra.cmp.plib.core.features.session

import ru.mivitra.shared.feature.toggles.FeatureFlag

data class PlibFeatureSupportToggles(
    val serviceMessages: FeatureFlag,
    val getReports: FeatureFlag,
    val userStatus: FeatureFlag,
    val groupChatRoles: FeatureFlag,
)
