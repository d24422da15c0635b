/*
 * Passes its string and integer arguments unchanged to the bound fragment's executeMobileTransfer.
 */
package com.symelio.tcell.ui

/**
 * Callable bound to one HomeFragment.
 */
class ExecuteMobileTransferFunction(private val fragment: HomeFragment) : Function2<String, Int, Unit> {

    override fun invoke(p1: String, p2: Int) {
        fragment.executeMobileTransfer(p1, p2)
    }
}
