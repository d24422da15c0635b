package com.symelio.tcell.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Callable bound to one HomeFragment. Its arity and signature string must match
 * executeTempoPay(String).
 */
class TempoPayFunction(fragment: HomeFragment) :
    FunctionReferenceImpl(
        1, fragment, HomeFragment::class.java,
        "executeTempoPay",
        "executeTempoPay(Ljava/lang/String;)V",
        0,
    ), Function1<String, Unit> {

    override fun invoke(p1: String) {
        (receiver as HomeFragment).executeTempoPay(p1)
    }
}
