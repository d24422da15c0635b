package ru.mivitra.cmp.plib.api

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import java.io.File

import ru.mivitra.android.torronor.plib.shared.api.AuthMethod
import ru.mivitra.android.torronor.sip.api.conf.ActiveConf
import ru.mivitra.cmp.plib.api.billing.BillingResponse
import ru.mivitra.cmp.plib.api.billing.CreditInfo
import ru.mivitra.cmp.plib.api.binary.BinaryFragment
import ru.mivitra.cmp.plib.api.chats.Chat
import ru.mivitra.cmp.plib.api.chats.ChatHindex
import ru.mivitra.cmp.plib.api.chats.ChatTyping
import ru.mivitra.cmp.plib.api.contacts.Contact
import ru.mivitra.cmp.plib.api.contacts.ContactsList
import ru.mivitra.cmp.plib.api.contacts.ProfilesList
import ru.mivitra.cmp.plib.api.dials.BackendCallHistoryItem
import ru.mivitra.cmp.plib.api.dials.Dial
import ru.mivitra.cmp.plib.api.messages.ChatMessage
import ru.mivitra.cmp.plib.api.messages.MentionsScope
import ru.mivitra.cmp.plib.api.session.Account
import ru.mivitra.cmp.plib.api.session.mode.SessionMode
import ru.mivitra.cmp.plib.api.status.OnlineStatus
import ru.mivitra.cmp.plib.api.status.UserStatus
import ru.mivitra.cmp.plib.api.status.UserStatusValue
import ru.mivitra.cmp.plib.core.features.binary.FileInfo
import ru.mivitra.cmp.plib.core.features.messages.DeletedMessagesList
import ru.mivitra.cmp.plib.core.features.messages.FinalMessagesList
import ru.mivitra.cmp.plib.core.features.messages.ReadMessagesList
import ru.mivitra.cmp.plib.core.features.messages.ReplacedMessagesList
import ru.mivitra.cmp.plib.core.features.session.SessionModel

/**
 * Набор сервисов предоставляемых Torronor
 */
interface TorronorBackend {

    /**
     * A const val is copied into callers when they compile, so a module built against an older
     * copy of this interface keeps reporting the old number until it is rebuilt.
     */
    companion object {
        /** Версия интерфейса TorronorBackend */
        const val internalVersion: Long = 1
    }

    /** Базовые сервисы клиента. */
    interface SessionService {
        /**
         * Запустить сессию
         *
         * @return Completable
         *  Завершится с результатом [Unit] или с ошибкой [ErrorOrBackendError]
         */
        fun goOnline() : Completable

        /**
         * Остановить сессию
         *
         * @return Completable
         *  Завершится с результатом [Unit] или с ошибкой [ErrorOrBackendError]
         */
        fun goOffline() : Completable

        /**
         * Сбросить сессию
         *
         * @return Completable
         *  Завершится с результатом [Unit] или с ошибкой [ErrorOrBackendError]
         */
        fun plibAdapterReset() : Completable

        /**
         *  Пинг
         *
         *  Возвращает true, если ответ пришёл в отведённое время (по умолчанию таймаут адаптера).
         *  Иначе (таймаут) возвращает false. Функция блокирующая!
         *
         *  @param timeoutSecs Таймаут
         *  @return Boolean Удалось ли пропинговать
         */
        fun ping(timeoutSecs: Long = SessionModel.adapterParams.adapterTimeout): Boolean

        /**
         *  Пинг (реактивная обёртка)
         *
         *  (Та же функция, что и ping, но обернутая в Completable с таймаутом по умолчанию)
         *
         *  @param timeoutSecs Таймаут
         *  @return Completable
         */
        fun rxPing(timeoutSecs: Long = SessionModel.adapterParams.adapterTimeout): Completable

        /**
         * A val in an interface only stops callers from assigning it; each read goes through the
         * getter and may return a different status, so read it once per decision.
         */
        val clientStatus: SessionModel.ClientStatus

        /**
         * This is read separately from clientStatus, and nothing here ties the two reads together,
         * so base a single check on one of them.
         */
        val isClientOnline: Boolean

        /**
         * Read here, written through setSessionMode.
         */
        val sessionMode: SessionMode
        fun setSessionMode(mode: SessionMode)
    }

    /** Сервис контактов */
    interface ContactService {
        /**
         * Возвращает список контактов, обновленных после historyIndex
         * - если lastHistoryIndex>0, в ответ рекомендуется передавать historyIndex из предыдущего ответа (ContactsList),
         * - если lastHistoryIndex=0, вернутся все контакты пользователя.
         *
         * @return Maybe
         *  Возможно два варианта:
         *   завершится с результатом:
         *   - если contact != null и ошибок нет: [ContactsList]
         *   - если contact == null и ошибок нет ничего не придёт, т.е. изменений с момента
         *   historyIndex не было;
         *  завершится с ошибкой [ErrorOrBackendError]
         */
        fun contactsGetList(lastHistoryIndex: Long): Maybe<ContactsList>

