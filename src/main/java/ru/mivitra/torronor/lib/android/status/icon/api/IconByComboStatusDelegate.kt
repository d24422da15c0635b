/*
 * Maps a combo status to an icon resource id, or null.
 */
package ru.mivitra.torronor.lib.android.status.icon.api

import ru.mivitra.torronor.lib.android.status.api.ComboStatus

interface IconByComboStatusDelegate {

    fun getIconResId(comboStatus: ComboStatus) : Int?
}
