/*
 * Turns chat operations into request objects for the plib wrapper: each nested data class
 * implements PlibFunction, and its toPlibEntity builds and fills one Chat_*_Req or Typing_Req.
 * Long ids become BigInteger, and chat names and descriptions pass through emojisToAliases.
 * Creating a private or group chat reads SessionModel.userMsisdn, so the session must already hold
 * the current number when toPlibEntity is called. Requests that fail validation are not built: a
 * TorronorException.BadRequest is passed through firstLog and thrown instead.
 */
package ru.mivitra.cmp.plib.core.features.chats

import java.math.BigInteger
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.cmp.plib.core.abstractions.PlibFunction
import ru.mivitra.cmp.plib.core.features.session.SessionModel
import ru.mivitra.cmp.plib.helpers.asZeroOrOne
import ru.mivitra.cmp.plib.helpers.avatarHashToString
import ru.mivitra.cmp.plib.helpers.emojisToAliases
import ru.mivitra.cmp.plib.helpers.logging.firstLog
import ru.mivitra.cmp.plib.helpers.toStringVector
import ru.mivitra.cmp.plibwrapper.Chat_AddNum_Req
import ru.mivitra.cmp.plibwrapper.Chat_CheckList_Req
import ru.mivitra.cmp.plibwrapper.Chat_CreateGroup_Req
import ru.mivitra.cmp.plibwrapper.Chat_CreatePrivate_Req
import ru.mivitra.cmp.plibwrapper.Chat_DelNum_Req
import ru.mivitra.cmp.plibwrapper.Chat_Delete_Req
import ru.mivitra.cmp.plibwrapper.Chat_GetInfo_Req
import ru.mivitra.cmp.plibwrapper.Chat_GetListEx_Req
import ru.mivitra.cmp.plibwrapper.Chat_GetList_Req
import ru.mivitra.cmp.plibwrapper.Chat_NotRead_Req
import ru.mivitra.cmp.plibwrapper.Chat_SetAvatar_Req
import ru.mivitra.cmp.plibwrapper.Chat_SetMuteFlag_Req
import ru.mivitra.cmp.plibwrapper.Chat_SetName_Req
import ru.mivitra.cmp.plibwrapper.Function
import ru.mivitra.cmp.plibwrapper.Typing_Req

/**
 * Holds no state and serves only as the outer scope for Action.
 */
class Chats {
    /**
     * Groups the chat request types; each nested class builds a fresh request on every
     * toPlibEntity call, so repeated calls do not share a wrapper object.
     */
    sealed interface Action {
        /**
         * With the default index 0 the request is built with index 0; any other value is copied
         * unchanged, for example 42 becomes BigInteger 42.
         */
        data class GetChats(val index : Long = 0) : PlibFunction {
            override fun toPlibEntity(): Function = Chat_GetList_Req().apply {
                this.index = BigInteger.valueOf(this@GetChats.index)
            }
        }
        /**
         * historyIndex is written into the request's index field, the same field name GetChats
         * uses.
         */
        data class GetChatsEx(val historyIndex : Long = 0) : PlibFunction {
            override fun toPlibEntity(): Function = Chat_GetListEx_Req().apply {
                this.index = BigInteger.valueOf(this@GetChatsEx.historyIndex)
            }
        }

        data class CheckList(
            val index: Long = 0
        ) : PlibFunction {
            override fun toPlibEntity(): Function = Chat_CheckList_Req().apply {
                this.index = BigInteger.valueOf(this@CheckList.index)
            }

        }

        data class CreatePrivateChat(
            val userId: String,
        ) : PlibFunction {
            /**
             * The check is exact string equality, so the same number written in another format
             * than SessionModel.userMsisdn passes and is sent as number.
             */
            override fun toPlibEntity(): Function {
                val currentMsisdn = SessionModel.userMsisdn
                if (userId == currentMsisdn) throw TorronorException.BadRequest("Cannot create a private chat with myself").firstLog()
                return Chat_CreatePrivate_Req().apply {
                    this.number = userId
                }
            }
        }

        data class CreateGroupChat(
            val chatName: String,
            val participants: List<String> = emptyList(),
            val description: String?,
        ) : PlibFunction{
            /**
             * Participants equal to the current number are removed before the check, for example
             * ["A","B"] with current "A" gives ["B"], while [] or ["A"] gives an empty vector and
             * throws. A null description is sent as "".
             */
            override fun toPlibEntity(): Function {
                val currentMsisdn = SessionModel.userMsisdn

                return Chat_CreateGroup_Req().apply {
                    this.name = chatName.emojisToAliases
                    // The current user is not sent as a participant
                    this.numbers = participants.filterNot { it == currentMsisdn }.toStringVector()
                    this.description = this@CreateGroupChat.description?.emojisToAliases ?: ""
                    // The check runs inside apply after name and description are set, so on
                    // failure the half-filled request is simply dropped with the exception.
                    if (this.numbers.isEmpty()) {
                        val message = "Cannot create a group chat with myself"
                        val requestExc = TorronorException.BadRequest(message)
                        throw requestExc.firstLog()
                    }
                }
            }

        }

