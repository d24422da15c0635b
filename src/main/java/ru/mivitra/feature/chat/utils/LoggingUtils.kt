/*
 * Declares the log tag constant for chat search.
 */
package ru.mivitra.feature.chat.utils

const val TAG_CHAT_SEARCH = "TAG_CHAT_SEARCH"
