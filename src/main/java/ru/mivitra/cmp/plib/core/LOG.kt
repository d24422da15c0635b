/*
 * Holds constant log tag strings in one object.
 */
package ru.mivitra.cmp.plib.core

object LOG {
    const val TAG = "PLIB/RX"
    const val TAG_CHAT = "PLIB/CHAT"
    const val TAG_PING = "PLIB/PING"
    const val TAG_NATIVE = "PLIB/NATIVE"
}
