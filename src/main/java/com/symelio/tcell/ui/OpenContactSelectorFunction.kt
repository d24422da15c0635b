package com.symelio.tcell.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Callable bound to one HomeFragment. Its arity 0 and signature string must match
 * openContactSelector().
 */
class OpenContactSelectorFunction(homeFragment: HomeFragment) :
    FunctionReferenceImpl(
        0, homeFragment, HomeFragment::class.java,
        "openContactSelector",
        "openContactSelector()V",
        0,
    ),Function0<Unit> {

    override fun invoke() {
        (receiver as HomeFragment).openContactSelector()
    }
}
