/*
 * Gives Koin a ViewModelOwner where one activity acts as both the ViewModelStore owner and the
 * saved-state registry owner.
 */
package com.symelio.tcell.ui

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class MainNavigationViewModelOwner(
    private val activity: ComponentActivity
) : (() -> ViewModelOwner) {

    override fun invoke(): ViewModelOwner = ViewModelOwner.from(activity, activity)
}
