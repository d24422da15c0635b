/*
 * Wraps a value to be consumed once; handled becomes whatever the action returns, so returning
 * false leaves the value for the next peek.
 */
package ru.mivitra.feature.chat.common

class SingleEvent<T>(val content: T, var handled: Boolean = false) {

    inline fun peekIfNotHandled(action: (T) -> Boolean) {
        if (!handled) {
            handled = action(content)
        }
    }
}