        /**
         * Синхронизация контактов
         *
         * @param contacts Контакты для синхронизации. Передавать не более [SessionModel.adapterParams.contactsMaxCount]
         *
         * @return Maybe
         *  Возможно два варианта:
         *   завершится с результатом:
         *   - если profilesList != null и ошибок нет: [ProfilesList];
         *   - если profilesList == null и ошибок нет ничего не придёт
         *  завершится с ошибкой [ErrorOrBackendError]
         */
        fun contactsSendList(contacts: List<Contact.Regular>): Maybe<ProfilesList>

        /**
         *  Синхронизация одного контакта
         *
         * @param contact Контакт для синхронизации.
         * @return Maybe
         *  Возможно два варианта:
         *   завершится с результатом:
         *   - если profilesList != null и ошибок нет: [ProfilesList];
         *   - если profilesList == null и ошибок нет ничего не придёт
         *  завершится с ошибкой [ErrorOrBackendError]
         */
        fun contactsSendSingle(contact: Contact.Regular): Maybe<ProfilesList>

        /**
         * Удаляет на сервере переданные контакты
         *
         * @param contacts Список для удаления, передавать не более [SessionModel.adapterParams.contactsMaxCount]
         * @return Completable
         *  завершится с результатом [Unit] или с ошибкой [ErrorOrBackendError]
         */
        fun contactsDeleteList(contacts: List<Contact.Regular>): Completable

        /**
         * Удаляет контакт с сервера
         *
         * @param contact Контакт для удаления
         * @return Completable
         *  завершится с результатом [Unit] или с ошибкой [ErrorOrBackendError]
         */
        fun contactsDeleteSingle(contact: Contact.Regular): Completable

        /**
         * Удаляет на сервере ВСЕ контакты
         *
         * @return Completable
         *  завершится с результатом [Unit] или с ошибкой [ErrorOrBackendError]
         */
        fun contactsDeleteAll(): Completable

        /**
         * Возвращает список профилей
         *
         * - если lastHistoryIndex>0, в ответ рекомендуется передавать historyIndex из предыдущего ответа,
         * - если lastHistoryIndex=0, вернутся все профили пользователя.
         *
         * @return Maybe
         *  Возможно два варианта:
         *   завершится с результатом:
         *   - если profilesList != null и ошибок нет: [ProfilesList]
         *   - если profilesList == null и ошибок нет ничего не придёт, т.е. изменений с момента
         *   historyIndex не было;
         *  завершится с ошибкой [ErrorOrBackendError]
         */
        fun profilesGetList(lastHistoryIndex: Long): Maybe<ProfilesList>

        /**
         * Получение информации об абонентах
         *
         *  Метод применяется для получения с сервера информации о конкретных абонентах.
         *
         * @param msisdns Список msisdn Пользователей для получения их профилей (передавать не более
         * [SessionModel.adapterParams.profilesMaxCount] и не менее 1)
         *
         * @return Maybe
         *  завершится с результатом [ProfilesList], ничего не вернёт,
         *  либо завершится с ошибкой [ErrorOrBackendError]
         */
        fun profilesGetImplicit(msisdns: List<String>): Maybe<ProfilesList>

        /**
         * Отправляет запрос на установку имени для аккаунта пользователя
         *
         * @param username новое имя аккаунта
         *
         * @return Completable
         *  Завершится ошибкой и возможным описанием причины ошибки в errorMessage,
         *  возможные значения ошибки см. [CommonPlibError].
         *  Иначе завершится с результатом [Unit]
         */
        fun accountSetUsername(username: String): Completable

        /**
         * Установка аватара пользователя
         *
         * @param avatarId ид. загруженного файла с аватаром
         *
         * @return Completable
         *  Завершится ошибкой и возможным описанием причины ошибки в errorMessage,
         *  возможные значения ошибки см. [CommonPlibError].
         */
        fun accountSetAvatar(avatarId: Long): Completable

        /**
         * Добавляем номер в блеклист
         *
         * @param msisdn номер контакта
         *
         * @return Completable
         *  Завершится с результатом [Unit] или с ошибкой [ErrorOrBackendError]
         */
        fun blacklistAdd(msisdn: String): Completable

        /**
         * Удаляем номер из блеклиста
         *
         * @param msisdn номер контакта
         *
         * @return Completable
         *  Завершится с результатом [Unit] или с ошибкой [ErrorOrBackendError]
         */
        fun blacklistRemove(msisdn: String): Completable

        /**
         * Возвращает список контактов, обновленных после historyIndex-а
         * - если lastHistoryIndex>0, в ответ рекомендуется передавать historyIndex из предыдущего ответа [Contact],
         * - если lastHistoryIndex=0, вернутся все контакты пользователя
         *
         *  Метод применяется для получения с сервера информации о контактах пользователя, обновленных
         *  после historyIndex-а. Результаты придут в субскрипшен методом: [Observable].
         *
         * @param lastHistoryIndex Текущий historyIndex
         * @param skipRegular Пропустить регулярные контакты
         *
         * @return Observable
         *  Завершится с результатом (если нет ошибки): [Contact]
         */
        fun contactsGet(lastHistoryIndex: Long, skipRegular: Boolean = true): Observable<Contact>

