/*
 * Models a chat as a sealed hierarchy. The base class holds the message indexes, counters, state
 * and mute flag that every variant shares, and each subclass passes its own values up through the
 * base constructor. Private and Group carry real data plus partner or membership details.
 * Inconsistent and Deleted take only an id and a history index and fill the rest with fixed
 * defaults. historyIndex is the only mutable property, so it can change after construction on any
 * variant.
 */
package ru.mivitra.cmp.plib.api.chats

import ru.mivitra.cmp.plib.api.messages.ChatMessage

/**
 * Chat model
 */
sealed class Chat(
    open val id: Long,
    open var historyIndex: Long,
    open val lastMessage: ChatMessage.Content?,
    open val msgLastIndex: Long,
    open val msgStartIndex: Long,
    open val msgFirstUnreadIndex: Long?,
    open val unreadCounter: Long,
    open val deletedCounter: Long,
    open val readCounter: Long,
    open val finalCounter: Long,
    open val state: State,
    open val deletedHindex: Long,
    open val readHindex: Long,
    open val finalHindex: Long,
    open val replaceHindex: Long,
    open val totalMsgCounter: Long,
    open val originalId: Long,
    open val mute: Boolean
) {
    /**
     * Adds only partnerMsisdn to the shared fields; as a data class, equals, hashCode and copy
     * cover all its constructor properties, including the overridden ones.
     */
    data class Private(
        override val id: Long,
        override var historyIndex: Long,
        override val lastMessage: ChatMessage.Content?,
        override val msgLastIndex: Long,
        override val msgStartIndex: Long,
        override val msgFirstUnreadIndex: Long?,
        override val unreadCounter: Long,
        override val deletedCounter: Long,
        override val readCounter: Long,
        override val finalCounter: Long,
        override val state: State,
        override val deletedHindex: Long,
        override val readHindex: Long,
        override val finalHindex: Long,
        override val replaceHindex: Long,
        override val totalMsgCounter: Long,
        override val originalId: Long,
        override val mute: Boolean,
        val partnerMsisdn: String
    ) : Chat(
        id,
        historyIndex,
        lastMessage,
        msgLastIndex,
        msgStartIndex,
        msgFirstUnreadIndex,
        unreadCounter,
        deletedCounter,
        readCounter,
        finalCounter,
        state,
        deletedHindex,
        readHindex,
        finalHindex,
        replaceHindex,
        totalMsgCounter,
        originalId,
        mute
    )

    /**
     * Extends the shared fields with group details: description, owner, avatar id, name,
     * participant and admin lists, and the isLeft flag.
     */
    data class Group(
        override val id: Long,
        override var historyIndex: Long,
        override val lastMessage: ChatMessage.Content?,
        override val msgLastIndex: Long,
        override val msgStartIndex: Long,
        override val msgFirstUnreadIndex: Long?,
        override val unreadCounter: Long,
        override val deletedCounter: Long,
        override val readCounter: Long,
        override val finalCounter: Long,
        override val state: State,
        override val deletedHindex: Long,
        override val readHindex: Long,
        override val finalHindex: Long,
        override val replaceHindex: Long,
        override val totalMsgCounter: Long,
        override val originalId: Long,
        override val mute: Boolean,
        val description: String?,
        val ownerMsisdn: String?,
        val chatAvatarId: Long,
        val name: String,
        val participantsMsisdn: List<String>,
        val adminsMsisdn: List<String>,
        val isLeft: Boolean
    ) : Chat(
        id,
        historyIndex,
        lastMessage,
        msgLastIndex,
        msgStartIndex,
        msgFirstUnreadIndex,
        unreadCounter,
        deletedCounter,
        readCounter,
        finalCounter,
        state,
        deletedHindex,
        readHindex,
        finalHindex,
        replaceHindex,
        totalMsgCounter,
        originalId,
        mute
    )

    /**
     * Apart from id and historyIndex, every field is a constant: null last message, zero counters
     * and indexes, State.Unknown and mute set to true. Data class equality compares only these two
     * constructor values, so two instances with the same id and historyIndex are equal.
     */
    data class Inconsistent(override val id: Long, override var historyIndex: Long) :
        Chat(
            id,
            historyIndex,
            null,
            0,
            0,
            null,
            0,
            0,
            0,
            0,
            State.Unknown,
            0,
            0,
            0,
            0,
            0,
            0,
            true
        )

    /**
     * Same fixed defaults as Inconsistent, except the state is State.ChatDeleted, so callers can
     * tell the two variants apart by state as well as by type.
     */
    data class Deleted(override val id: Long, override var historyIndex: Long) :
        Chat(
            id,
            historyIndex,
            null,
            0,
            0,
            null,
            0,
            0,
            0,
            0,
            State.ChatDeleted,
            0,
            0,
            0,
            0,
            0,
            0,
            true
        )

    //All db IO operations included in this history state
    enum class History {
        Actual, //all db IO stuffs are applied to db
        Behind, //all db IO stuffs are saved to temporary db
        Illegal //Chat new, we don't have it
    }

    /**
     * Constant order is significant, because fromBkend decodes by ordinal position; reordering or
     * inserting constants changes what each backend value maps to.
     */
    enum class State {
        Ok,
        UserRemoved,    // the user removed from group chat
        ChatDeleted,             // the group chat was deleted
        Unknown;        // not set (not a group chat or error)

        companion object {
            /**
             * Looks the value up by position. For example, 0 gives Ok, 2 gives ChatDeleted, and 3
             * gives Unknown. Any value out of range, such as 4 or -1, makes getOrNull return null,
             * which also falls back to Unknown.
             */
            fun fromBkend(value: Short) = State.values().getOrNull(value.toInt()) ?: Unknown
        }
    }
}
