/*
 * Records the progress and outcome of a user-blocking request in the state's userBlockingResult
 * field through the shared base observer.
 */
package ru.mivitra.feature.chat.chat.observers

import androidx.lifecycle.LiveData

import ru.mivitra.feature.chat.chat.ChatState

internal class BlockUserSingleObserver(
    state: LiveData<ChatState>,
    updateState: (ChatState) -> Unit
) : SingleEventChatResultSingleObserver(
    state, updateState,
    { currentState, singleEvent ->
        currentState.copy(userBlockingResult = singleEvent)
    }
)