        /**
         *  Возвращает список контактов, добавленных в блокировку (Blacklist).
         *
         *  Метод применяется для получения с сервера информации о контактах пользователя, добавленных в блокировку.
         *
         * @return Single<List<String>> Завершится с результатом: список msisdn
         */
        fun blacklistGet(): Single<List<String>>
    }

    /** Сервис чатов */
    interface ChatService {
        /**
         * Включение/отключение уведомлений чата
         *
         * @param chatId ID чата
         * @param muted true - отключить, false - включить
         *
         * @return Completable
         *  Завершится с результатом [Unit] или с ошибкой
         */
        fun setChatMuted(chatId: Long, muted: Boolean): Completable

        /**
         * Возвращает обновленный список чатов:
         * - Если historyIndex > 0, в ответ рекомендуется передавать historyIndex его значением
         *   из предыдущего ответа. Ответом будут информация о чатах, обновленных после historyIndex-а.
         * - Если historyIndex = 0, вернутся все чаты пользователя.
         *
         * @param historyIndex номер истории
         * @param skipDeleted пропустить удаленные чаты
         * @param skipInconsistent пропустить несогласованные чаты(dirty)
         *
         * @return Observable
         * Завершится ошибкой и возможным описанием причины ошибки в errorMessage,
         *  возможные значения ошибки см. [CommonPlibError].
         *  Иначе завершится с результатом список [Chat].
         *
         */
        fun chatsGet(historyIndex: Long, skipDeleted: Boolean = false,
                     skipInconsistent: Boolean = true): Observable<List<Chat>>

        /**
         * Проверка истории чатов.
         *
         * @param historyIndex историиндекс, по которому проверяем изменения
         *
         * @return Single<[Chat.History]>
         */
        fun chatsCheck(historyIndex: Long): Single<Chat.History>

        /**
         * Возвращает hindex-ы чатов, обновленных после указанного historyIndex.
         *
         * @param historyIndex номер истории
         *
         * @return Single<List<[ChatHindex]>>
         */
        fun chatsGetUpdatedChatHindices(historyIndex: Long): Single<List<ChatHindex>>

        /**
         * Метод создания чата
         *
         * @param name имя чата
         * @param participantsMsisdn список участников создаваемого чата
         * @param description описание чата (при его наличии).
         *
         * @return Single<Long>
         *  Завершится с результатом (если нет ошибки): chatId
         *  Либо с ошибкой и возможным описанием причины ошибки в errorMessage.
         */
        fun chatCreateGroup(name: String, participantsMsisdn: List<String>,
                            description: String? = null): Single<Long>

        /**
         * Метод создания приватного чата
         *
         * @param partnerMsisdn номер собеседника
         *
         * @return Single<Long>
         *  Завершится ошибкой и возможным описанием причины ошибки в errorMessage,
         *  возможные значения ошибки см. [CommonPlibError].
         *  Иначе завершится с результатом chatId.
         */
        fun chatCreatePrivate(partnerMsisdn: String): Single<Long>

        /**
         * Метод удаления чата
         *
         * @param chatId идентификатор удаляемого чата
         *
         * @return Single<Long>
         *  Завершится с результатом (если нет ошибки): chatId удаленного чата
         *  или с ошибкой и возможным описанием
         */
        fun chatDelete(chatId: Long): Single<Long>

        /**
         * Метод получения данных чата.
         *
         * @param chatId ID чата, данные которого требуется получить
         *
         * @return Single<[Chat]> Завершится с результатом данные чата [Chat]
         *  или с ошибкой и возможным описанием
         */
        fun chatGetInfo(chatId: Long): Single<Chat>

        /**
         * Метод назначения аватарки для чата.
         *
         * @param chatId id чата
         * @param avatarImageId id изображения
         *
         * @return Single<Long>
         *  Завершится с ошибкой и возможным описанием причины ошибки в errorMessage,
         *  возможные значения ошибки см. [CommonPlibError].
         */
        fun chatSetAvatar(chatId: Long, avatarImageId: Long) : Single<Long>

        /**
         * Метод удаления аватарки чата.
         *
         * @param chatId id чата
         *
         * @return Single<Long>
         *  Завершится с ошибкой и возможным описанием причины ошибки в errorMessage,
         *  возможные значения ошибки см. [CommonPlibError].
         */
        fun chatClearAvatar(chatId: Long): Single<Long>

        /**
         * Метод назначения нового имени для указанного чата.
         *
         * @param chatId ID чата, для которого назначается имя
         * @param chatName новое имя чата
         *
         * @return Single<Long>
         *  Завершится с результатом (если нет ошибки): chatId чата, которому установлено новое имя
         */
        fun chatSetName(chatId: Long, chatName: String): Single<Long>

