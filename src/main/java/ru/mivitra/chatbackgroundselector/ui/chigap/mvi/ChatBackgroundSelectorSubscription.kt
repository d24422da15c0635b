/*
 * Carries one-off outcomes of saving the selection, either success or a failure with its
 * Throwable, apart from the stored state.
 */
package ru.mivitra.chatbackgroundselector.ui.chigap.mvi

internal sealed class ChatBackgroundSelectorSubscription {
    class SavingBackgroundSelectionFailed(
        val error: Throwable
    ): ChatBackgroundSelectorSubscription()

    object SavingBackgroundSelectionSucceed: ChatBackgroundSelectorSubscription()
}
