/*
 * Holds the core database settings and copies both message-visibility flags into companion
 * properties, so code without an instance can read them.
 */
package ru.mivitra.android.torronor.core.db.mod.core.params

data class CoreDataParams(
    val databaseName: String,
    val inMemory: Boolean,
    val areDeletedMessagesVisible: Boolean,
    val areServiceMessagesVisible: Boolean = false,
) {
    companion object {
        // Values of the most recently created instance
        var areDeletedMessagesVisible = false
            private set

        var areServiceMessagesVisible = false
            private set
    }

    /**
     * Both flags read false until an instance exists; each construction, copy() included,
     * overwrites them.
     */
    init {
        Companion.areDeletedMessagesVisible = areDeletedMessagesVisible
        Companion.areServiceMessagesVisible = areServiceMessagesVisible
    }
}