        /**
         * Метод назначения нового описания для указанного чата
         *
         * @param chatId ID чата, для которого назначается описание
         * @param text новое описание чата
         *
         * @return Completable
         *  Завершится с результатом [Unit] или с ошибкой и возможным описанием
         */
        fun chatSetDescription(chatId: Long, text: String): Completable

        /**
         * Метод возвращает администраторов указанного чата.
         *
         * @param chatId ID чата
         *
         * @return Single<List<String>> - результатом является набор msisdn администраторов
         *  или ошибка и возможное описание
         */
        fun chatGetAdmins(chatId :Long): Single<List<String>>

        /**
         * Метод назначения дополнительных прав администраторам данного чата
         *
         * @param chatId ID чата, для которого назначаются адмнистраторы
         * @param msisdnList список пользователей, для которых дополнительно назначаются права администратора
         *
         * @return Completable
         */
        fun chatAddAdmins(chatId: Long, msisdnList: List<String>) : Completable

        /**
         * Возвращает флаг-оповещение на получение события - обновление чатов
         *
         * @return Observable<Boolean>
         */
        fun chatsObserve() : Observable<Boolean>

        /**
         * Назначение хозяина чата
         *
         * @param chatId идентификатор чата, в котором назначается хозяин
         * @param ownerMsisdn пользователь, которому назначаются права владельца чата
         */
        fun chatSetOwner(chatId: Long, ownerMsisdn: String) : Completable

        /**
         * Удаление пользователей из списка администраторов чата (остаются участниками)
         *
         * @param chatId идентификатор чата, где удаляются администраторы
         * @param msisdnList список удаляемых админов
         */
        fun chatDeleteAdmins(chatId: Long, msisdnList: List<String>) : Completable

        /**
         * Удаление участников из чата
         *
         * @param chatId идентификатор чата, где удаляются участники
         * @param participantsMsisdn списки удаляемых пользователей
         */
        fun chatDeleteParticipants(chatId: Long, participantsMsisdn: List<String>) : Single<Long>

        /**
         * Добавление участников в чат
         *
         * @param chatId идентификатор чата, куда добавляются участники
         * @param participantsMsisdn списки добавляемых пользователей
         * @param loadRecentMessages выгружать ли недавние сообщения
         */
        fun chatAddParticipants(chatId: Long, participantsMsisdn: List<String>,
                                loadRecentMessages: Boolean = false) : Single<Long>

        /**
         * Выход из чата
         *
         * @param chatId идентификатор чата, из которого выходим
         */
        fun chatLeave(chatId: Long) : Single<Long>

        /**
         * Получение количества непрочитанных сообщений в чате.
         * @param chatId id чата, для которого необходимо получить количество непрочитанных сообщений
         */
        fun chatGetUnreadCounter(chatId: Long) : Single<Long>

        /**
         * Отправляет уведомление в чат о том что пользователь осуществляет ввод.
         * @param chatId Id необходимого чата.
         * @param msisdn номер пользователя.
         * @param isPrivateChat Установить true если чат приватный.
         * @param isTyping Установить true если пользователь что-то вводит в данный момент.
         */
        fun chatReportTyping(chatId: Long, msisdn: String, isPrivateChat: Boolean, isTyping: Boolean)

        /**
         * Метод для получения информации о том, что пользователь печатает.
         *
         * @param chatId ID чата
         * @param msisdn номер пользователя
         *
         * @return Observable<ChatTyping>
         */
        fun chatsObserveTyping(chatId: Long? = null, msisdn: String? = null) : Observable<ChatTyping>
    }

    /** Сервис сообщений */
    interface MessageService {
        /**
         * Список сообщений чата, обновленный после сообщения с указанным messageId-ом.
         *
         * @param chatId Идентификатор обновляемого чата.
         * @param messageId идентификатор сообщения
         * @param count Требуемое количество сообщений в комплекте.
         *
         * @return Single
         *  Завершится ошибкой и возможным описанием причины ошибки в errorMessage,
         *  возможные значения ошибки см. [CommonPlibError].
         *  Иначе завершится с результатом список [ChatMessage.Content].
         */
        fun messagesGetList(chatId: Long, messageId: Long, count: Int) : Single<List<ChatMessage.Content>>

        /**
         * Список финальных сообщений чата, обновленный после сообщения с указанным messageId-ом.
         *
         * @param chatId Идентификатор обновляемого чата.
         * @param messageId идентификатор сообщения
         * @param count Требуемое количество сообщений в комплекте.
         *
         * @return Observable
         *  Завершится ошибкой и возможным описанием причины ошибки в errorMessage,
         *  возможные значения ошибки см. [CommonPlibError].
         *  Иначе будет присылать [ChatMessage.Content].
         */
        fun messagesGetFinal(chatId: Long, messageId: Long, count: Int) : Observable<ChatMessage.Content>

