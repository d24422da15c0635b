/*
 * Gives Router the container view id and the fragment manager, which may be null, for placing
 * fragments.
 */
package ru.mivitra.shared.android.router

import androidx.fragment.app.FragmentManager

interface NavHostActivity {
    val containerViewId: Int
    val fragmentManager: FragmentManager?
}
