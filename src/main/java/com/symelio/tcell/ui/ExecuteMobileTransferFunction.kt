package com.symelio.tcell.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Callable bound to one HomeFragment. Its arity 2 and signature string must match
 * executeMobileTransfer(String, Int).
 */
class ExecuteMobileTransferFunction(fragment: HomeFragment) :
    FunctionReferenceImpl(
        2, fragment, HomeFragment::class.java,
        "executeMobileTransfer",
        "executeMobileTransfer(Ljava/lang/String;I)V",
        0,
    ), Function2<String, Int, Unit> {

    override fun invoke(p1: String, p2: Int) {
        (receiver as HomeFragment).executeMobileTransfer(p1, p2)
    }
}
