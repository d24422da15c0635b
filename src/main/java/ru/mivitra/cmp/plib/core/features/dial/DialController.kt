/*
 * Exposes call and conference operations as Rx types; most of them build an action object and
 * resolve it through the shared plibEventsSource with single or complete. Incoming calls come from
 * the dialIndSubject of PlibEventsSource. Each raw indication is decoded by its type tag as a
 * Dial_Ind or a Conf_Ind and converted to Dial.IncomingCall with the indication's requestId.
 * Results that fail isValid() are dropped. Confirmation of an incoming call skips the action layer
 * and goes straight to pliba with the confirm's own requestId.
 */
package ru.mivitra.cmp.plib.core.features.dial

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import org.koin.core.component.get

import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.sip.api.conf.ActiveConf
import ru.mivitra.cmp.plib.api.dials.BackendCallHistoryItem
import ru.mivitra.cmp.plib.api.dials.Dial
import ru.mivitra.cmp.plib.core.PlibEventsSource
import ru.mivitra.cmp.plib.core.abstractions.FeatureController
import ru.mivitra.cmp.plib.helpers.assert
import ru.mivitra.cmp.plib.helpers.logging.firstLog
import ru.mivitra.cmp.plibwrapper.Conf_Ind
import ru.mivitra.cmp.plibwrapper.Dial_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind

import timber.log.Timber

/**
 * Holds no state of its own and relies on the pliba and plibEventsSource members of
 * FeatureController.
 */
class DialController : FeatureController() {

    /**
     * Создать исходящий вызов
     * @return [Dial.Params] созданного звонка
     */
    fun requestDial(number: String, callId: String, channel: Int): Single<Dial.Params> =
        DialRequestAction(number, callId, channel).submit()

    /**
     * Подписка на входящие вызовы.
     */
    fun observeEvents(): Observable<Dial.IncomingCall> =
        get<PlibEventsSource>().dialIndSubject
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { Timber.tag("PLIB/SIP").v("getDialIndSubject() subscribed") }
            .doOnNext { Timber.tag("PLIB/SIP").v("getDialIndSubject() next item") }
            .map {
                Timber.tag("PLIB/SIP").v("getDialIndSubject() mapping")
                // The result type depends on rawObjectTypeInd. Any other tag is thrown inside map,
                // which ends the whole incoming-call stream with an error instead of skipping that
                // item.
                when (it.rawObjectTypeInd) {
                    TorronorAPI_Ind.Dial_Ind -> Dial_Ind(it.rawObject).assert().run {
                        // Inside also, it is the mapped IncomingCall, not the raw indication, so
                        // the log prints the converted params.
                        toDialIncoming(it.requestId).also {
                            Timber.tag("PLIB/SIP")
                                .d("Dial_Ind from=${it.params.srcNumber} to=${it.params.dstNumber} callId=${it.params.callId} voice=${it.params.voiceServer}")
                        }
                    }
                    // The decoded object is named ind in let, so it there still refers to the raw
                    // indication whose requestId is passed on.
                    TorronorAPI_Ind.Conf_Ind -> Conf_Ind(it.rawObject).apply {
                        Timber.tag("PLIB/SIP")
                            .d("Conf_Ind call_id=${call_id} chat_id=${chat_id} conf_id=${conf_id} snum=${snum} dnum=${dnum} voice_server=${voice_server}")
                    }.let { ind ->
                        ind.toDialIncoming(requestId = it.requestId)
                    }
                    else -> throw TorronorException.IllegalStateOrData("SipService: Unexpected indicator [${it.rawObjectTypeInd}] received").firstLog()
                }
            }
            .doOnNext { Timber.tag("PLIB/SIP").w("getDialIndSubject() post mapping item $it") }
            .filter { it.isValid() }
            .doOnNext { Timber.tag("PLIB/SIP").i("getDialIndSubject() post filter item $it") }
            .doOnError { Timber.tag("PLIB/SIP").e("getDialIndSubject() error ${it.localizedMessage}") }

    /**
     * Each argument is optional, and any that is omitted is passed to ConfInfoAction as its empty
     * or zero default.
     */
    fun getConfInfo(
        callId: String = "",
        chatId: Long = 0,
        confId: String = "",
        voice: String = ""
    ): Single<ActiveConf> = ConfInfoAction(callId, chatId, confId, voice).single(plibEventsSource)

    /**
     * The result type is whatever ConfRequestAction.single returns, since no type is declared.
     */
    fun dialConf(callId: String, chatId: Long, members: List<String>) =
        ConfRequestAction(callId, chatId, members).single(plibEventsSource)

    /**
     * Resolved through plibEventsSource the same way as the other conference queries.
     */
    fun getActiveConfs() = ConfGetActiveAction().single(plibEventsSource)

    /**
     * The response value is discarded by ignoreElement, so the caller only learns whether the
     * request succeeded or failed.
     */
    fun confirmIncomingCall(confirm: Dial.Confirm): Completable =
        pliba.submitRequest(confirm, confirm.requestId).ignoreElement()

    /**
     * Установить или сбросить флаг "переключить звонки на приложение, если они идут по GSM"
     * @param routeGsmToSip если true, переключение будет идти с GSM на приложение, если false - в обратную сторону
     */
    @Suppress("DEPRECATION")
    fun setRoutingFromGsmState(routeGsmToSip: Boolean): Completable =
        SetRouteDirectionActionHandler(routeGsmToSip).complete(plibEventsSource)

    /**
     * Получить значение флага "переключить звонки на приложение, если они идут по GSM"
     * @return `true`, если переключение будет идти с GSM на приложение, или `false` - в обратную сторону
     */
    @Suppress("DEPRECATION")
    fun getRoutingFromGsmState(): Single<Boolean> =
        GetRouteDirectionActionHandler().single(plibEventsSource)

    /**
     * Отменить запрос исходящего звонка
     * @return [Dial.Params] отменяемого вызова
     */
    fun cancelDialRequest(number: String, callId: String): Single<Dial.Params> =
        CancelDialAction(number, callId).single(plibEventsSource)

    /**
     * Returns the single result of GetCallsBadgeAction, with its type inferred.
     */
    fun getCallsBadge() = GetCallsBadgeAction().single(plibEventsSource)

    /**
     * historyIndex and requestId go to CallHistoryAction unchanged, and the list comes from its
     * single result.
     */
    fun getCallHistory(historyIndex: Long, requestId: Long): Single<List<BackendCallHistoryItem>> =
        CallHistoryAction(historyIndex, requestId).single(plibEventsSource)

    /**
     * Completes without a value once CallHistoryDeleteAction finishes.
     */
    fun callHistoryDelete(callId: String, requestId: Long) =
        CallHistoryDeleteAction(callId, requestId).complete(plibEventsSource)

    /**
     * The whole callIds list is sent in one CallHistoryDeleteListAction under a single requestId,
     * not as one request per id.
     */
    fun callHistoryDeleteList(callIds: List<String>, requestId: Long) =
        CallHistoryDeleteListAction(callIds, requestId).complete(plibEventsSource)
}
