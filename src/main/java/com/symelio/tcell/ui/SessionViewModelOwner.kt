/*
 * Supplies Koin with a ViewModelOwner that uses the single activity for both its ViewModelStore
 * and its saved-state registry.
 */
package com.symelio.tcell.ui

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class SessionViewModelOwner(
    private val activity: ComponentActivity
) : (() -> ViewModelOwner) {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(activity, activity)
}
