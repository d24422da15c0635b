/*
 * Turns the lifecycle of an RxJava Single of ChatResult into state updates: subscribing publishes
 * InFlight, success publishes the result and an error publishes a Failure. Each result is wrapped
 * in a SingleEvent, placed into the current state by the getNewState function that a subclass
 * supplies, and handed to updateState. If the LiveData holds no value yet, the callback does
 * nothing.
 */
package ru.mivitra.feature.chat.chat.observers

import androidx.lifecycle.LiveData

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

import ru.mivitra.feature.chat.chat.ChatState
import ru.mivitra.feature.chat.common.SingleEvent
import ru.mivitra.feature.chat.domain.chatresult.ChatErrorCode
import ru.mivitra.feature.chat.domain.chatresult.ChatResult

internal open class SingleEventChatResultSingleObserver(
    private val state: LiveData<ChatState>,
    private val updateState: (ChatState) -> Unit,
    private val getNewState: (ChatState, SingleEvent<ChatResult>) -> ChatState
) : SingleObserver<ChatResult> {

    override fun onSubscribe(d: Disposable) {
        state.value?.also { currentState ->
            getNewState(currentState, SingleEvent(ChatResult.InFlight)).also { newState ->
                updateState(newState)
            }
        }
    }

    override fun onSuccess(chatResult: ChatResult) {
        state.value?.also { currentState ->
            getNewState(currentState, SingleEvent(chatResult)).also { newState ->
                updateState(newState)
            }
        }
    }

    /**
     * The Throwable itself is not kept: every error becomes the same Failure with
     * ChatErrorCode.DEFAULT.
     */
    override fun onError(e: Throwable) {
        state.value?.also { currentState ->
            val result = ChatResult.Failure(
                ChatErrorCode.DEFAULT
            )
            getNewState(currentState, SingleEvent(result)).also { newState ->
                updateState(newState)
            }
        }
    }
}
