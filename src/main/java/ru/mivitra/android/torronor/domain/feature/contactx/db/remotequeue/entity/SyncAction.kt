/*
 * Ids stored in the queue's action column. fromInt maps any unknown id, for example 5, to NONE.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.remotequeue.entity

enum class SyncAction(val id:Int) {
    NONE(id = 0),
    HOLD(id = 10),
    SEND(id = 11),
    DELETE(id = 21),
    BLOCK(id = 31),
    UNBLOCK(id = 32);

    companion object {
        fun fromInt(actionId: Int): SyncAction =
            values().firstOrNull { it.id == actionId } ?: NONE
    }
}
