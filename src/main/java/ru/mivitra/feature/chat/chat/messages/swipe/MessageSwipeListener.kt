/*
 * Callbacks that MessageGestureListener invokes for recognized swipes on the message list.
 */
package ru.mivitra.feature.chat.chat.messages.swipe

interface MessageSwipeListener {

    fun onBottomSwipe()

    fun onMessageLeftSwipe(position: Int)

    fun onMessageRightSwipe()

}