        data class AddNumbers(
            val chatId: Long,
            val participants: List<String> = emptyList(),
            val allowLoadRecentMessages: Boolean = false
        ) : PlibFunction {

            /**
             * Unlike CreateGroupChat, the current number is not filtered out here; only an empty
             * participants list triggers the exception.
             */
            override fun toPlibEntity(): Function {
                return Chat_AddNum_Req().apply {
                    this.chat_id = BigInteger.valueOf(this@AddNumbers.chatId)
                    this.numbers = participants.toStringVector()

                    if (this.numbers.isEmpty()) {
                        val message = "Cannot add myself to a group chat"
                        val requestExc = TorronorException.BadRequest(message)
                        throw requestExc.firstLog()
                    }

                    // Set only after the emptiness check passes, so a rejected request never
                    // reaches this line.
                    this.show_last_messages = allowLoadRecentMessages

                }

            }

        }

        data class DeleteChat(
            val chatId: Long
        ) : PlibFunction {
            override fun toPlibEntity(): Function {
                return Chat_Delete_Req().apply {
                    this.chat_id = BigInteger.valueOf(this@DeleteChat.chatId)
                }
            }
        }

        data class DeleteNumbers(
            val chatId: Long,
            val participants: List<String> = emptyList()
        ) : PlibFunction {
            /**
             * No emptiness check is made here, so an empty participants list is sent as an empty
             * vector.
             */
            override fun toPlibEntity(): Function {
                return Chat_DelNum_Req().apply {
                    this.chat_id = BigInteger.valueOf(this@DeleteNumbers.chatId)
                    this.numbers = participants.toStringVector()
                }
            }
        }


        data class GetInfo(
            val chatId: Long
        ) : PlibFunction {
            override fun toPlibEntity(): Function {
                return Chat_GetInfo_Req().apply {
                    this.chat_id = BigInteger.valueOf(this@GetInfo.chatId)
                }
            }
        }

        data class SetName(
            val chatId: Long,
            val chatName: String
        ) : PlibFunction {
            override fun toPlibEntity(): Function {
                return Chat_SetName_Req().apply {
                    this.chat_id = BigInteger.valueOf(this@SetName.chatId)
                    // The name is converted by emojisToAliases in the same way as in
                    // CreateGroupChat.
                    this.name = chatName.emojisToAliases
                }
            }
        }

        data class SetAvatar(
            val chatId:Long,
            val avatarImageId: Long
        ): PlibFunction {
            override fun toPlibEntity(): Function {
                return Chat_SetAvatar_Req().apply {
                    this.chat_id = BigInteger.valueOf(this@SetAvatar.chatId)
                    // A non-positive id sends no avatar
                    this.avatar = if(avatarImageId > 0){
                        avatarImageId.avatarHashToString
                    } else {
                        null
                    }
                }
            }
        }

        data class GetUnread(
            val chatId: Long
        ) : PlibFunction {
            override fun toPlibEntity(): Function {
                return Chat_NotRead_Req().apply {
                    // A chatId of 0 or below leaves chat_id unset, so the request keeps whatever
                    // value the wrapper object starts with.
                    if (this@GetUnread.chatId > 0) {
                        this.chat_id = BigInteger.valueOf(this@GetUnread.chatId)
                    }
                }
            }
        }

        /**
         * The fields are private, so outside code cannot read them; they are used only by
         * toPlibEntity and by the generated data class members.
         */
        data class TypingReport(
            private val chatId: Long,
            private val dstMsisdn: String,
            private val isPrivateChat: Boolean,
            private val isTyping: Boolean
        ) : PlibFunction {
            override fun toPlibEntity(): Function {
                return Typing_Req().apply {
                    chat_id = BigInteger.valueOf(this@TypingReport.chatId)
                    // Both flags go through asZeroOrOne because the wrapper fields take a numeric
                    // flag instead of a Boolean.
                    chat_private = isPrivateChat.asZeroOrOne
                    dnum = this@TypingReport.dstMsisdn
                    type = this@TypingReport.isTyping.asZeroOrOne

                }
            }
        }

        data class SetMuteFlag(
            private val chatId: Long,
            private val muted : Boolean
        ): PlibFunction{
            override fun toPlibEntity(): Function {
               return Chat_SetMuteFlag_Req().apply {
                   this.chat_id = BigInteger.valueOf(this@SetMuteFlag.chatId)
                   // Unlike TypingReport, muted is passed as a Boolean without conversion.
                   this.muted = this@SetMuteFlag.muted
               }
            }

        }
    }
}
