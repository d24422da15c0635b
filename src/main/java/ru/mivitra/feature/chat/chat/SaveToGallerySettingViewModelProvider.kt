/*
 * Obtains a SaveToGallerySettingViewModel for the fragment through Koin's getViewModel and returns
 * it as the base ViewModel type.
 */
package ru.mivitra.feature.chat.chat

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.mivitra.feature.chat.chat.savetogallery.SaveToGallerySettingViewModel

class SaveToGallerySettingViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val state: (() -> android.os.Bundle)?,
    private val owner: () -> org.koin.androidx.viewmodel.ViewModelOwner,
    private val parameters: (() -> org.koin.core.parameter.DefinitionParameters)?
) : () -> androidx.lifecycle.ViewModel {
    override fun invoke(): androidx.lifecycle.ViewModel {
        // The owner lambda selects the ViewModelStore, so calls with the same owner get the stored
        // instance back rather than a new one; state optionally supplies a saved-state Bundle.
        return fragment.getViewModel(
            qualifier,
            state,
            owner,
            SaveToGallerySettingViewModel::class,
            parameters
        )
    }
}
