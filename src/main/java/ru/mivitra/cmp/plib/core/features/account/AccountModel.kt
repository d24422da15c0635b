/*
 * Declares an empty AccountModel object with no members.
 */
package ru.mivitra.cmp.plib.core.features.account

object AccountModel
