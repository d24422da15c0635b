/*
 * Builds a Koin ViewModelOwner that uses the given fragment both as the ViewModel store owner and
 * as the state owner.
 */
package ru.mivitra.incall.ui.chigap.ui

import androidx.fragment.app.Fragment

import org.koin.androidx.viewmodel.ViewModelOwner

class FragmentViewModelOwnerProvider(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment, fragment)
    }
}
