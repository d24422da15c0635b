/*
 * Forwards each chat state it receives straight to the view model's updateState.
 */
package ru.mivitra.feature.chat.chat

internal class UpdateStateFunction(private val viewModel: ChatViewModel):(ChatState)->Unit {
    override fun invoke(state: ChatState) {
        viewModel.updateState(state)
    }
}
