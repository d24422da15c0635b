/*
 * Closed set of commands: connect, disconnect, or do nothing.
 */
package ru.mivitra.cmp.plib.core.abstractions

sealed class PlibCommand {
    object Connect : PlibCommand()
    object Disconnect : PlibCommand()
    object Noop : PlibCommand()
}
