package com.symelio.tcell.ui

/**
 * Callable bound to one HomeFragment.
 */
class BannerActionFunction(private val homeFragment: HomeFragment) : Function1<String, Unit> {

    override fun invoke(p1: String) {
        homeFragment.actionBanner(p1)
    }
}