        /**
         * Список удаленных сообщений чата, обновленный после сообщения с указанным messageId-ом.
         *
         * @param chatId Идентификатор обновляемого чата.
         * @param messageId идентификатор сообщения
         * @param count Требуемое количество сообщений в комплекте.
         *
         * @return Observable
         *  Завершится ошибкой и возможным описанием причины ошибки в errorMessage,
         *  возможные значения ошибки см. [CommonPlibError].
         *  Иначе будет присылать [ChatMessage.Content].
         */
        fun messagesGetDeleted(chatId: Long, messageId: Long, count: Int): Observable<ChatMessage.Content>

        /**
         * Список прочитанных сообщений чата, обновленный после сообщения с указанным messageId-ом.
         *
         * @param chatId Идентификатор обновляемого чата.
         * @param messageId идентификатор сообщения
         * @param count Требуемое количество сообщений в комплекте.
         *
         * @return Observable
         *  Завершится ошибкой и возможным описанием причины ошибки в errorMessage,
         *  возможные значения ошибки см. [CommonPlibError].
         *  Иначе будет присылать [ChatMessage.Content].
         */
        fun messagesGetRead(chatId: Long, messageId: Long, count: Int): Observable<ChatMessage.Content>

        /**
         * Метод отправки сообщения на сервер.
         *
         * @param chatMessage то, что нужно отправить
         * @param requestId идентификатор запроса
         * @param isRetry повторная ли это отправка
         *
         * @return Single
         *  Завершится ошибкой и возможным описанием причины ошибки в errorMessage,
         *  возможные значения ошибки см. [CommonPlibError].
         *  Иначе завершится с результатом [ChatMessage.Sent].
         */
        fun messageSend(chatMessage: ChatMessage.Outgoing, requestId: Long,
                        isRetry: Boolean): Single<ChatMessage.Sent>

        /**
         * Отправка отчета о статусе сообщения.
         *
         * @return Completable
         *  Завершится ошибкой и возможным описанием причины ошибки в errorMessage,
         *  возможные значения ошибки см. [CommonPlibError].
         */
        fun messageReport(report: ChatMessage.StatusReport) : Completable

        /**
         * Список удаленных сообщений чата, обновленный после сообщения с указанным messageId-ом.
         *
         * @param chatId Идентификатор обновляемого чата.
         * @param messageId идентификатор сообщения
         * @param count количество сообщений в списке
         *
         * @return Single
         *  Завершится ошибкой и возможным описанием причины ошибки в errorMessage,
         *  возможные значения ошибки см. [CommonPlibError].
         */
        fun messagesGetDeletedList(chatId: Long, messageId: Long, count: Int) : Single<List<ChatMessage.Content>>

        /**
         * Отчет о результате обработки сообщения (подтверждение о получении).
         *
         * @param confirm подтверждаемое сообщение
         * @param result результат обработки
         * @return Completable
         */
        fun messageSendConfirmation(confirm: ChatMessage.Confirm, result: Short = 0) : Completable

        /**
         * Список обновлений(новых сообщений и статусов прочтения) сообщений чатов.
         *
         * @return собственно обновления
         */
        fun messageObserve() : Observable<ChatMessage.Event>

        /**
         * Пометить сообщения чата прочитанными.
         *
         *  @param chatId ИД чата в котором следует пометить все сообщения в статус прочитанных
         *  @param latestReadMessageId - номер сообщения до которого сделать прочитанными сообщения чата
         */
        fun messageSetAllRead(chatId: Long, latestReadMessageId: Long?) : Completable

        /**
         * Список прочитанных сообщений чата, обновленный после сообщения с указанным messageId-ом.
         *
         * @param chatId Идентификатор обновляемого чата.
         * @param messageId - номер сообщения
         * @param count Требуемое количество сообщений в комплекте.
         *
         * @return Single
         *  Завершится ошибкой и возможным описанием причины ошибки в errorMessage,
         *  возможные значения ошибки см. [CommonPlibError].
         *  Иначе завершится с результатом список [ChatMessage.Content].
         */
        fun messagesGetReadList(chatId: Long, messageId: Long, count: Int) : Single<List<ChatMessage.Content>>

        /**
         * Получение списка удаленных сообщений по chat_hindex
         *
         * @param chatId Идентификатор обновляемого чата.
         * @param deletedHindex - hindex с которого начнется вывод сообщений
         * @param count Требуемое количество сообщений в комплекте.
         *
         * @return Single
         *  Завершится ошибкой и возможным описанием причины ошибки в errorMessage,
         *  возможные значения ошибки см. [CommonPlibError].
         */
        fun messagesGetDeletedListByHindex(chatId: Long, deletedHindex: Long, count: Int) : Single<DeletedMessagesList>

        /**
         * Получение списка замененных сообщений по chat_hindex
         *
         * @param chatId - идентификатор чата
         * @param replacedHindex - hindex с которого начнется вывод сообщений
         * @param count - требуемое число сообщений
         *
         * @return Single<ReplacedMessagesList>
         */
        fun messagesGetReplacedListByHindex(chatId: Long, replacedHindex: Long,
                                            count: Int) : Single<ReplacedMessagesList>

