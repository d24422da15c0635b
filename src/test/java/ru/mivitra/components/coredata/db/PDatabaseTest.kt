/*
 * Exercises PDatabase through its DAOs and the Db*Provider classes, covering chats, messages,
 * settings, sessions, notifications and the contact tables. Most tests use one in-memory database
 * per test instance. The contact-cache and sync-queue tests open named file databases, where the
 * triggers run, and close them themselves. Every call runs on a single worker thread and blocks
 * for its result, so each assertion sees the writes before it.
 */
package ru.mivitra.components.coredata.db

import android.app.Application
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.mivitra.android.torronor.core.db.mod.core.params.CoreDataParams
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.DbUserSessionProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.calendar.entity.CalRecord
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageExistence
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.chat.provider.DbChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.chat.provider.DbChatSortingProvider
import ru.mivitra.android.torronor.core.db.mod.notifications.api.entity.NotificationItem
import ru.mivitra.android.torronor.core.db.mod.notifications.api.entity.NotificationType
import ru.mivitra.android.torronor.core.db.mod.notifications.impl.provider.DbNotificationProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingItem
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsItemKey
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.android.torronor.core.db.mod.settings.impl.provider.DbSettingsProvider
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.metadata.entity.AcpId
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.metadata.entity.AcpMetaData
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.name.entity.AcpName
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.phone.entity.AcpPhone
import ru.mivitra.android.torronor.domain.feature.contactx.db.remotequeue.entity.SyncAction
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.avatar.entity.SrvAvatar
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.composite.entity.SrvCompositeContactData
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.metadata.entity.SrvMetaData
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.name.entity.SrvName
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.organizaion.entity.SrvOrganization
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.phone.entity.SrvPhone

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PDatabaseTest {

    /**
     * A fresh in-memory database for each test instance, closed after every test.
     */
    private val db = PDatabase.getInstance(
        RuntimeEnvironment.getApplication(),
        CoreDataParams("test", inMemory = true, areDeletedMessagesVisible = false),
    )
    /**
     * A single thread, so io calls run one after another in submission order.
     */
    private val worker = Executors.newSingleThreadExecutor()

    /** Room refuses queries on the main thread, which is the test's thread under Robolectric. */
    private fun <T> io(block: () -> T): T = worker.submit(Callable { block() }).get()

    @After
    fun close() {
        db.close()
        worker.shutdown()
    }

    /**
     * Group chats in which only the id, sort time, title and pin flag vary.
     */
    private fun chat(id: Long, sortTimestamp: Long, title: String = "chat $id", isPinned: Boolean = false) =
        ChatInfo(chatId = id, chatType = ChatType.GROUP, chatTitle = title, sortTimestamp = sortTimestamp, isPinned = isPinned)

    @Test
    fun savedChatsReplaceByIdAndListPinnedFirstThenNewest() {
        val chats = DbChatInfoProvider(db)
        // Chat 3 is pinned but has the oldest sort time.
        io { chats.saveChats(listOf(chat(1, 100), chat(2, 300), chat(3, 50, isPinned = true))).blockingAwait() }
        // Saving id 1 again replaces its row with the new title and sortTimestamp 400.
        io { chats.saveChats(listOf(chat(1, 400, title = "renamed"))).blockingAwait() }

        val list = io { chats.getAllChatsAsList() }
        // Traced order: pinned 3 first despite its 50, then 1 at 400 before 2 at 300. The list has
        // three ids, so the resave left no duplicate row.
        assertEquals(listOf(3L, 1L, 2L), list.map { it.chatId })
        assertEquals("renamed", list[1].chatTitle)
    }

    @Test
    fun messagesFromHistoryAreLinkedAndSortTheChat() {
        io { DbChatInfoProvider(db).saveChats(listOf(chat(7, 0))).blockingAwait() }
        val inserts = db.insertMessageDao()
        fun message(index: Long, sent: Long) =
            Message(chatId = 7, messageIndex = index, senderUserMsisdn = "79990000001", isIncoming = true, sentUnixTimestampInMs = sent)

        // insertMessageInList returns the local id of the new row.
        val first = io { inserts.insertMessageInList(message(1, 1_000)) }
        val second = io { inserts.insertMessageInList(message(2, 2_000)) }

        val messages = db.messageDao()
        // Inserting the second message links the pair both ways: its prevMessageId is the first,
        // and the first's nextMessageId is the second.
        assertEquals(first, io { messages.getMessage(second) }.prevMessageId)
        assertEquals(second, io { messages.getMessage(first) }.nextMessageId)

        io { DbChatSortingProvider(db).updateSortingTimestamp(7).blockingAwait() }
        // The chat takes 2_000 from the later of its two messages rather than 1_000.
        assertEquals(2_000L, io { db.chatInfoDao().getChatInfo(7) }!!.sortTimestamp)
    }

    @Test
    fun groupParticipantsAndAdministratorsAreStored() {
        io { DbChatInfoProvider(db).saveChats(listOf(chat(9, 0))).blockingAwait() }
        val numbers = listOf("79990000001", "79990000002")
        // The participant list is stored together with its count of 2.
        io { db.chatInfoDao().updateGroupParticipants(9, numbers, 2) }
        io { db.chatInfoDao().setAdministrators(9, numbers) }

        val stored = io { db.chatInfoDao().getChatInfo(9) }!!
        assertEquals(numbers, stored.participantsMsisdn)
        // Both lists read back unchanged and in their original order.
        assertEquals(numbers, stored.administratorsMsisdn)
    }

    @Test
    fun settingIsStoredReadAndCleared() {
        val settings = DbSettingsProvider(db)
        val name = SettingsItemKey.LAST_ACTIVITY_NAME
        io { settings.setSetting(SettingItem(SettingsScope.General, name, "Chats")).blockingAwait() }
        assertEquals("Chats", io { settings.getSettingByName(SettingsScope.General, name).blockingGet() }!!.value)

        // After clearSetting, the same lookup yields null.
        io { settings.clearSetting(SettingsScope.General, name).blockingAwait() }
        assertNull(io { settings.getSettingByName(SettingsScope.General, name).blockingGet() })
    }

    @Test
    fun sessionIsCreatedOnce() {
        val sessions = DbUserSessionProvider(db)
        io { sessions.createSession("79990000001", "session", "device").blockingGet() }

        assertEquals("79990000001", io { sessions.getSessionInfo().blockingGet() }!!.msisdn)
        // A second createSession fails even with a different number and ids, while the first
        // session stays readable.
        assertTrue(io { runCatching { sessions.createSession("79990000002", "s", "d").blockingGet() }.isFailure })
    }

    @Test
    fun fileDatabaseBuildsTheContactCacheThroughItsTriggers() {
        // A file-backed database under its own file name; it is closed at the end of the test
        // rather than in the After method.
        val fileDb = PDatabase.getInstance(
            RuntimeEnvironment.getApplication(),
            CoreDataParams("pdatabase-test.db", inMemory = false, areDeletedMessagesVisible = false),
        )
        val cache = fileDb.cacheDao()
        // The number has no contact data, yet provideByMsisdn creates a cache row for it that
        // getContactByNumber then finds.
        io { cache.provideByMsisdn("79990000003") }

        assertEquals("79990000003", io { cache.getContactByNumber("79990000003") }!!.msisdn)
        fileDb.close()
    }

    @Test
    fun cacheRowsNewForABlockedNumberAreBlocked() {
        val fileDb = PDatabase.getInstance(
            RuntimeEnvironment.getApplication(),
            CoreDataParams("pdatabase-blocked-test.db", inMemory = false, areDeletedMessagesVisible = false),
        )
        // Both numbers are blacklisted before any cache row exists for them.
        io { fileDb.blackListDao().addMsisdns(listOf("79990000004", "79990000005")) }
        io { fileDb.acpMetaDataDao().insert(listOf(AcpMetaData(AcpId(4, "key4")))) }
        // Number 4 gets its cache row from the contact's metadata and phone rows through the
        // triggers.
        io { fileDb.acpPhoneDao().insertPhones(listOf(AcpPhone("79990000004", 4, true, "+79990000004", 2, 1))) }
        // Number 5 gets a bare cache row, with no contact behind it.
        io { fileDb.cacheDao().provideByMsisdn("79990000005") }

        val cache = fileDb.cacheDao()
        // Both rows start blocked, whichever way they were created.
        assertEquals(listOf(true, true), io { listOf("79990000004", "79990000005").map { cache.getContactByNumber(it)!!.isBlocked } })
        fileDb.close()
    }

    @Test
    fun numberChangedAndChangedBackIsQueuedOnlyToSend() {
        val fileDb = PDatabase.getInstance(
            RuntimeEnvironment.getApplication(),
            CoreDataParams("pdatabase-queue-test.db", inMemory = false, areDeletedMessagesVisible = false),
        )
        val phone = AcpPhone("79990000006", 6, true, "+79990000006", 2, 1)
        io { fileDb.acpMetaDataDao().insert(listOf(AcpMetaData(AcpId(6, "key6")))) }
        io { fileDb.acpNameDao().insert(AcpName(6, 1, 1, "Ann")) }
        io { fileDb.acpPhoneDao().insertPhones(listOf(phone)) }
        // The phone's number is changed to 79990000007 and then changed back to the original.
        io { fileDb.acpPhoneDao().updateAndInsert(listOf(phone.copy(msisdn = "79990000007"))) }
        io { fileDb.acpPhoneDao().updateAndInsert(listOf(phone)) }

        val queued = io { fileDb.remoteSyncQueueDao().enqueueAndGetItems(-1) }.filter { it.msisdn == "79990000006" }
        // For the original number the queue holds a single SEND entry after the change and the
        // change back.
        assertEquals(listOf(SyncAction.SEND), queued.map { it.action })
        fileDb.close()
    }

    @Test
    fun serverContactListIsStoredWholeOrNotAtAll() {
        // By default one id serves as the contact id, the phone number and the name's contact id.
        fun contact(id: String, nameId: String = id) = SrvCompositeContactData(
            SrvMetaData(id, 0), listOf(SrvPhone(id, id)), SrvName(nameId), SrvAvatar(id, 0), SrvOrganization(""), emptyList(),
        )
        // The second contact's name row points at no stored contact, so its insert fails.
        val contacts = listOf(contact("79990000011"), contact("79990000012", nameId = "79990000013"))
        assertTrue(io { runCatching { db.srvCompositeContactDataDao().insert(contacts) }.isFailure })
        // No metadata row is left, not even for the first, valid contact, so the list insert is
        // undone as a whole.
        assertEquals(0, io { db.query("SELECT srvContactId FROM contactx_srv_meta_data", null).use { it.count } })
    }

    @Test
    fun notificationsAreCountedAndRemovedByType() {
        val notifications = DbNotificationProvider(db)
        io { notifications.insertNotification(NotificationItem(5, "79990000001", NotificationType.MISSED_SIP_CALL, 2)).blockingAwait() }
        // The item is read back by 5 with counterUnread 2.
        assertEquals(2, io { notifications.getNotification(5).blockingGet() }.counterUnread)

        io { notifications.removeNotificationsByType(NotificationType.MISSED_SIP_CALL).blockingAwait() }
        // After removal by type, no notification of that type remains.
        assertTrue(io { notifications.getNotificationsByType(NotificationType.MISSED_SIP_CALL).blockingGet() }.isEmpty())
    }

    @Test
    fun contactSettingIsReadByNameThroughItsMsisdn() {
        val settings = DbSettingsProvider(db)
        val name = "ru.mivitra.coredata.CHATBACKGROUND"
        // Written under a contact scope with contact id 5.
        io { settings.setSetting(SettingItem(SettingsScope.Contact(5, "79990000001"), name, "bg.png")).blockingAwait() }

        // Reading with contact id 0 and the same msisdn still finds the value, so the lookup
        // matches on the msisdn.
        assertEquals("bg.png", io { settings.getSettingByName(SettingsScope.Contact(0, "79990000001"), name).blockingGet() }?.value)
    }

    @Test
    fun anUnreadMessageWithAnEventIsFoundByItsColumnsAndMarkedRead() {
        io { DbChatInfoProvider(db).saveChats(listOf(chat(7, 0))).blockingAwait() }
        val id = io {
            // An incoming, existing message at index 5 carrying calendar record 3.
            db.insertMessageDao().insertMessageInList(Message(
                chatId = 7, messageIndex = 5, senderUserMsisdn = "79990000001", isIncoming = true, existence = MessageExistence.EXISTS,
                calRecord = CalRecord(id = 3, chatId = 7, eventTitle = "call", needSync = false),
            ))
        }
        val messages = db.messageDao()

        // The message is found by chat id 7 and message index 5.
        assertEquals(id, io { messages.getMessageWithChatMessageId(7, 5).blockingGet() }.localId)
        assertEquals(listOf(id), io { messages.getMessagesWithCalRecAsSingle(3).blockingGet() }.map { it.localId })
        // The incoming message counts as unread until setAllMessagesStatusRead marks the whole
        // chat read.
        assertEquals(1, io { messages.getChatUnreadMessagesCount(7) })
        io { messages.setAllMessagesStatusRead(7) }
        assertEquals(0, io { messages.getChatUnreadMessagesCount(7) })
    }
}
