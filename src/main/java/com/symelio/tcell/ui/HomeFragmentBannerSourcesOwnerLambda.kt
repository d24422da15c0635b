/*
 * Builds a Koin view model owner from the wrapped fragment when invoked.
 */
package com.symelio.tcell.ui

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class HomeFragmentBannerSourcesOwnerLambda(
    private val fragment: Fragment
) : Function0<ViewModelOwner> {
    override operator fun invoke(): ViewModelOwner {
        // The fragment serves as both the store owner and the saved-state registry owner.
        return ViewModelOwner.from(fragment, fragment)
    }
}
