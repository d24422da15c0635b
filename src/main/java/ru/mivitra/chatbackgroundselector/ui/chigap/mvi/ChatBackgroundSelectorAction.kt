/*
 * Declares the results that drive the background selector's state: a chosen background, plus
 * started, succeeded and failed steps for loading the list and for saving the selection, with each
 * failure carrying its Throwable.
 */
package ru.mivitra.chatbackgroundselector.ui.chigap.mvi

import ru.mivitra.chatbackgroundselector.domain.model.DetailedBackgrounds

internal sealed class ChatBackgroundSelectorAction {
    class BackgroundSelected(
        val background: String
    ): ChatBackgroundSelectorAction()

    class BackgroundsLoadingFailed(
        val error: Throwable
    ): ChatBackgroundSelectorAction()

    object BackgroundsLoadingStarted: ChatBackgroundSelectorAction()

    class BackgroundsLoadingSucceed(
        val payload: DetailedBackgrounds
    ): ChatBackgroundSelectorAction()

    class SavingBackgroundSelectionFailed(
        val error: Throwable
    ): ChatBackgroundSelectorAction()

    object SavingBackgroundSelectionStarted: ChatBackgroundSelectorAction()

    object SavingBackgroundSelectionSucceed: ChatBackgroundSelectorAction()
}
