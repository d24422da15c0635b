/*
 * Creates a new HomeFragment on every invocation rather than resolving one through Koin.
 */
package com.symelio.tcell.ui

import androidx.fragment.app.Fragment

internal object BottomNavHomeFactory : () -> Fragment {
    override fun invoke(): Fragment = HomeFragment()
}
