/*
 * Null-safe lookups: each returns null when the key is absent or holds JSON null, and otherwise
 * calls the typed getter, which can still throw on a mismatched value.
 */
@file:JvmName("BotMessageParserKt")

package ru.mivitra.torronor.shared.android.bot.jsonv1

import org.json.JSONArray
import org.json.JSONObject

fun JSONObject.getStringOrNull(tag: String): String? {
    return if (this.has(tag) && !this.isNull(tag)) this.getString(tag) else null
}

fun JSONObject.getJSONObjectOrNull(tag: String): JSONObject? {
    return if (this.has(tag) && !this.isNull(tag)) this.getJSONObject(tag) else null
}

fun JSONObject.getJSONArrayOrNull(tag: String): JSONArray? {
    return if (this.has(tag) && !this.isNull(tag)) this.getJSONArray(tag) else null
}
