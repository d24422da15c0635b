/*
 * Shaped as a subscribe-time hook: it ignores the Disposable and logs the whole incoming dial, via
 * toString, at debug level.
 */
package ru.mivitra.calllib.service

import io.reactivex.disposables.Disposable

import ru.mivitra.cmp.plib.api.dials.Dial

import timber.log.Timber

internal class HandleIncomingLogger(
	private val incoming: Dial.IncomingCall
) : (Disposable) -> Unit {

	override fun invoke(disposable: Disposable) {
		Timber.tag("SIP_CALL.callEvents")
			.d("Incoming call $incoming")
	}
}
