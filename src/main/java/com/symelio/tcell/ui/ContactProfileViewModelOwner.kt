/*
 * Gives Koin a ViewModelOwner built from one activity, which serves as both its ViewModelStore
 * owner and its saved-state registry owner.
 */
package com.symelio.tcell.ui

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class ContactProfileViewModelOwner(
    private val activity: ComponentActivity
) : (() -> ViewModelOwner) {

    override fun invoke(): ViewModelOwner = ViewModelOwner.from(activity, activity)
}
