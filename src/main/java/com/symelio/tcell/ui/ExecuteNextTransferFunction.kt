package com.symelio.tcell.ui

/**
 * Callable bound to one HomeFragment.
 */
class ExecuteNextTransferFunction(private val fragment: HomeFragment) : Function1<Int, Unit> {

    override fun invoke(p1: Int) {
        fragment.executeNextMobileTransfer(p1)
    }
}
