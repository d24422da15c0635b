/*
 * Masks personal data before it reaches the log and turns the result into a string. secure picks a
 * branch by runtime type. Messages, names, phones and contact composites come back as copies with
 * sensitive fields replaced by the private getSecured extensions. Lists go through secureList,
 * which picks a type from the first element only. Any other value is printed as is.
 */
package ru.mivitra.torronor.appbase.common

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.composite.AcpCompositeContactData
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.name.entity.AcpName
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.phone.entity.AcpPhone
import ru.mivitra.android.torronor.domain.feature.contactx.db.shared.dto.Name
import ru.mivitra.android.torronor.domain.feature.contactx.db.shared.dto.Phone
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.composite.entity.SrvCompositeContactData
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.name.entity.SrvName
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.phone.entity.SrvPhone
import ru.mivitra.cmp.plib.api.messages.ChatMessage
import ru.mivitra.shared.android.utils.log.polylog.impl.secured.PolyLogContentSecurer

internal class TorronorLogDataSecurer : PolyLogContentSecurer() {

    override fun secure(data: Any): String {
        // Branches are tried top to bottom and the first match wins, so moving a branch changes
        // which masking applies to a value that matches more than one type.
        val secured: Any = when (data) {
            is List<*> -> secureList(data)
            is Message -> data.getSecured()
            is ChatMessage.Outgoing -> data.getSecured()
            is SrvName -> data.getSecured()
            is AcpName -> data.getSecured()
            is Name -> data.getSecured()
            is SrvPhone -> data.getSecured()
            is AcpPhone -> data.getSecured()
            is Phone -> data.getSecured()
            is SrvCompositeContactData -> data.getSecured()
            is AcpCompositeContactData -> data.getSecured()
            else -> data
        }
        // Lists are printed as the list class's simple name and their items joined by semicolons;
        // a list class named ArrayList holding a and b gives "ArrayList: [a;b]".
        return if (secured is Iterable<*>) {
            "${secured::class.java.simpleName}: [${secured.joinToString(";")}]"
        } else {
            "$secured"
        }
    }

    /**
     * An empty list, a list whose first element is null, or one whose first element is of an
     * unlisted type is returned unchanged.
     */
    private fun secureList(data: List<*>): List<*> {
        return when (data.firstOrNull()) {
            is Message -> isOf<Message>(data)?.map { it.getSecured() } ?: data
            is ChatMessage.Outgoing -> isOf<ChatMessage.Outgoing>(data)?.map { it.getSecured() } ?: data
            is SrvName -> isOf<SrvName>(data)?.map { it.getSecured() } ?: data
            is AcpName -> isOf<AcpName>(data)?.map { it.getSecured() } ?: data
            is Name -> isOf<Name>(data)?.map { it.getSecured() } ?: data
            is SrvPhone -> isOf<SrvPhone>(data)?.map { it.getSecured() } ?: data
            is AcpPhone -> isOf<AcpPhone>(data)?.map { it.getSecured() } ?: data
            is Phone -> isOf<Phone>(data)?.map { it.getSecured() } ?: data
            is SrvCompositeContactData -> isOf<SrvCompositeContactData>(data)?.map { it.getSecured() } ?: data
            is AcpCompositeContactData -> isOf<AcpCompositeContactData>(data)?.map { it.getSecured() } ?: data
            else -> data
        }
    }

    private fun Message.getSecured(): Message {
        // The sender number keeps only its edge digits, and the body is reduced to a length
        // marker.
        return copy(
            senderUserMsisdn = senderUserMsisdn.getMsisdnSecured(),
            body = body.getMessageSecured()
        )
    }

    private fun ChatMessage.Outgoing.getSecured(): ChatMessage.Outgoing {
        return copy(text = text.getMessageSecured())
    }

    /**
     * "hello" becomes "text 5 chars", so the log shows the size of a text but not its content,
     * while null and empty values stay distinguishable.
     */
    private fun String?.getMessageSecured(): String {
        return when {
            this == null -> "<NULL>"
            this.isEmpty() -> "<EMPTY>"
            else -> "text $length chars"
        }
    }

    private fun String.getMsisdnSecured(): String {
        var result = this

        // Strings of four characters or fewer stay unchanged. Otherwise the range from index 1 up
        // to, but not including, length - 2 holds length - 3 characters, matching the replacement
        // size: "12345" becomes "1xx45".
        if (length > 4) {
            result = replaceRange(startIndex = 1, endIndex = length - 2, replacement = CharArray(length - 3) { _ -> 'x' }.joinToString("")) // common case 89999999999 -> 8xxxxxxxx99
        }

        return result
    }

    /**
     * Both the normalized and the raw form are masked, since either would reveal the number.
     */
    private fun Phone.getSecured(): Phone {
        return copy(
            normalized = normalized.getMsisdnSecured(),
            number = number.getMsisdnSecured()
        )
    }

    /**
     * Only msisdn is masked; other fields are kept as they are.
     */
    private fun SrvPhone.getSecured(): SrvPhone {
        return copy(
            msisdn = msisdn.getMsisdnSecured()
        )
    }

    private fun AcpPhone.getSecured(): AcpPhone {
        return copy(
            msisdn = msisdn.getMsisdnSecured(),
            number = number.getMsisdnSecured()
        )
    }

    private fun String.getNameSecured(): String {
        // Splitting on single spaces turns a run of spaces into empty words, which the else branch
        // keeps, so "Ann  Lee" becomes "A**  L**" with its spacing intact.
        return split(" ").joinToString(" ") { word ->
            if (word.isNotEmpty()) {
                word.replaceRange(
                    startIndex = 1,
                    endIndex = word.length,
                    replacement = CharArray(word.length - 1) { _ -> '*' }.joinToString("")
                ) // common case Word -> W***
            } else {
                word
            }
        }
    }

    private fun Name.getSecured(): Name {
        return copy(
            displayName = displayName.getNameSecured(),
            firstName = firstName.getNameSecured(),
            lastName = lastName.getNameSecured()
        )
    }

    private fun SrvName.getSecured(): SrvName {
        return copy(
            username = username.getNameSecured(),
            firstName = firstName.getNameSecured(),
            lastName = lastName.getNameSecured()
        )
    }

    private fun AcpName.getSecured(): AcpName {
        return copy(
            displayName = displayName.getNameSecured(),
            givenName = givenName.getNameSecured(),
            lastName = lastName.getNameSecured()
        )
    }

    /**
     * Only the nested name is masked, through the SrvName extension.
     */
    private fun SrvCompositeContactData.getSecured(): SrvCompositeContactData {
        return copy(
            name = name.getSecured()
        )
    }

    private fun AcpCompositeContactData.getSecured(): AcpCompositeContactData {
        // A null name stays null.
        return copy(
            name = name?.getSecured()
        )
    }

    /**
     * Only the first element is checked before the whole list is cast to List<T>.
     */
    private inline fun <reified T> isOf(data: List<*>): List<T>? {
        val item = data.firstOrNull()
        return if (item is T) {
            @Suppress("UNCHECKED_CAST")
            data as List<T>
        } else {
            // A null result makes each caller in secureList fall back to the original list through
            // its ?: operator.
            null
        }
    }
}
