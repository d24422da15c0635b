/*
 * Shared placeholder stream with no info or media, so isActive reports false.
 */
package ru.mivitra.calllib.sip.mediastreams

object CallUnknownStream : CallMediaStream(null, null) {

}
