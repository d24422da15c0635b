/*
 * Actions the dial processor handles: filter contacts by text, or erase input.
 */
package ru.mivitra.torronor.dialer.presentation

sealed class DialAction {
    class FilterContactsAction(val filter: String) : DialAction()
    object EraseNumberAction : DialAction()
}
