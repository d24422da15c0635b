/*
 * Holds log tags for the module; TAG_DL_CHAT resolves to "PLIB/FILEMAN/DL/CHAT".
 */
package ru.mivitra.cmp.filemanager.core

/* internal: module-wide accessible */
internal object LOG {
    internal const val TAG = "PLIB/FILEMAN"
    const val TAG_DL_CHAT = "$TAG/DL/CHAT"
}
