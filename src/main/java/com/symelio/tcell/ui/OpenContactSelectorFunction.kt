package com.symelio.tcell.ui

/**
 * Callable bound to one HomeFragment.
 */
class OpenContactSelectorFunction(private val homeFragment: HomeFragment) : Function0<Unit> {

    override fun invoke() {
        homeFragment.openContactSelector()
    }
}
