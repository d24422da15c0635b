package com.symelio.tcell.ui

/**
 * Callable bound to one HomeFragment.
 */
class TempoPayFunction(private val fragment: HomeFragment) : Function1<String, Unit> {

    override fun invoke(p1: String) {
        fragment.executeTempoPay(p1)
    }
}
