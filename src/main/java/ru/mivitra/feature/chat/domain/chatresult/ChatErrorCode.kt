/*
 * Integer codes carried by ChatResult.Failure to tell kinds of chat failure apart.
 */
package ru.mivitra.feature.chat.domain.chatresult

object ChatErrorCode {
    const val DEFAULT = 500

    const val LIMIT_FILE_SIZE = 600
}
