/*
 * Validation failures, each tied to the Android string resource id that holds its message text.
 */
package ru.mivitra.rbgroupchat.ui.chigap.mvi

import ru.mivitra.rbgroupchat.ui.chigap.R

enum class RbGroupChatUserInputError(val errorTextResource: Int) {
    CHATNAME_EMTPY(R.string.error_emptyname),
    PARTICIPANTS_EMPTY(R.string.error_noparticipants),
    TOO_MANY_CONTACTS(R.string.error_toomanycontacts);
}
