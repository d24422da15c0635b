/*
 * Builds a ViewModelOwner that uses the fragment as both the ViewModelStore owner and the
 * saved-state registry owner.
 */
package ru.mivitra.feature.chat.chat

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class FragmentViewModelOwner(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment, fragment)
    }
}
