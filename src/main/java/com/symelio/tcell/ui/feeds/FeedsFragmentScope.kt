/*
 * Lists the two feed kinds; toString returns the constant's name.
 */
package com.symelio.tcell.ui.feeds

enum class FeedsFragmentScope {
    NEWS, OFFERS;

    override fun toString(): String {
        return this.name
    }
}
