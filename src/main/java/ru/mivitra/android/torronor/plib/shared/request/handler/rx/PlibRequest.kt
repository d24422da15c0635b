package ru.mivitra.android.torronor.plib.shared.request.handler.rx

import ru.mivitra.android.torronor.plib.shared.request.handler.rx.helpers.LogHelper
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.helpers.RequestIdProvider
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.helpers.asRidPrefix
import ru.mivitra.cmp.plibwrapper.Function
import ru.mivitra.cmp.plibwrapper.PL_Rsp

/** A Plib request may contain data in particular format and associated response
 * data(id and format). This implementation holds them and facilitates their manipulations.
 * */
abstract class PlibRequest<PLREQ : Function, PLRSP : PL_Rsp, RSP : PlibResponse<PLRSP>>
    /** @param holderCreator - a lambda for creating response holder
     * */
    constructor(
        val requestId: Long = RequestIdProvider.next,
        internal val holderCreator: (requestId: Long) -> AbstractResponseHolder<PLRSP, RSP>
    ) : LogHelper{

    /**
     * The prefix is built on first use and then cached. This is safe because requestId is a val. A
     * default requestId is drawn again from RequestIdProvider.next on each construction, so two
     * requests built without an id get separate values.
     */
    override val ridString by lazy { requestId.asRidPrefix }

    /** This method uses the data input to compose a plib function
     * */
    protected abstract fun modelPlibFunction() : PLREQ
    /** The method is internal as it is meant to be inaccessible to API users
     * */
    internal val plibFunction: Function get() = modelPlibFunction()

}
