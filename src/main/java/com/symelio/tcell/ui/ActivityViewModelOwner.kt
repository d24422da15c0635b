package com.symelio.tcell.ui

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Ties the ViewModels it yields to the activity's lifecycle, so they survive configuration
 * changes.
 */
class ActivityViewModelOwner(
    private val activity: ComponentActivity,
) : () -> ViewModelOwner {
    // The activity serves both as the ViewModel store and the saved-state registry owner.
    override fun invoke(): ViewModelOwner =
        ViewModelOwner.from(activity, activity)
}
