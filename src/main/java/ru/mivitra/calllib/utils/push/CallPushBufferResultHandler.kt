/*
 * Receives the buffer's verdict: the surviving incoming calls, or that none survived.
 */
package ru.mivitra.calllib.utils.push

interface CallPushBufferResultHandler {

    fun onAliveCallsBuffered(alivePushes: Set<CallPushDto>)

    fun onAllCallsCanceled()

}
