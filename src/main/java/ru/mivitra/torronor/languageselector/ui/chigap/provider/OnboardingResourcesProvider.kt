/*
 * Supplies the drawable resource IDs and the item list that an onboarding screen renders.
 */
package ru.mivitra.torronor.languageselector.ui.chigap.provider

import androidx.annotation.DrawableRes
import ru.mivitra.torronor.languageselector.ui.chigap.adapter.OnboardingItem

interface OnboardingResourcesProvider {
    @get:DrawableRes
    val logo: Int
    @get:DrawableRes
    val background: Int
    @get:DrawableRes
    val languageSelectorBackground: Int
    val itemsList: List<OnboardingItem>
}
