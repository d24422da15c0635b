/*
 * Holds one data class per role request of a group chat, and each one builds its native request
 * object only when toPlibEntity is called. Chat ids are kept as Long and become BigInteger on the
 * native object, while number lists pass through toStringVector.
 */
package ru.mivitra.cmp.plib.core.features.chats

import java.math.BigInteger
import ru.mivitra.cmp.plib.core.abstractions.PlibFunction
import ru.mivitra.cmp.plib.helpers.emojisToAliases
import ru.mivitra.cmp.plib.helpers.toStringVector
import ru.mivitra.cmp.plibwrapper.Chat_AddAdmin_Req
import ru.mivitra.cmp.plibwrapper.Chat_DelAdmin_Req
import ru.mivitra.cmp.plibwrapper.Chat_GetAdmin_Req
import ru.mivitra.cmp.plibwrapper.Chat_SetDescription_Req
import ru.mivitra.cmp.plibwrapper.Chat_SetOwner_Req
import ru.mivitra.cmp.plibwrapper.Function

/**
 * Requests of a group chat with roles: its admins, owner and description.
 */
class RoleBasedGroupChat {
    sealed interface Action {
        data class GetAdmin(val chatId: Long) : PlibFunction {
            override fun toPlibEntity(): Function = Chat_GetAdmin_Req().apply {
                // Inside apply the native request is the innermost receiver, so the data class's
                // values are read through the this@GetAdmin label.
                this.chat_id = BigInteger.valueOf(this@GetAdmin.chatId)
            }
        }

        data class AddAdmin(val chatId: Long, val numbers: List<String>) : PlibFunction {
            override fun toPlibEntity(): Function = Chat_AddAdmin_Req().apply {
                this.chat_id = BigInteger.valueOf(this@AddAdmin.chatId)
                // Without the this@AddAdmin label, numbers would resolve to the request's own
                // numbers property and copy it onto itself.
                this.numbers = this@AddAdmin.numbers.toStringVector()
            }
        }

        data class DeleteAdmin(val chatId: Long, val numbers: List<String>) : PlibFunction {
            override fun toPlibEntity(): Function = Chat_DelAdmin_Req().apply {
                this.chat_id = BigInteger.valueOf(this@DeleteAdmin.chatId)
                this.numbers = this@DeleteAdmin.numbers.toStringVector()
            }
        }

        data class SetOwner(val chat_id: Long, val owner: String) : PlibFunction {
            override fun toPlibEntity(): Function = Chat_SetOwner_Req().apply {
                // The label matters here too, because the request has a chat_id property with the
                // same name as this data class's field.
                this.chat_id = BigInteger.valueOf(this@SetOwner.chat_id)
                this.owner = this@SetOwner.owner
            }
        }

        data class SetDescription(val chatId: Long, val text: String) : PlibFunction {
            override fun toPlibEntity(): Function = Chat_SetDescription_Req().apply {
                this.chat_id = BigInteger.valueOf(this@SetDescription.chatId)
                // Only the description goes through emojisToAliases.
                this.description = text.emojisToAliases
            }
        }
    }
}
