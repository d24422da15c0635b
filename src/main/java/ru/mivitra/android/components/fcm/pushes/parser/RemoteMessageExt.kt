/*
 * Reads typed values by PushData key from a push message's string data map, parsing numbers and
 * flags as it goes. The mandatory variants fall back to each key's default. The message body is
 * returned with a declared-length prefix cut off.
 */
package ru.mivitra.android.components.fcm.pushes.parser

import com.google.firebase.messaging.RemoteMessage

inline operator fun <reified T : Any> RemoteMessage.get(property: PushData<T>): T? = when (T::class) {
    Long::class -> this.data[property.tag]?.toLongOrNull()
    Int::class -> this.data[property.tag]?.toIntOrNull()
    // Flags arrive as numbers: "1" gives true, any other integer gives false, and non-numeric text
    // gives null.
    Boolean::class -> this.data[property.tag]?.toIntOrNull()?.let { it == 1 }
    DataPushCategory::class -> this.data[property.tag]?.let { DataPushCategory.fromString(it) } ?: DataPushCategory.UNIDENTIFIED
    String::class -> this.data[property.tag]
    else -> null
} as T?

inline fun <reified T : Any> RemoteMessage.mandatory(property: PushData<T>): T = when (T::class) {
    Long::class -> this.data[property.tag]?.toLongOrNull()
    Int::class -> this.data[property.tag]?.toIntOrNull()
    Boolean::class -> this.data[property.tag]?.toIntOrNull()?.let { it == 1 }
    DataPushCategory::class -> this.data[property.tag]?.let { DataPushCategory.fromString(it) } ?: DataPushCategory.UNIDENTIFIED
    String::class -> this.data[property.tag]
    else -> null
} as T? ?: property.default

fun RemoteMessage.get(property: PushData.MessageBody): String? {
    val prefixLength = this[PushData.MessagePrefixLen] ?: 0
    // The value must be at least prefixLength characters long, or substring throws; with no prefix
    // tag the whole value is kept.
    return this.data[property.tag]?.substring(prefixLength)
}

fun RemoteMessage.mandatory(property: PushData.MessageBody): String {
    return get(property) ?: ""
}
