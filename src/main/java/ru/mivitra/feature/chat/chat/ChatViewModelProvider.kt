/*
 * Obtains a ChatViewModel for the fragment through Koin's getViewModel and returns it as the base
 * ViewModel type.
 */
package ru.mivitra.feature.chat.chat

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ChatViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val state: (() -> android.os.Bundle)?,
    private val owner: () -> org.koin.androidx.viewmodel.ViewModelOwner,
    private val parameters: (() -> org.koin.core.parameter.DefinitionParameters)?
) : () -> androidx.lifecycle.ViewModel {
    override fun invoke(): androidx.lifecycle.ViewModel {
        // The owner lambda selects the ViewModelStore, so calls with the same owner get the stored
        // instance back; state optionally supplies a saved-state Bundle.
        return fragment.getViewModel(
            qualifier,
            state,
            owner,
            ChatViewModel::class,
            parameters
        )
    }
}
