/*
 * Mention scope decoded from a backend short by ordinal position.
 */
package ru.mivitra.cmp.plib.api.messages

enum class MentionsScope {
    NONE,
    LIST,
    ALL;

    companion object {
        private val map = MentionsScope.values().associateBy(Enum<MentionsScope>::ordinal)
        /**
         * Values outside 0..2, such as 3 or -1, give NONE.
         */
        fun fromBkend(value: Short): MentionsScope = MentionsScope.map[value.toInt()] ?: NONE
    }
}
