/*
 * Turns a Completable into a Single of ChatResult: completion emits Success and any error emits
 * Failure with the default code, so the Single never signals an error itself.
 */
package ru.mivitra.feature.chat.domain.chatresult

import io.reactivex.CompletableObserver
import io.reactivex.SingleEmitter
import io.reactivex.disposables.Disposable

class DefaultChatResultCompletableObserver(
    private val emitter: SingleEmitter<ChatResult>
) : CompletableObserver {
    override fun onComplete() {
        emitter.onSuccess(ChatResult.Success)
    }

    /**
     * Disposing the Single through its emitter also disposes the upstream Completable.
     */
    override fun onSubscribe(d: Disposable) {
        emitter.setDisposable(d)
    }

    /**
     * The throwable is dropped, so every error gets the same DEFAULT code.
     */
    override fun onError(e: Throwable) {
        emitter.onSuccess(ChatResult.Failure(ChatErrorCode.DEFAULT))
    }
}
