/*
 * Forwards video window width and height to the service's onVideoWindowChanged as a two-argument
 * function.
 */
package ru.mivitra.calllib.service

internal class SipStackVideoWindowHandler(private val receiver: SipCallService) : (Int, Int) -> Unit {

    override fun invoke(width: Int, height: Int) = receiver.onVideoWindowChanged(width, height)
}
