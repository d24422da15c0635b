/*
 * Submits a restore-password request through the injected adapter and turns the matching response
 * event into a success flag. The single method chains listen, logResponse, adapterTimeout,
 * assertErrors and processResponse. The request goes out first, and then the first event from the
 * shared subject that passes byTypeAndId is wrapped as RestorePassword_Rsp. A result code that
 * does not map to ok makes the chain fail with RequestError.
 */
package ru.mivitra.cmp.plib.core.features.session

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.core.PlibAdapter
import ru.mivitra.cmp.plib.helpers.adapterTimeout
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result
import ru.mivitra.cmp.plibwrapper.RestorePassword_Rsp

/**
 * Действие восстановления пароля
 */
class RestorePasswordAction(
	requestId: Long,
) : RegistrarServiceActionHandler(
	TorronorAPI_Ind.RestorePassword_Rsp,
	requestId,
), KoinComponent {

	private val plibAdapterPrimary: PlibAdapter by inject()

	init {
		logv("no params")
	}

	override fun rspToLog(rsp: Int): String {
		return "${rspToInd(rsp)}/$rsp"
	}

	fun single(
		plibEventsSource: PublishSubject<PlibEvent>,
	): Single<Boolean> {
		return plibEventsSource
			.let(this::listen)
			.let(this::logResponse)
			.adapterTimeout { requestId }
			.let(this::assertErrors)
			.let(this::processResponse)
	}

	private fun request(): Single<Long> {
		return plibAdapterPrimary.submitRequest(SessionModel.Action.RestorePassword, requestId)
	}

	private fun listen(
		plibEventsSource: PublishSubject<PlibEvent>,
	): Single<RestorePassword_Rsp> {
		return request()
			.flatMap { plibEventsSource.filter(::byTypeAndId).firstOrError() }
			.map { RestorePassword_Rsp(it.rawObject) }
	}

	private fun logResponse(
		single: Single<RestorePassword_Rsp>,
	): Single<RestorePassword_Rsp> {
		return single.doOnSuccess {
			log("response: (rsp=${rspToLog(it.rsp)})")
		}
	}

	private fun assertErrors(
		single: Single<RestorePassword_Rsp>,
	): Single<RestorePassword_Rsp> {
		return single.map {
			assertErrors(it)

			it
		}
	}

	private fun assertErrors(rsp: RestorePassword_Rsp) {
		super.assertErrors(rsp.rsp)

		if (rspToInd(rsp.rsp) != TorronorAPI_Result.ok) {
			throw TorronorException.RequestError(
				"$serviceName: Error [${rspToLog(rsp.rsp)}]"
			).firstLog()
		}
	}

	private fun processResponse(
		single: Single<RestorePassword_Rsp>,
	): Single<Boolean> {
		// Reached only after the ok check passes, and emits true only when the raw code is 0.
		return single.map { it.rsp == 0 }
	}

	override val logActionName: String
		get() = "RestorePassword"
}
