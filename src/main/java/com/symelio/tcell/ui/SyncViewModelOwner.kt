/*
 * Builds the ViewModelOwner Koin needs, with the activity acting as both ViewModelStore owner and
 * saved-state registry owner.
 */
package com.symelio.tcell.ui

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class SyncViewModelOwner(
    private val activity: ComponentActivity
) : (() -> ViewModelOwner) {

    override fun invoke(): ViewModelOwner = ViewModelOwner.from(activity, activity)
}
