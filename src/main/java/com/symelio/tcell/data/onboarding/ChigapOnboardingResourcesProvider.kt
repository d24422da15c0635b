/*
 * Supplies onboarding resources: an empty item list, zero for both background ids, and the
 * chigap_logo drawable as the logo.
 */
package com.symelio.tcell.data.onboarding

import com.symelio.tcell.R
import ru.mivitra.torronor.languageselector.ui.chigap.adapter.OnboardingItem
import ru.mivitra.torronor.languageselector.ui.chigap.provider.OnboardingResourcesProvider

class ChigapOnboardingResourcesProvider : OnboardingResourcesProvider {

    /**
     * A new empty list is built on each read, so no onboarding items are shown.
     */
    override val itemsList: List<OnboardingItem>
        get() = listOf()

    override val background: Int
        get() = 0

    override val languageSelectorBackground: Int
        get() = 0

    override val logo: Int
        get() = R.drawable.chigap_logo
}
