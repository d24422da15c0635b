/*
 * Resolves BannerSourcesViewModel from Koin when invoked, passing the captured qualifier and the
 * state, owner and parameter suppliers through unchanged.
 */
package com.symelio.tcell.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.symelio.tcell.ui.viewmodels.BannerSourcesViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class HomeFragmentBannerSourcesViewModelLambda(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<BannerSourcesViewModel> {
    /**
     * Each call reads the owner supplier again, and the owner's ViewModelStore returns its cached
     * instance, creating one only when none is stored yet.
     */
    override operator fun invoke(): BannerSourcesViewModel {
        // The explicit class argument selects which Koin definition is built.
        return fragment.getViewModel<BannerSourcesViewModel>(
            qualifier,
            state,
            owner,
            BannerSourcesViewModel::class,
            parameters
        )
    }
}
