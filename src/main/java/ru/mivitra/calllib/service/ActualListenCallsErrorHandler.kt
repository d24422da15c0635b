/*
 * Shaped as an RxJava error-resume function: the incoming throwable is dropped, so subscribers
 * never see its type or message.
 */
package ru.mivitra.calllib.service

import io.reactivex.Completable
import io.reactivex.CompletableSource

// Любая ошибка превращается в PrimaryCallHandleTimeout

internal object ActualListenCallsErrorHandler : (Throwable) -> CompletableSource {

	override fun invoke(error: Throwable): CompletableSource =
		Completable.error(SipCallService.PrimaryCallHandleTimeout)
}
