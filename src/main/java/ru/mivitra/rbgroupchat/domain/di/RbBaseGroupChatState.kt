/*
 * State contract exposing whether the chat description is focused.
 */
package ru.mivitra.rbgroupchat.domain.di

interface RbBaseGroupChatState {

    val isFocusedChatDescription: Boolean
}
