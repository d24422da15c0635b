/*
 * Callback that does nothing when invoked, usable where a lambda is required.
 */
package ru.mivitra.incall.ui.chigap.ui

internal object NoOpAction51 : () -> Unit {
    override fun invoke() {
    }
}
