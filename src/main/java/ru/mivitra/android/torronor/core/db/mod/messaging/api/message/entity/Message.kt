package ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity

import ru.mivitra.android.torronor.core.db.mod.core.params.CoreDataParams
import ru.mivitra.android.torronor.core.db.mod.core.session.entity.SessionInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.calendar.entity.CalRecord

/**
 * Сведения о сообщении
 *
 * @property localId Локальный идентификатор сообщения в БД приложения
 * @property chatId Идентификатор чата сообщения
 * @property messageIndex Индекс сообщения. Идентификатор сообщения, переданный серверным мессенджером.
 * @property replaceHindex Индекс заменяемого сообщения (для сообщений-замен)
 * @property messageIdForSorting Идентификатор для сортировки сообщений
 * @property smscMessageId СМСЦ-идентификатор сообщения. Идентификатор сообщения, переданный SMSC-мессенджером.
 * @property serviceMessageId Признак технического сообщения
 * @property senderUserMsisdn Номер отправителя
 * @property recipientUserMsisdn Номер получателя
 * @property isIncoming Признак того, что «сообщение входящее»
 * @property channel Канал сообщения
 * @property status Статус сообщения
 * @property statusCode Код статуса доставки сообщения
 * @property existence Признак удаления сообщения
 * @property body Сырые данные текста сообщения
 * @property fileType Тип файла, прикрепленного к сообщению
 * @property fileId Идентификатор файла, прикрепленного к сообщению
 * @property fileName Имя файла, прикрепленного к сообщению
 * @property fileSize Размер файла, прикрепленного к сообщению
 * @property fileUri URI файла, прикрепленного к сообщению
 * @property fileLocalPath Локальный путь загруженного файла, прикрепленного к сообщению
 * @property filePreviewId Идентификатор файла предпросмотра, прикрепленного к сообщению
 * @property filePreviewUri URI файла предпросмотра, прикрепленного к сообщению
 * @property filePreviewLocalPath Локальный путь загруженного файла предпросмотра, прикрепленного к сообщению
 * @property fileUploadStatus Статус загрузки файла на сервер, прикрепленного к сообщению
 * @property fileDownloadStatus Статус загрузки файла с сервера, прикрепленного к сообщению
 * @property postUnixTimestampInMs Таймштамп отправки сообщения серверу (если сообщение исходящее)
 * @property sentUnixTimestampInMs Таймштамп отправки сообщения (если сообщение исходящее)/время получения сообщения
 *                                 (для входящих сообщений), в unix формате (количество миллисекунд, прошедших с 1970-01-01T00:00:00Z)
 * @property deliveredUnixTimestampInMs Таймштамп опциональной «доставки» сообщения
 * @property readUnixTimestampInMs Таймштамп опционального «прочтения сообщения»
 * @property replaceUnixTimestampInMs Таймштамп отсылки спецсообщения «Замена сообщения»
 * @property prevMessageId Индекс предыдущего (по времени отправки/получения) сообщения в рамках чата
 * @property nextMessageId Индекс следующего (по времени отправки/получения) сообщения в рамках чата
 * @property firstBySameUser Флаг того, что сообщение является первым для пользователя
 *                           в рамках набора сообщений пользователя
 * @property lastBySameUser Флаг того, что сообщение является последним для пользователя
 *                          в рамках набора сообщений пользователя.
 *                          На его основании отображается аватарка пользователя рядом с «облачком»
 * @property firstInDay Флаг того, что сообщение является первым
 *                      в рамках набора сообщений одной даты
 * @property firstInUnread Флаг того, что сообщение является первым среди непрочитанных для пользователя
 * @property isForwardedMessage Флаг того, что сообщение является пересланным
 * @property forwardedSenderMsisdn Номер отправителя оригинального сообщения (для сообщений, отмеченных как пересланные)
 * @property forwardedChatId Идентификатор чата оригинального сообщения (для сообщений, отмеченных как пересланные)
 * @property forwardedMessageId Индекс оригинального сообщения (для сообщений, отмеченных как пересланные)
 * @property forwardedSmscMessageId СМСЦ-идентификатор пересланного сообщения. Идентификатор сообщения,
 *                                  переданный SMSC-мессенджером (для сообщений, отмеченных как пересланные)
 * @property domainMentionsScope Область упоминаний в сообщении
 */
