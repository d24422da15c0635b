package ru.mivitra.cmp.plib.helpers

import ru.mivitra.cmp.plibwrapper.TorronorAPI_Chats_Reslt

/**
 * Converts a raw chat result Int into a [TorronorAPI_Chats_Reslt] enum; out-of-range values map to Max
 */
val Int.plibRspToEnumChatResult: TorronorAPI_Chats_Reslt
    get() = if (this in 0..TorronorAPI_Chats_Reslt.Max.swigValue()) TorronorAPI_Chats_Reslt.swigToEnum(this)
    else TorronorAPI_Chats_Reslt.Max
