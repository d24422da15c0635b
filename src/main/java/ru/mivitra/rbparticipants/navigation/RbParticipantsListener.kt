/*
 * Declares a single no-argument callback for accepting participants.
 */
package ru.mivitra.rbparticipants.navigation

interface RbParticipantsListener {
    fun onRbParticipantsAccepted()
}