        /**
         * Получение списка прочитанных сообщений по chat_hindex
         *
         * @param chatId - идентификатор чата
         * @param readHindex - hindex с которого начнется вывод сообщений
         * @param count количество выводимых сообщений
         * @param loadFullMessages выгружать ли сообщения целиком (полностью)
         *
         * @return Single<ReadMessagesList>
         */
        fun messagesGetReadListByHindex(chatId: Long, readHindex: Long, count: Int,
                                        loadFullMessages: Boolean) : Single<ReadMessagesList>

        /**
         * Получение списка финальных сообщений по chat_hindex
         *
         * @param chatId - идентификатор чата
         * @param finalHindex - hindex с которого начнется вывод сообщений
         * @param count количество выводимых сообщений
         * @param loadFullMessages выгружать ли сообщения целиком (полностью)
         *
         * @return Single<FinalMessagesList>
         */
        fun messagesGetFinalListByHindex(chatId: Long, finalHindex: Long, count: Int,
                                         loadFullMessages: Boolean): Single<FinalMessagesList>

        /**
         * Single-list counterpart of messagesGetFinal with the same parameters: the batch arrives
         * as one value or one error instead of item by item. The other kinds follow the same
         * pattern: messagesGetDeletedList and messagesGetReadList.
         */
        fun messagesGetFinalList(chatId: Long, messageId: Long, count: Int): Single<List<ChatMessage.Content>>

        /**
         * Удаление сообщения
         *
         * @param chatId Идентификатор чата.
         * @param messageId id сообщения
         * @param smsCenterMessageId sms center id сообщения
         * @param type тип удаления
         *
         * @return Completable
         */
        fun messageDelete(chatId: Long, messageId: Long, smsCenterMessageId: Long,
                          type: Int): Completable

        /**
         * Замена сообщения(редактирование)
         *
         * @param chatId Идентификатор чата.
         * @param messageId id заменяемого сообщения
         * @param smsCenterMessageId sms center id заменяемего сообщения
         * @param text текст заменяемого сообщения
         * @param mentionsScope упоминания в сообщении
         *
         * @return Completable
         */
        fun messageReplace(chatId: Long, messageId: Long, smsCenterMessageId: Long,
                           text: String, mentionsScope: MentionsScope) : Completable
    }

    /** Сервис файлового обмена */
    interface FileService {
        /**
         *  @param smsCenterMessageId sms center id сообщения, файл которого запрашивается
         *  @param fileId id файла
         *  @param fileType тип файла
         */
        fun getMessageFile(smsCenterMessageId: Long, fileId: Long, fileType: ChatMessage.FileType,
                           isSent: Boolean, preview: Boolean = true) : Observable<TorronorFile>

        /**
         *  @param smsCenterMessageId sms center id сообщения, файл которого отправляется
         *  @param fileId id файла
         *  @param file отправляемый файл
         */
        fun sendMessageFile(smsCenterMessageId: Long, fileId: Long, file: File,
                            fileType: ChatMessage.FileType, localFileName: String)
                                : Observable<TorronorFile>

        /**
         *  @param fileId id файла
         */
        fun getAccountAvatar(fileId: Long, preview: Boolean = true): Observable<TorronorFile>

        /**
         *  @param fileId id файла
         *  @param file отправляемый файл
         */
        fun sendAccountAvatar(fileId: Long, file: File): Observable<TorronorFile>

        /**
         *  @param chatId id чата
         *  @param fileId id файла
         */
        fun getChatAvatar(chatId: Long, fileId: Long, preview: Boolean = true): Observable<TorronorFile>

        /**
         *  @param chatId id чата
         *  @param fileId id файла
         *  @param file отправляемый файл
         */
        fun sendChatAvatar(chatId: Long, fileId: Long, file: File): Observable<TorronorFile>

        /**
         *  @param profileId  Номер пользователя, для которого запрашивает аватар
         *  @param fileId id файла
         */
        fun getProfileAvatar(profileId: String, fileId: Long, preview: Boolean = true) :Observable<TorronorFile>

        /**
         *  @param filename имя файла
         */
        fun getBackgroundImage(filename: String): Observable<TorronorFile>
    }

    /** Низкоуровневый сервис файлового обмена (по фрагментам) */
    interface FileServiceLowLevel {
        /**
         * Each call carries one fragment, and the Single yields exactly one reply fragment or one
         * error. Backgrounds only have a download variant here; there is no fragment upload for
         * them.
         */
        fun binaryBackgroundFragmentDownload(binaryFragment: BinaryFragment): Single<BinaryFragment>

        fun binaryChatAvatarFragmentDownload(binaryFragment: BinaryFragment): Single<BinaryFragment>

        /**
         * Uploads also return a BinaryFragment, so callers get the server's reply fragment for
         * each piece they send, not just completion.
         */
        fun binaryChatAvatarFragmentUpload(binaryFragment: BinaryFragment): Single<BinaryFragment>

        fun binaryMessageFileFragmentDownload(binaryFragment: BinaryFragment): Single<BinaryFragment>

