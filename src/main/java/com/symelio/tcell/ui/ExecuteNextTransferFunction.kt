package com.symelio.tcell.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Callable bound to one HomeFragment. Its arity and signature string must match
 * executeNextMobileTransfer(Int).
 */
class ExecuteNextTransferFunction(fragment: HomeFragment) :
    FunctionReferenceImpl(
        1, fragment, HomeFragment::class.java,
        "executeNextMobileTransfer",
        "executeNextMobileTransfer(I)V",
        0,
    ), Function1<Int, Unit> {

    override fun invoke(p1: Int) {
        (receiver as HomeFragment).executeNextMobileTransfer(p1)
    }
}
