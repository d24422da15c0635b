package ru.mivitra.android.torronor.plib.shared.request.handler.rx

import ru.mivitra.cmp.plibwrapper.PL_Rsp

/** Base class for application responses built from plib responses.
* */
abstract class PlibResponse<PLRSP : PL_Rsp> {
    /**
     * Abstract, so each response decides where its result code comes from.
     */
    abstract val rspCode: Int

}
