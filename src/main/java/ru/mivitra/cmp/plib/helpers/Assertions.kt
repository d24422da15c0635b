/*
 * Validates backend indications before they are used. Each extension returns its receiver
 * unchanged when the required fields are non-null; otherwise it throws
 * TorronorException.IllegalStateOrData after passing the exception through firstLog().
 */
package ru.mivitra.cmp.plib.helpers

import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.cmp.plib.helpers.logging.firstLog
import ru.mivitra.cmp.plib.helpers.logging.toLog
import ru.mivitra.cmp.plibwrapper.Dial_Ind
import ru.mivitra.cmp.plibwrapper.Msg_Ind
import ru.mivitra.cmp.plibwrapper.Rep_Ind

fun Rep_Ind.assert(): Rep_Ind = if (dnum == null || snum == null) {
    throw TorronorException.IllegalStateOrData("dnum or snum missed in the response.")
        .firstLog()
} else this

fun Msg_Ind.assert(): Msg_Ind = if (dnum == null || snum == null) {
    throw TorronorException.IllegalStateOrData("dnum or snum missed in the response.")
        .firstLog()
} else this

/**
 * Dial_Ind requires four fields, and its error message includes the toLog() form of the whole
 * indication.
 */
fun Dial_Ind.assert(): Dial_Ind = if (call_id == null || dnum == null || snum == null || voice_server == null) {
    throw TorronorException.IllegalStateOrData("Illegal data in the response from the backend: ${toLog()}")
        .firstLog()
} else this
