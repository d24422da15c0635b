/*
 * Supplies a CallScreenViewModel through Koin when invoked, passing along the qualifier,
 * saved-state supplier, owner supplier and parameter supplier given at construction.
 */
package ru.mivitra.incall.ui.chigap.ui

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

import ru.mivitra.incall.presentation.CallScreenViewModel

class CallScreenViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> DefinitionParameters)?
) : () -> ViewModel {

    /**
     * The class is fixed to CallScreenViewModel, so only the lookup options vary between
     * instances; nothing is cached here, and each call asks Koin again.
     */
    override fun invoke(): ViewModel {
        return fragment.getViewModel(qualifier, state, owner, CallScreenViewModel::class, parameters)
    }
}
