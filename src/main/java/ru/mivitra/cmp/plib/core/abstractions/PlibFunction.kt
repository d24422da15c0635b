package ru.mivitra.cmp.plib.core.abstractions

import ru.mivitra.cmp.plibwrapper.Function

/**
 * For commands that may correspond to single plib function.
 */
interface PlibFunction {
    /**
     * Builds the plibwrapper Function that represents this command.
     */
    fun toPlibEntity(): Function
}
