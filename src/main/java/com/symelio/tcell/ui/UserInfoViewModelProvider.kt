/*
 * Resolves the UserInfoViewModel through Koin's getViewModel on the activity, forwarding the
 * optional qualifier, saved-state supplier and parameters, while the owner supplier picks the
 * ViewModel store.
 */
package com.symelio.tcell.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import com.symelio.tcell.ui.viewmodels.UserInfoViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class UserInfoViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> DefinitionParameters)?,
) : () -> ViewModel {
    /**
     * Arguments follow the extension's positional order, and the store returned by owner caches
     * the model, so later calls reuse it while that owner lives.
     */
    override fun invoke(): ViewModel =
        activity.getViewModel(
            qualifier,
            state,
            owner,
            UserInfoViewModel::class,
            parameters,
        )
}