        /**
         * This is the fragment-level path under FileService.sendMessageFile. Download and upload
         * for message files take the same BinaryFragment type, so the direction is set by which
         * method is called, not by the fragment.
         */
        fun binaryMessageFileFragmentUpload(binaryFragment: BinaryFragment): Single<BinaryFragment>

        fun binaryProfileAvatarFragmentDownload(binaryFragment: BinaryFragment): Single<BinaryFragment>

        fun binaryProfileAvatarFragmentUpload(binaryFragment: BinaryFragment): Single<BinaryFragment>

        /**
         * This is keyed by the same smsCenterMessageId and fileId pair that getMessageFile and
         * sendMessageFile take, so it resolves the name for a file those calls address.
         */
        fun getMessageFileNameWithExt(smsCenterMessageId: Long, fileId: Long): Single<FileInfo>
    }

    /** Сервис регистрации и статусов */
    interface RegistrarService {
        /**
         * observeUserStatuses - Метод для получения данных о статусах пользователей (online, etc)
         *
         * @return Observable< UserStatus > результатом является объект [UserStatus]
         */
        fun observeUserStatuses() : Observable<UserStatus>

        /**
         * Получение информации о статусе пользователя.
         *
         * @param msisdn - номер пользователя
         *
         * @return Observable< UserStatus > завершится ошибкой и возможным описанием причины ошибки в errorMessage,
         * возможные значения ошибки см. [CommonPlibError].
         * Иначе завершится с результатом [UserStatus].
         */
        fun observeUserStatus(msisdn: String) : Observable<UserStatus>

        /**
         * Запрос данных о статусе пользователя (online, etc)
         *
         * @param msisdn - MSISDN пользователя, чьи данные надо запросить
         */
        fun requestOnlineStatus(msisdn: String)

        /**
         * observeOnlineStatuses - Метод для получения данных о статусах пользователей (online, etc)
         *
         * @return Observable< OnlineStatus > результатом является объект [OnlineStatus]
         */
        fun observeOnlineStatuses() : Observable<OnlineStatus>

        /**
         * Получение информации об онлайн-статусе пользователя.
         * @param msisdn - номер пользователя
         */
        fun observeOnlineStatus(msisdn: String): Observable<OnlineStatus>

        /**
         * Данный метод устанавливает значение Password для подключения к сервису.
         *
         * @param password - Password
         *
         * @return Single<Boolean> результатом является булеан
         */
        fun setPassword(password: String) : Single<Boolean>

        /**
         * Аутентификация аккаунта
         *
         * @param authMethod способ аутентификации
         *
         * @return Completable
         */
        fun accountAuthenticate(authMethod: AuthMethod) : Completable

        /**
         * accountLogin
         *
         * @param msisdn - MSISDN для логина
         * @param sessionId - session_id для логина
         * @param deviceId - DeviceId для логина
         * @param registered - зарегистрирован ли аккаунт
         *
         * @return Completable
         */
        fun accountLogin(msisdn: String, sessionId: String, deviceId: String,
                         registered: Boolean = true) : Completable

        /**
         * Логин при миграции между плибами.
         */
        fun accountLoginByMigration(msisdn: String, sessionId: String, deviceId: String) : Completable

        /**
         * Logout
         *
         * @return Completable
         */
        fun accountLogout() : Completable

        /**
         * Logout All
         *
         * @return Completable
         */
        fun accountLogoutAll() : Completable

        /**
         * Метод для установки языка пользователя на сервере.
         *
         * @param language "en", "ru" и т.п. (лоукейс)
         *
         * @return Completable
         */
        fun accountSetLanguage(language: String) : Completable

        /**
         * Метод получения признака закрепления чат-бота
         *
         * @return Single<Boolean>
         */
        fun accountGetChatbotPinned() : Single<Boolean>

        /**
         * Метод установки признака закрепления чат-бота
         *
         * @param pinned признак закрепления
         *
         * @return Single<Boolean>
         */
        fun accountSetChatbotPinned(pinned: Boolean) : Single<Boolean>

        /**
         *  Метод для смены имени пользователя на сервере.
         *
         * @param username - имя пользователя
         *
         * @return Completable
         */
        fun accountSetUsername(username: String) : Completable

        /**
         * Получение профиля аккаунта
         *
         * @return Single<[Account.Profile]>
         */
        fun accountGetProfile() : Single<Account.Profile>

        /**
         * checkRegistration - Метод для проверки существующей регистрации
         *
         * @param msisdn MSISDN для проверки регистрации.
         *
         * @return Single<Boolean> возвращает true если аккаунт зарегистрирован и false
         * если нет.
         */
        fun checkRegistration(msisdn: String): Single<Boolean>

        /**
         * Установка собственного статуса пользователя (в сети/оффлайне и т.д.)
         *
         * @param status статус
         */
        fun setAccountStatus(status: UserStatusValue)

        /**
         * Unlike most members here, this returns directly rather than through Rx. It yields a
         * UserStatus, while setAccountStatus takes a UserStatusValue, so the getter and setter do
         * not use the same type.
         */
        fun getAccountStatus(): UserStatus

