/*
 * Declares two callbacks: one for an owner change and one for an accepted rights transfer.
 */
package ru.mivitra.rbtransferrights.navigation

interface RbTransferRightsListener {
    fun onRbOwnerChanged()
    fun onRbTransferRightsAccepted()
}
