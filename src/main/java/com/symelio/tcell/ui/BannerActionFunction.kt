package com.symelio.tcell.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Callable bound to one HomeFragment. Its arity and signature string must match
 * actionBanner(String).
 */
class BannerActionFunction(homeFragment: HomeFragment) :
    FunctionReferenceImpl(
        1, homeFragment, HomeFragment::class.java,
        "actionBanner",
        "actionBanner(Ljava/lang/String;)V",
        0,
    ), Function1<String, Unit> {


    override fun invoke(p1: String) {
        (receiver as HomeFragment).actionBanner(p1)
    }
}