data class Message(
    val localId: Long? = null,
    val chatId: Long,
    val calRecord: CalRecord? = null,
    val messageIndex: Long? = null,
    val replaceHindex: Long = 0L,
    val messageIdForSorting: Long? = null,
    val smscMessageId: Long? = null,
    val serviceMessageId: ServiceMessageType? = null,
    val senderUserMsisdn: String,
    val recipientUserMsisdn: String? = null,
    val isIncoming: Boolean? = null,
    val channel: MessageChannel? = null,
    val status: MessageStatus? = null,
    val statusCode: Int? = null,
    val existence: MessageExistence? = null,
    val body: String? = null,
    val fileType: MessageFileType? = null,
    val fileId: Long? = null,
    val fileName: String? = null,
    val fileSize: Long? = null,
    val fileUri: String? = null,
    val fileLocalPath: String? = null,
    val filePreviewId: Long? = null,
    val filePreviewUri: String? = null,
    val filePreviewLocalPath: String? = null,
    val fileUploadStatus: MessageFileUploadStatus = MessageFileUploadStatus.NO_NEED_TO_UPLOAD,
    val fileDownloadStatus: MessageFileDownloadStatus = when {
        /**
         * The default may read fileId because it is declared earlier. A null, zero or negative
         * fileId gives NO_FILE, and fileId = 42 gives AVAILABLE. A data-class copy() passes the
         * current fileDownloadStatus, so changing fileId through copy() does not recompute it.
         */
        fileId != null && fileId > 0L -> MessageFileDownloadStatus.AVAILABLE
        else -> MessageFileDownloadStatus.NO_FILE
    },
    val postUnixTimestampInMs: Long? = null,
    val sentUnixTimestampInMs: Long? = null,
    val deliveredUnixTimestampInMs: Long? = null,
    val readUnixTimestampInMs: Long? = null,
    val replaceUnixTimestampInMs: Long? = null,
    val prevMessageId: Long? = null,
    val nextMessageId: Long? = null,
    val firstBySameUser: Boolean = false,
    val lastBySameUser: Boolean = false,
    val firstInDay: Boolean = false,
    val firstInUnread: Boolean = false,
    val bodyView: String? = null,
    val quotedChatId: Long? = null,
    val quotedMessageId: Long? = null,
    val quotedSmscMessageId: Long? = null,
    val quotedText: String? = null,
    val isForwardedMessage: Boolean = false,
    val forwardedSenderMsisdn: String? = null,
    val forwardedChatId: Long? = null,
    val forwardedMessageId: Long? = null,
    val forwardedSmscMessageId: Long? = null,
    val domainMentionsScope: DomainMentionsScope = DomainMentionsScope.NONE,
) {

    /**
     * Определяет, видимо ли сообщение в приложении или нет.
     * Значение всегда вычисляется по правилам видимости; переданное в сеттер значение не используется
     *
     * @return Не является ли сообщение удаленным, либо технической «заглушкой», в зависимости от параметров
     */
    var isVisible: Boolean = true
        get() = isExistingOrOutgoingMessage() || isFailedToSendMessage()
                || isVisibleDeletedMessage() || isVisibleServiceMessage()
        set(value) {
            // The argument is ignored. The getter evaluates the same rules on every read, so
            // assigning isVisible never changes what callers see.
            field = getVisibilityRules()
        }

    /**
     * @deprecated Клиентский код должен использовать [lastBySameUser] и [firstBySameUser]
     */
    @Deprecated("Клиентский код должен использовать [lastBySameUser] и [firstBySameUser]")
    var showAvatar: Boolean = true
        get() = lastBySameUser
        set(value) {
            // The getter always mirrors lastBySameUser, and the assigned value is dropped.
            field = lastBySameUser
        }

    /**
     * Прочитано ли сообщение
     */
    fun isRead(): Boolean {
        // Only READ counts as read. A null status or any other status makes isIncomingUnread true
        // for incoming messages.
        return status == MessageStatus.READ
    }

    /**
     * Удалено ли сообщение
     */
    fun isDeleted(): Boolean {
        // A null existence is not treated as deleted.
        return existence == MessageExistence.DELETED
    }

    /**
     * Непрочитанное входящее сообщение
     */
    fun isIncomingUnread() = isIncoming == true && !isRead()

    /**
     * Таймштамп получения сообщения (для входящих сообщений),
     * таймштамп отправки сообщения серверу, а при его отсутствии или нулевом значении —
     * таймштамп отправки сообщения (для исходящих сообщений)
     */
    fun messageTimestamp(): Long {
        // Branch order matters. Incoming messages always use sentUnixTimestampInMs, whatever
        // postUnixTimestampInMs holds. If the chosen source is missing, the result is 0.
        return when {
            isIncoming == true -> sentUnixTimestampInMs ?: 0L
            // For outgoing messages, or when isIncoming is null, a missing post timestamp falls
            // back to sent. For example, post = null and sent = 1700 gives 1700.
            postUnixTimestampInMs == null -> sentUnixTimestampInMs ?: 0L
            // A zero post timestamp counts as missing. Post = 0 and sent = 1700 gives 1700, while
            // post = 1500 and sent = 1700 gives 1500.
            postUnixTimestampInMs != null && postUnixTimestampInMs == 0L -> sentUnixTimestampInMs ?: 0L
            else -> postUnixTimestampInMs
        }
    }

    /**
     * Существующие или исходящие сообщения
     */
    private fun isExistingOrOutgoingMessage(): Boolean {
        // A null existence counts as existing. OUTGOING status keeps a message visible even when
        // it is deleted or absent on the server. Service messages are always excluded here and can
        // become visible only through isVisibleServiceMessage.
        return (existence == MessageExistence.EXISTS || existence == null
                || status == MessageStatus.OUTGOING)
                && serviceMessageId?.isService() != true
    }

    /**
     * Сообщения, которые не смогли отправиться и существуют локально только на телефоне отправителя
     */
    private fun isFailedToSendMessage(): Boolean {
        // A send failure is visible only while existence is NOT_EXISTS. SEND_ERROR with any other
        // existence goes through the other rules.
        return status == MessageStatus.SEND_ERROR && existence == MessageExistence.NOT_EXISTS
    }

    /**
     * Настройка показа удаленных сообщений в чате
     */
    private fun isVisibleDeletedMessage(): Boolean {
        // Both the global flag and a sent time later than the session's createTimestamp are
        // required. A missing sent time is treated as 0.
        return CoreDataParams.areDeletedMessagesVisible
                && existence == MessageExistence.DELETED
                && (sentUnixTimestampInMs ?: 0L) > SessionInfo.getCreateTimestamp()
    }

    /**
     * Настройка показа сервисных сообщений в чате
     */
    private fun isVisibleServiceMessage(): Boolean {
        // A null serviceMessageId or an unsupported type yields false, even when the flag is on.
        return CoreDataParams.areServiceMessagesVisible
                && serviceMessageId?.isSupported() == true
    }

    /**
     * Все дополнительные правила видимости в приложении
     */
    private fun getVisibilityRules(): Boolean {
        // This must stay identical to the isVisible getter, because the setter stores this result
        // while reads use the getter's own copy of the rules.
        return isExistingOrOutgoingMessage() || isFailedToSendMessage()
                || isVisibleDeletedMessage() || isVisibleServiceMessage()
    }
}
