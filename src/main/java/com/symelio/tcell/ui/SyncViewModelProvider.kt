/*
 * Packs a Koin getViewModel call for SyncViewModel into a function object so it can run later
 * without arguments. The constructor fixes the activity, qualifier, bundle supplier, owner
 * supplier and parameter supplier; optional ones may be null and are forwarded as-is.
 */
package com.symelio.tcell.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import android.os.Bundle
import ru.mivitra.torronor.appbase.viewmodel.SyncViewModel

class SyncViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> DefinitionParameters)?
) : (() -> ViewModel) {

    /**
     * Later calls with the same owner retrieve the stored instance instead of building a new one.
     */
    override fun invoke(): ViewModel = activity.getViewModel(
        qualifier,
        state,
        owner,
        SyncViewModel::class,
        parameters
    )
}