        /**
         * Остановка регистатора
         *
         * @return completable
         */
        @Deprecated("Replaced with SessionService.goOffline()")
        fun offline(): Completable

        /**
         * Восстановление статуса аккаунта после звонка
         */
        fun restoreAccountStatusAfterCalling()

        /**
         * Удаление пароля аккаунта
         * @return Completable
         */
        fun resetPassword(): Completable

        /**
         * Передача token`а для пушей
         * @return Completable
         */
        @Deprecated("Перехал в интерфейс PushService")
        fun pushTokenSet(token: String): Completable
    }

    /**
     * Push token registration belongs here; RegistrarService.pushTokenSet is deprecated in favour
     * of this interface.
     */
    interface PushService {
        /**
         * Same signature as the deprecated RegistrarService.pushTokenSet, so callers can switch by
         * changing only the receiver.
         */
        fun pushTokenSet(token: String): Completable
        /**
         * Returns Unit rather than a Completable, so the caller gets no completion or error signal
         * for this request.
         */
        fun clearMissedCalls()
    }

    /** Сервис биллинга */
    interface BillingService{
        /**
         * Метод для запроса баланса абонента
         *
         * @return Single<String> баланс или ошибка
         */
        fun accountGetBalance() : Single<String>

        /**
         * Список доступных сумм кредита
         *
         * @param language язык
         *
         * @return Single<List<CreditInfo>>
         */
        fun requestCreditAmounts(language: String) : Single<List<CreditInfo>>

        /**
         * Метод для запроса кредита для абонента.
         *
         * @param requestCode код запроса
         * @param language язык
         *
         * @return Single<BillingResponse>
         */
        fun requestCredit(requestCode: String, language: String) : Single<BillingResponse>

        /**
         * Метод перевода средств другому абоненту.
         *
         * @param sumTotal - сумма перевода
         * @param recipientMsisdn - номер на который зачисляем
         * @param language - язык
         *
         * @return Single<BillingResponse>
         */
        fun transferMoney(sumTotal: Int, recipientMsisdn: String, language: String) :Single<BillingResponse>
    }

    /** Сервис телефонии */
    interface SipService {
        /**
         * Получение информации об активной конференции.
         *
         * @param callId
         * @param chatId
         * @param confId
         * @param voice
         */
        fun getConfInfo(callId: String = "", chatId: Long = 0, confId: String = "",
                        voice: String = ""): Single<ActiveConf>

        /**
         * Получение списка активных конференций.
         */
        fun getActiveConfs(): Single<List<Long>>

        /**
         * Создание конференции.
         *
         * Возвращает созданную ActiveConf
         *
         * @param callId
         * @param chatId
         * @param members
         */
        fun dialConf(callId: String, chatId: Long, members: List<String>): Single<ActiveConf>

        /**
         * Разрыв соединения, сброс звонка.
         *
         * @param number
         * @param callId
         */
        fun dialCancel(number: String, callId: String): Completable

        /**
         * Звонок на СИП.
         *
         * @param number
         * @param callId
         * @param channel
         */
        fun dialRequest(number: String, callId: String, channel: Int): Single<Dial.Params>

        /**
         * Отправка подтверждения по вызову.
         *
         * @param confirm
         */
        fun dialSendConfirmation(confirm: Dial.Confirm): Completable

        /**
         * Возвращает поток входящих вызовов.
         */
        fun dialObserve(): Observable<Dial.IncomingCall>

        /**
         * Takes a historyIndex like the incremental contact and chat queries above, but returns
         * the whole batch in one Single emission rather than a stream.
         */
        fun getCallsHistory(historyIndex: Long): Single<List<BackendCallHistoryItem>>

        /**
         * Call entries are addressed by the String callId, the same type dialRequest and
         * dialCancel take, not by a numeric id.
         */
        fun removeCallFromHistory(callId: String): Completable

        /**
         * List form of removeCallFromHistory: one Completable covers every id, so a single error
         * fails the whole request as seen by the caller.
         */
        fun removeCallListFromHistory(callIds: List<String>): Completable

        /**
         * Возвращает количество пропущенных вызовов.
         */
        fun getCallsBadge() : Single<Long>

        /**
         * Переключение маршрутизации GSM-вызовов на СИП.
         *
         * @param routeGsmToSip
         */
        fun setGsmRouting(routeGsmToSip: Boolean): Completable

        /**
         * Возвращает с сервера выбор направления вызовов
         */
        fun getGsmRouting(): Single<Boolean>
    }

    /**
     * No other member of this interface reports whether tracing is on, so callers learn the
     * current state only from observeTraceToggle.
     */
    interface SupportService {
        /**
         * Emits Boolean flags, so a subscriber sees each change as it happens, not just the state
         * at the moment it subscribed.
         */
        fun observeTraceToggle(): Observable<Boolean>
        /**
         * The level and source parameters are plain Ints, so the type does not limit their values.
         * The method returns Unit, so a failed send is not reported to the caller.
         */
        fun sendTrace(level: Int, source: Int, message: String)
    }
}
