/*
 * Pairs each request style with its start and result message strings.
 */
package ru.mivitra.cmp.plib.core

enum class PlibRequestMethodType (val startMsg : String,val resultMsg : String){

    SUBSCRIPTION("StartListening","IncomingEvent"),
    REQUEST("SendRequest", "GetResponse")
}
