/*
 * Callbacks for when a connection is made, is closed, or fails.
 */
package ru.mivitra.cmp.plib.core.abstractions

interface ConnectionStateHolder {
    fun onConnect()
    fun onDisconnect()
    fun onError()
}
