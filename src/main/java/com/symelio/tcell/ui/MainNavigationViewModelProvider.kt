/*
 * Turns Koin's getViewModel into a stored no-argument function that yields MainNavigationViewModel
 * scoped by the given owner supplier. Every argument besides the class comes from the constructor,
 * and any null qualifier, state or parameters is handed to Koin unchanged.
 */
package com.symelio.tcell.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import android.os.Bundle
import ru.mivitra.torronor.appbase.viewmodel.main.MainNavigationViewModel

class MainNavigationViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> DefinitionParameters)?
) : (() -> ViewModel) {

    /**
     * The owner lambda is evaluated by Koin here, so one tied to the activity returns the same
     * view model across repeated calls.
     */
    override fun invoke(): ViewModel = activity.getViewModel(
        qualifier,
        state,
        owner,
        MainNavigationViewModel::class,
        parameters
    )

}
