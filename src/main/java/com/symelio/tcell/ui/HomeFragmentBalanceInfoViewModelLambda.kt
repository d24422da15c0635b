/*
 * Resolves BalanceInfoViewModel from Koin when invoked, passing the captured qualifier and the
 * state, owner and parameter suppliers through unchanged.
 */
package com.symelio.tcell.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.symelio.tcell.ui.viewmodels.BalanceInfoViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class HomeFragmentBalanceInfoViewModelLambda(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<BalanceInfoViewModel> {
    /**
     * Each call reads the owner supplier again, and the owner's ViewModelStore returns its cached
     * instance, creating one only when none is stored.
     */
    override operator fun invoke(): BalanceInfoViewModel {
        // The explicit class argument selects which Koin definition is built.
        return fragment.getViewModel<BalanceInfoViewModel>(
            qualifier,
            state,
            owner,
            BalanceInfoViewModel::class,
            parameters
        )
    }
}
