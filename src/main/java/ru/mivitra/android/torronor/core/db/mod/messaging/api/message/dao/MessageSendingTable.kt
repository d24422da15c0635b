package ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao

/** The table of messages handed over for sending. */
const val MESSAGES_SENDING_TABLE_NAME = "QueuedMessage"
