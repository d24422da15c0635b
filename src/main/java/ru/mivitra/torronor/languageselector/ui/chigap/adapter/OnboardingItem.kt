/*
 * Holds the resource ids of one onboarding page: a logo drawable, a title and content text.
 */
package ru.mivitra.torronor.languageselector.ui.chigap.adapter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class OnboardingItem(
    @DrawableRes val logoImageDrawable: Int,
    @StringRes val pageTitleText: Int,
    @StringRes val pageContentText: Int,
)
