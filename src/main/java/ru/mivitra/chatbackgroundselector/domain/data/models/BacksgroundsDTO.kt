/*
 * Gson model of the server's background list, read from JSON key backsgroundlist.
 */
package ru.mivitra.chatbackgroundselector.domain.data.models

import com.google.gson.annotations.SerializedName

data class BacksgroundsDTO(@SerializedName("backsgroundlist") val backsgrounds: List<String>)
