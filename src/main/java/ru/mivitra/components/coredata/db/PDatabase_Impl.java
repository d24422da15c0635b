/*
 * Implements the PDatabase schema on SQLite through Room's helper classes: it creates, drops,
 * validates and empties 28 ordinary tables plus the MessageFts full-text table, and hands out one
 * lazily built DAO instance per DAO type. createOpenHelper wires a RoomOpenHelper delegate whose
 * hooks run when the file is created, migrated, destructively rebuilt and opened; every open
 * switches foreign keys on and starts the invalidation tracker. createInvalidationTracker names
 * the same tables so observers hear of writes, with MessageFts mapped onto Message. The DAO
 * accessors share this object's monitor for one-time construction, and five interface-typed
 * accessors forward to concrete ones, so each pair returns the same cached instance.
 */
package ru.mivitra.components.coredata.db;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.FtsTableInfo;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.mivitra.android.torronor.core.db.mod.calendar.api.dao.CalRecordDao;
import ru.mivitra.android.torronor.core.db.mod.calendar.api.dao.CalRecordDao_Impl;
import ru.mivitra.android.torronor.core.db.mod.calllog.api.dao.CallLogDao;
import ru.mivitra.android.torronor.core.db.mod.calllog.api.dao.CallLogDao_Impl;
import ru.mivitra.android.torronor.core.db.mod.calllog.api.dao.CallLogWithContactInfoRepo;
import ru.mivitra.android.torronor.core.db.mod.contacts.api.dao.ContactsDao;
import ru.mivitra.android.torronor.core.db.mod.contacts.api.dao.ContactsDao_Impl;
import ru.mivitra.android.torronor.core.db.mod.contacts.api.dao.ContactsExtraItemsDao;
import ru.mivitra.android.torronor.core.db.mod.contacts.api.dao.ContactsExtraItemsDao_Impl;
import ru.mivitra.android.torronor.core.db.mod.contacts.api.dao.PhonesDao;
import ru.mivitra.android.torronor.core.db.mod.contacts.api.dao.PhonesDao_Impl;
import ru.mivitra.android.torronor.core.db.mod.contacts.api.dao.SyncAvatarsDao;
import ru.mivitra.android.torronor.core.db.mod.contacts.api.dao.SyncAvatarsDao_Impl;
import ru.mivitra.android.torronor.core.db.mod.core.session.dao.SessionInfoDao;
import ru.mivitra.android.torronor.core.db.mod.core.session.dao.SessionInfoDao_Impl;
import ru.mivitra.android.torronor.core.db.mod.hindex.api.dao.HIndexDao;
import ru.mivitra.android.torronor.core.db.mod.hindex.api.dao.HIndexDao_Impl;
import ru.mivitra.android.torronor.core.db.mod.hindex.api.dao.SrvContactsHindexByHindexEntityDao;
import ru.mivitra.android.torronor.core.db.mod.hindex.api.dao.SrvContactsHindexByHindexEntityDao_Impl;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.dao.ChatInfoDao;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.dao.ChatInfoDao_Impl;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.dao.ChatSortingDao;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.dao.ChatSortingDao_Impl;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.dao.ChatSyncDao;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao.ChatLatestMessageDao;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao.ChatSharedContentDao;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao.ChatSharedContentDao_Impl;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao.DeleteMessageDao;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao.DeleteMessageDao_Impl;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao.InsertMessageDao;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao.MessageDao;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao.MessageDao_Impl;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao.MessageReportDao;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao.MessageReportDao_Impl;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao.MessageSendingDao;
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao.MessageSendingDao_Impl;
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.chat.dao.ChatSyncWithHindexEntityDao;
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.chat.dao.ChatSyncWithHindexEntityDao_Impl;
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.dao.ChatLatestMessageLinkedListDao;
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.dao.ChatLatestMessageLinkedListDao_Impl;
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.dao.InsertMessageAsLinkedListDao;
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.dao.InsertMessageAsLinkedListDao_Impl;
import ru.mivitra.android.torronor.core.db.mod.notifications.api.dao.NotificationDao;
import ru.mivitra.android.torronor.core.db.mod.notifications.api.dao.NotificationDao_Impl;
import ru.mivitra.android.torronor.core.db.mod.repo.calllog.impl.CallLogWithContactXAndChatInfoRepo;
import ru.mivitra.android.torronor.core.db.mod.repo.calllog.impl.CallLogWithContactXAndChatInfoRepo_Impl;
import ru.mivitra.android.torronor.core.db.mod.settings.api.dao.SettingsDao;
import ru.mivitra.android.torronor.core.db.mod.settings.api.dao.SettingsDao_Impl;
import ru.mivitra.android.torronor.core.db.mod.smartsearch.api.dao.Fts4TriggersHelperDao;
import ru.mivitra.android.torronor.core.db.mod.smartsearch.api.dao.Fts4TriggersHelperDao_Impl;
import ru.mivitra.android.torronor.core.db.mod.smartsearch.api.dao.SmartSearchDao;
import ru.mivitra.android.torronor.core.db.mod.smartsearch.api.dao.SmartSearchDao_Impl;
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.avatar.dao.AcpAvatarDao;
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.avatar.dao.AcpAvatarDao_Impl;
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.composite.AcpCompositeContactDataDao;
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.composite.AcpCompositeContactDataDao_Impl;
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.metadata.dao.AcpMetaDataDao;
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.metadata.dao.AcpMetaDataDao_Impl;
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.name.dao.AcpNameDao;
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.name.dao.AcpNameDao_Impl;
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.phone.dao.AcpPhoneDao;
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.phone.dao.AcpPhoneDao_Impl;
import ru.mivitra.android.torronor.domain.feature.contactx.db.blacklist.dao.BlackListDao;
import ru.mivitra.android.torronor.domain.feature.contactx.db.blacklist.dao.BlackListDao_Impl;
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.dao.ContactXCacheUpdateDao;
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.dao.ContactXCacheUpdateDao_Impl;
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.dao.ContactXDCacheDao;
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.dao.ContactXDCacheDao_Impl;
import ru.mivitra.android.torronor.domain.feature.contactx.db.remotequeue.dao.ContactXRemoteSyncQueueDao;
import ru.mivitra.android.torronor.domain.feature.contactx.db.remotequeue.dao.ContactXRemoteSyncQueueDao_Impl;
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.avatar.dao.SrvAvatarDao;
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.avatar.dao.SrvAvatarDao_Impl;
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.composite.dao.SrvCompositeContactDataDao;
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.composite.dao.SrvCompositeContactDataDao_Impl;
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.email.dao.SrvEmailDao;
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.email.dao.SrvEmailDao_Impl;
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.hindex.SrvContactsHindexDao;
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.metadata.dao.SrvMetaDataDao;
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.metadata.dao.SrvMetaDataDao_Impl;
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.name.dao.SrvNameDao;
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.name.dao.SrvNameDao_Impl;
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.organizaion.dao.SrvOrganizationDao;
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.organizaion.dao.SrvOrganizationDao_Impl;
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.phone.dao.SrvPhoneDao;
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.phone.dao.SrvPhoneDao_Impl;
import ru.mivitra.components.coredata.db.promos.dao.PromosDao;
import ru.mivitra.components.coredata.db.promos.dao.PromosDao_Impl;

/**
 * Concrete PDatabase that RoomDatabase drives: it supplies the SQLite open helper, the
 * invalidation tracker, table clearing, the type-converter requirements, the auto-migration lists
 * and one DAO object per accessor, each built on first use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PDatabase_Impl extends PDatabase {
  // Every volatile DAO field starts null and is assigned at most once, inside synchronized(this),
  // by its accessor; volatile makes the unlocked fast-path read in that accessor see the finished
  // object that another thread published, so the lock is only taken until the first assignment.
  private volatile SessionInfoDao _sessionInfoDao;

  private volatile MessageDao _messageDao;

  // Filled by insertMessageDao_2 and also reached through insertMessageDao, which forwards to it,
  // so both accessor names return this one InsertMessageAsLinkedListDao object.
  private volatile InsertMessageAsLinkedListDao _insertMessageAsLinkedListDao;

  private volatile DeleteMessageDao _deleteMessageDao;

  private volatile MessageSendingDao _messageSendingDao;

  private volatile MessageReportDao _messageReportDao;

  private volatile ChatInfoDao _chatInfoDao;

  // Filled by chatSyncDao_2; chatSyncDao forwards there, so callers asking for a ChatSyncDao get
  // this ChatSyncWithHindexEntityDao object.
  private volatile ChatSyncWithHindexEntityDao _chatSyncWithHindexEntityDao;

  private volatile ChatSortingDao _chatSortingDao;

  // Filled by chatLatestMessageDao_2; the ChatLatestMessageDao accessor forwards there and shares
  // this instance.
  private volatile ChatLatestMessageLinkedListDao _chatLatestMessageLinkedListDao;

  private volatile ChatSharedContentDao _chatSharedContentDao;

  private volatile HIndexDao _hIndexDao;

  // Filled by srvContactsHindexDao_2; srvContactsHindexDao forwards there, so the
  // SrvContactsHindexDao and the concrete accessor share this instance.
  private volatile SrvContactsHindexByHindexEntityDao _srvContactsHindexByHindexEntityDao;

  private volatile NotificationDao _notificationDao;

  private volatile CalRecordDao _calRecordDao;

  private volatile CallLogDao _callLogDao;

  // Filled by callLogWithContactInfoRepo_2; callLogWithContactInfoRepo forwards there, so both
  // names return this CallLogWithContactXAndChatInfoRepo object.
  private volatile CallLogWithContactXAndChatInfoRepo _callLogWithContactXAndChatInfoRepo;

  private volatile SettingsDao _settingsDao;

  private volatile SmartSearchDao _smartSearchDao;

  private volatile Fts4TriggersHelperDao _fts4TriggersHelperDao;

  private volatile ContactsDao _contactsDao;

  private volatile PhonesDao _phonesDao;

  private volatile ContactsExtraItemsDao _contactsExtraItemsDao;

  // Filled by the accessor named syncAvatarDao, singular, which differs from the field name;
  // searching for syncAvatarsDao finds only this field.
  private volatile SyncAvatarsDao _syncAvatarsDao;

  private volatile AcpMetaDataDao _acpMetaDataDao;

  private volatile AcpPhoneDao _acpPhoneDao;

  private volatile AcpNameDao _acpNameDao;

  private volatile AcpAvatarDao _acpAvatarDao;

  private volatile AcpCompositeContactDataDao _acpCompositeContactDataDao;

  private volatile SrvCompositeContactDataDao _srvCompositeContactDataDao;

  private volatile SrvMetaDataDao _srvMetaDataDao;

  private volatile SrvPhoneDao _srvPhoneDao;

  private volatile SrvNameDao _srvNameDao;

  private volatile SrvAvatarDao _srvAvatarDao;

  private volatile SrvOrganizationDao _srvOrganizationDao;

  private volatile SrvEmailDao _srvEmailDao;

  // Filled by remoteSyncQueueDao; the accessor name drops the ContactX prefix that the type and
  // field carry.
  private volatile ContactXRemoteSyncQueueDao _contactXRemoteSyncQueueDao;

  // Filled by cacheDao, whose name does not mention the contactx_dcache table type it returns.
  private volatile ContactXDCacheDao _contactXDCacheDao;

  // Filled by cacheUpdateDao; this object and the one in _contactXDCacheDao are separate instances
  // even though both names refer to the cache.
  private volatile ContactXCacheUpdateDao _contactXCacheUpdateDao;

  private volatile BlackListDao _blackListDao;

  private volatile PromosDao _promosDao;

  // Satisfies the CallLogWithContactInfoRepo accessor by forwarding to
  // callLogWithContactInfoRepo_2, so both names share the single object cached in
  // _callLogWithContactXAndChatInfoRepo; this compiles only because that concrete type is
  // assignable to CallLogWithContactInfoRepo.
  @Override
  public CallLogWithContactInfoRepo callLogWithContactInfoRepo() {
    return callLogWithContactInfoRepo_2();
  }

  // Serves the ChatLatestMessageDao accessor with the ChatLatestMessageLinkedListDao instance from
  // chatLatestMessageDao_2, so code holding either reference works on the same object.
  @Override
  public ChatLatestMessageDao chatLatestMessageDao() {
    return chatLatestMessageDao_2();
  }

  // Serves chatSyncDao with the ChatSyncWithHindexEntityDao instance; no ChatSyncDao object of its
  // own is ever built here.
  @Override
  public ChatSyncDao chatSyncDao() {
    return chatSyncDao_2();
  }

  // Serves insertMessageDao with the InsertMessageAsLinkedListDao instance, so callers asking for
  // the InsertMessageDao type get the linked-list implementation cached in
  // _insertMessageAsLinkedListDao.
  @Override
  public InsertMessageDao insertMessageDao() {
    return insertMessageDao_2();
  }

  // Serves srvContactsHindexDao with the SrvContactsHindexByHindexEntityDao instance; the forward
  // keeps one object per pair of accessor names.
  @Override
  public SrvContactsHindexDao srvContactsHindexDao() {
    return srvContactsHindexDao_2();
  }

  // Called by RoomDatabase while it initialises with the builder's configuration; the returned
  // helper opens the file lazily, and the delegate below runs when it does. For example, on a
  // fresh install RoomOpenHelper runs createAllTables, then onCreate, then onOpen; on an older
  // file with matching migrations it runs onPreMigrate, the migrations, onValidateSchema and
  // onPostMigrate before onOpen.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(5) declares schema version 5, which RoomOpenHelper passes on as the SQLite version
    // and compares with the file's user_version to choose between create, upgrade and a plain
    // open; the two strings after the delegate are the identity values RoomOpenHelper checks
    // against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      // Builds every table, index, FTS table and trigger for a new database. Each statement uses
      // IF NOT EXISTS, so running it over a partly built file adds only what is missing. Message
      // is created before the four triggers declared ON it, since SQLite needs a trigger's table
      // to exist, and the table list matches dropAllTables, clearAllTables and the invalidation
      // tracker entry for entry.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Call history keyed by the text callId. calleeTitle, contactId and avatarUri may be NULL,
        // while the start timestamp, duration and the channel, direction and mediaType text
        // columns are NOT NULL, so an insert that leaves any of them null fails with a constraint
        // error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CallLogEntry` (`callId` TEXT NOT NULL, `msisdn` TEXT NOT NULL, `calleeTitle` TEXT, `contactId` INTEGER, `avatarUri` TEXT, `startTimestamp` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `channel` TEXT NOT NULL, `direction` TEXT NOT NULL, `missedCall` INTEGER NOT NULL, `mediaType` TEXT NOT NULL, PRIMARY KEY(`callId`))");
        // One row per chatId. Inserts that leave some columns out get their defaults: isPinned and
        // isSortTimestampApproximated become 0, latestMessageLocalId becomes -1 and
        // lastMessagemessageStatus becomes 'unknown', while msgFirstUnreadIndex declares DEFAULT
        // NULL explicitly. The lastMessage-prefixed columns are all nullable, and the table has no
        // foreign keys, so its ids are not checked against Message.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatInfo` (`chatId` INTEGER NOT NULL, `chatType` TEXT NOT NULL, `chatTitle` TEXT NOT NULL, `chatDescription` TEXT, `ownerMsisdn` TEXT, `administratorsMsisdn` TEXT, `historyIndex` INTEGER NOT NULL, `readHindex` INTEGER NOT NULL, `deletedHindex` INTEGER NOT NULL, `finalHindex` INTEGER NOT NULL, `replaceHindex` INTEGER NOT NULL, `msgLastIndex` INTEGER NOT NULL, `msgFirstUnreadIndex` INTEGER DEFAULT NULL, `msgStartIndex` INTEGER NOT NULL, `lastCompletelyVisibleLocalId` INTEGER, `unreadMessagesCount` INTEGER NOT NULL, `isLeaved` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `isPinned` INTEGER NOT NULL DEFAULT 0, `participantsMsisdn` TEXT, `participantsCount` INTEGER NOT NULL, `avatarUri` TEXT, `backendAvatarId` INTEGER, `isChatBot` INTEGER, `chatBotType` TEXT, `chatBotInfo` TEXT, `isSortTimestampApproximated` INTEGER NOT NULL DEFAULT 0, `sortTimestamp` INTEGER NOT NULL, `lastTypingText` TEXT, `lastQuotedMessageId` INTEGER, `lastEditMessageId` INTEGER, `calendarUrl` TEXT, `latestMessageLocalId` INTEGER NOT NULL DEFAULT -1, `isVisible` INTEGER NOT NULL, `lastMessageisIncoming` INTEGER, `lastMessagebody` TEXT, `lastMessagefileType` TEXT, `lastMessagedeliveredDate` INTEGER, `lastMessageexistence` TEXT, `lastMessagemessageStatus` TEXT DEFAULT 'unknown', PRIMARY KEY(`chatId`))");
        // Per-chat counters keyed by chatId. Every counter defaults to 0 and
        // firstUnreadMessageIndex defaults to NULL, so an INSERT naming only chatId, say 12,
        // yields a row of zeros with a NULL first-unread index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatSyncIndices` (`chatId` INTEGER NOT NULL, `historyIndex` INTEGER NOT NULL DEFAULT 0, `readHindex` INTEGER NOT NULL DEFAULT 0, `deletedHindex` INTEGER NOT NULL DEFAULT 0, `finalHindex` INTEGER NOT NULL DEFAULT 0, `replaceHindex` INTEGER NOT NULL DEFAULT 0, `msgLastIndex` INTEGER NOT NULL DEFAULT 0, `msgStartIndex` INTEGER NOT NULL DEFAULT 0, `firstUnreadMessageIndex` INTEGER DEFAULT NULL, PRIMARY KEY(`chatId`))");
        // id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite never hands out an id again, even
        // after the row holding the highest id is deleted; ContactsExtraItems rows hang off this
        // id with cascading deletes. implicit defaults to 0 and every acp-prefixed column is
        // nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContactsItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hInd` INTEGER NOT NULL, `msisdn` TEXT, `displayName` TEXT NOT NULL, `isChatBot` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `backendAvatarId` INTEGER, `actualAvatarUri` TEXT, `isTorronorUser` INTEGER NOT NULL, `isBlackListed` INTEGER NOT NULL, `acpContactId` INTEGER, `acpVersion` INTEGER, `acpLastUpdateTs` INTEGER, `acpLookupKey` TEXT, `acpPhotoUri` TEXT, `acpPhotoThumbUri` TEXT, `implicit` INTEGER NOT NULL DEFAULT 0)");
        // The composite key (contactId, msisdn) lets one number appear under several contactIds
        // but only once per contact. contactId carries no foreign key, so deleting a ContactsItem
        // leaves its PhonesItem rows in place unless code removes them separately.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PhonesItem` (`contactId` INTEGER NOT NULL, `msisdn` TEXT NOT NULL, `originalMsisdn` TEXT NOT NULL, `isPrimary` INTEGER NOT NULL, `isTorronorUser` INTEGER NOT NULL, `isBlackListed` INTEGER NOT NULL, `acpType` INTEGER, `isDirty` INTEGER NOT NULL, `toDelete` INTEGER NOT NULL, `implicit` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`contactId`, `msisdn`))");
        // Parent of contactx_acp_phone, contactx_acp_names and contactx_acp_avatars. The key
        // acp_contactId defaults to 0 and needSync to 1. Children point at acp_contactId with ON
        // UPDATE and ON DELETE CASCADE: changing a key from 7 to 9 rewrites their acpContactId to
        // 9, and deleting the row removes them, as long as foreign_keys is on (see onOpen).
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contactx_acp_meta_data` (`needSync` INTEGER NOT NULL DEFAULT 1, `ts` INTEGER NOT NULL DEFAULT 0, `isDirty` INTEGER NOT NULL DEFAULT 0, `acp_contactId` INTEGER NOT NULL DEFAULT 0, `acp_lookupKey` TEXT NOT NULL, PRIMARY KEY(`acp_contactId`))");
        // Keyed by (msisdn, acpContactId), so one number may belong to several device contacts.
        // The foreign key rejects an insert whose acpContactId is not yet in
        // contactx_acp_meta_data, so metadata rows have to be written before their phones.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contactx_acp_phone` (`msisdn` TEXT NOT NULL, `acpContactId` INTEGER NOT NULL, `isPrimary` INTEGER NOT NULL, `number` TEXT NOT NULL, `type` INTEGER NOT NULL, `rawDataVersion` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, PRIMARY KEY(`msisdn`, `acpContactId`), FOREIGN KEY(`acpContactId`) REFERENCES `contactx_acp_meta_data`(`acp_contactId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Non-unique because the same msisdn can occur under several acpContactId values; lets
        // lookups by number avoid a table scan.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_contactx_acp_phone_msisdn` ON `contactx_acp_phone` (`msisdn`)");
        // Indexes the child side of the foreign key, so cascading updates and deletes from
        // contactx_acp_meta_data find matching phones without scanning; SQLite does not create
        // such an index by itself.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_contactx_acp_phone_acpContactId` ON `contactx_acp_phone` (`acpContactId`)");
        // acpContactId alone is the key, so each device contact has at most one name row, which
        // cascades from its metadata row; the three name columns are NOT NULL with a default of
        // empty text, so a partial insert still stores non-null values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contactx_acp_names` (`acpContactId` INTEGER NOT NULL, `rawId` INTEGER NOT NULL, `version` INTEGER NOT NULL, `displayName` TEXT NOT NULL DEFAULT '', `givenName` TEXT NOT NULL DEFAULT '', `lastName` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`acpContactId`), FOREIGN KEY(`acpContactId`) REFERENCES `contactx_acp_meta_data`(`acp_contactId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // At most one avatar row per device contact, cascading from metadata like the name row;
        // both URI columns may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contactx_acp_avatars` (`acpContactId` INTEGER NOT NULL, `photoThumbUri` TEXT, `photoUri` TEXT, PRIMARY KEY(`acpContactId`), FOREIGN KEY(`acpContactId`) REFERENCES `contactx_acp_meta_data`(`acp_contactId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Parent for all contactx_srv_* tables, keyed by the text srvContactId. hindex and
        // isImplicit default to 0, and hindex gets the index created next so filters and ordering
        // on it can use an index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contactx_srv_meta_data` (`srvContactId` TEXT NOT NULL DEFAULT '', `hindex` INTEGER NOT NULL DEFAULT 0, `isImplicit` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`srvContactId`))");
        // Non-unique, since many server contacts may share the same hindex value.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_contactx_srv_meta_data_hindex` ON `contactx_srv_meta_data` (`hindex`)");
        // Numbers per server contact, keyed by (srvContactId, msisdn) and cascading from
        // contactx_srv_meta_data; isTorronor and isChatBot default to 0, so an insert that names
        // only the key columns stores both flags as 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contactx_srv_phone` (`srvContactId` TEXT NOT NULL, `msisdn` TEXT NOT NULL, `isTorronor` INTEGER NOT NULL DEFAULT 0, `isChatBot` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`srvContactId`, `msisdn`), FOREIGN KEY(`srvContactId`) REFERENCES `contactx_srv_meta_data`(`srvContactId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Indexes the isTorronor flag on its own, so queries selecting numbers by that flag avoid
        // scanning the whole table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_contactx_srv_phone_isTorronor` ON `contactx_srv_phone` (`isTorronor`)");
        // One name row per server contact, keyed by srvContactId alone and cascading from the
        // metadata row; username, firstName and lastName are NOT NULL with empty-text defaults.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contactx_srv_name` (`srvContactId` TEXT NOT NULL, `username` TEXT NOT NULL DEFAULT '', `firstName` TEXT NOT NULL DEFAULT '', `lastName` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`srvContactId`), FOREIGN KEY(`srvContactId`) REFERENCES `contactx_srv_meta_data`(`srvContactId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // One avatar row per server contact; avatarId is required, while both URIs declare DEFAULT
        // NULL, which the validation below expects as the text NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contactx_srv_avatar` (`srvContactId` TEXT NOT NULL, `avatarId` INTEGER NOT NULL, `avatarUri` TEXT DEFAULT NULL, `avatarThumbUri` TEXT DEFAULT NULL, PRIMARY KEY(`srvContactId`), FOREIGN KEY(`srvContactId`) REFERENCES `contactx_srv_meta_data`(`srvContactId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // One organization row per server contact, cascading like the other srv tables; company,
        // department and position are NOT NULL with empty-text defaults.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contactx_srv_org` (`srvContactId` TEXT NOT NULL, `company` TEXT NOT NULL DEFAULT '', `department` TEXT NOT NULL DEFAULT '', `position` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`srvContactId`), FOREIGN KEY(`srvContactId`) REFERENCES `contactx_srv_meta_data`(`srvContactId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // srvContactId alone is the key, so a server contact stores one email; a second insert for
        // the same contact meets the key constraint and the DAO's conflict strategy decides the
        // outcome.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contactx_srv_email` (`srvContactId` TEXT NOT NULL, `email` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`srvContactId`), FOREIGN KEY(`srvContactId`) REFERENCES `contactx_srv_meta_data`(`srvContactId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // The number is the whole row and the key, so the table acts as a set: inserting the same
        // msisdn twice collides with the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contactx_black_list` (`msisdn` TEXT NOT NULL, PRIMARY KEY(`msisdn`))");
        // Keyed by (action, msisdn): one pending entry per action and number, so the same number
        // can be queued for different actions at once. acpContactId, isImplicit and enqueued
        // default to 0, and the three contact name columns default to empty text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contactx_remote_sync_queue` (`action` INTEGER NOT NULL, `msisdn` TEXT NOT NULL, `msisdnFormatted` TEXT, `acpContactId` INTEGER NOT NULL DEFAULT 0, `isImplicit` INTEGER NOT NULL DEFAULT 0, `enqueued` INTEGER NOT NULL DEFAULT 0, `contact_display_name` TEXT NOT NULL DEFAULT '', `contact_first_name` TEXT NOT NULL DEFAULT '', `contact_last_name` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`action`, `msisdn`))");
        // Keyed by (msisdn, acpContactId, srvContactId), so one number can appear once per pairing
        // of device and server contact. Every column is NOT NULL with a default, so a row written
        // without a device contact stores acpContactId as 0 rather than NULL and still takes part
        // in the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contactx_dcache` (`msisdn` TEXT NOT NULL DEFAULT '', `msisdnFormatted` TEXT NOT NULL DEFAULT '', `displayName` TEXT NOT NULL DEFAULT '', `acpDisplayName` TEXT NOT NULL DEFAULT '', `srvDisplayName` TEXT NOT NULL DEFAULT '', `avatarUri` TEXT NOT NULL DEFAULT '', `avatarThumbUri` TEXT NOT NULL DEFAULT '', `acpAvatarUri` TEXT NOT NULL DEFAULT '', `acpAvatarThumbUri` TEXT NOT NULL DEFAULT '', `srvAvatarUri` TEXT NOT NULL DEFAULT '', `srvAvatarThumbUri` TEXT NOT NULL DEFAULT '', `isImplicit` INTEGER NOT NULL DEFAULT 0, `isBlocked` INTEGER NOT NULL DEFAULT 0, `isTorronor` INTEGER NOT NULL DEFAULT 0, `isChatBot` INTEGER NOT NULL DEFAULT 0, `isPrimary` INTEGER NOT NULL DEFAULT 0, `acpContactId` INTEGER NOT NULL DEFAULT 0, `srvContactId` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`msisdn`, `acpContactId`, `srvContactId`))");
        // Although msisdn leads the primary key, this separate non-unique index on msisdn is also
        // checked by onValidateSchema and has to exist.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_contactx_dcache_msisdn` ON `contactx_dcache` (`msisdn`)");
        // acpContactId is only the second key column, so lookups by it alone cannot use the
        // primary key and rely on this index.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_contactx_dcache_acpContactId` ON `contactx_dcache` (`acpContactId`)");
        // Extra data rows for ContactsItem, keyed by all of contactId, sourceId, dataType and
        // data1. The foreign key cascades, so deleting a contact removes its extras and changing
        // its id rewrites theirs. data2 and data3 sit outside the key, so two rows differing only
        // in data2 collide.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContactsExtraItems` (`contactId` INTEGER NOT NULL, `sourceId` TEXT NOT NULL, `dataType` TEXT NOT NULL, `data1` TEXT NOT NULL, `data2` TEXT, `data3` TEXT, PRIMARY KEY(`contactId`, `sourceId`, `dataType`, `data1`), FOREIGN KEY(`contactId`) REFERENCES `ContactsItem`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Serves lookups filtered by contact and source together; non-unique because dataType and
        // data1 further distinguish rows.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ContactsExtraItems_contactId_sourceId` ON `ContactsExtraItems` (`contactId`, `sourceId`)");
        // Indexes the foreign-key column so cascades from ContactsItem locate extras directly.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ContactsExtraItems_contactId` ON `ContactsExtraItems` (`contactId`)");
        // id is INTEGER PRIMARY KEY without AUTOINCREMENT, so it aliases rowid and a deleted id
        // may be assigned again; every column except userName is required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SessionInfo` (`id` INTEGER NOT NULL, `msisdn` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `userName` TEXT, `avatarId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by (scope, id, name): one value per name inside each scope and id. optionalId is
        // outside the key, so it cannot tell two settings apart.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SettingsItemEntity` (`scope` TEXT NOT NULL, `id` INTEGER NOT NULL, `optionalId` TEXT, `name` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`scope`, `id`, `name`))");
        // One integer value per (scope, id) pair; all three columns are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HIndexItemEntity` (`scope` TEXT NOT NULL, `id` INTEGER NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`scope`, `id`))");
        // localId is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL; it still aliases rowid,
        // so inserting NULL assigns the next id, and validation expects notNull false for it. That
        // rowid is the docid used by MessageFts. The calrec_-prefixed columns repeat CalRecord's
        // column names but are all nullable here, even where CalRecord requires values such as
        // eventStart.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT, `chatId` INTEGER NOT NULL, `messageIndex` INTEGER, `replaceHindex` INTEGER NOT NULL, `messageIdForSorting` INTEGER, `smscMessageId` INTEGER, `serviceMessageId` INTEGER, `senderUserMsisdn` TEXT NOT NULL, `recipientUserMsisdn` TEXT, `isIncoming` INTEGER, `channel` TEXT, `status` TEXT, `statusCode` INTEGER, `existence` TEXT, `body` TEXT, `fileType` TEXT, `fileId` INTEGER, `fileName` TEXT, `fileSize` INTEGER, `fileUri` TEXT, `fileLocalPath` TEXT, `filePreviewId` INTEGER, `filePreviewUri` TEXT, `filePreviewLocalPath` TEXT, `fileUploadStatus` TEXT NOT NULL, `fileDownloadStatus` TEXT NOT NULL, `postUnixTimestampInMs` INTEGER, `sentUnixTimestampInMs` INTEGER, `deliveredUnixTimestampInMs` INTEGER, `readUnixTimestampInMs` INTEGER, `replaceUnixTimestampInMs` INTEGER, `prevMessageId` INTEGER, `nextMessageId` INTEGER, `firstBySameUser` INTEGER NOT NULL, `lastBySameUser` INTEGER NOT NULL, `firstInDay` INTEGER NOT NULL, `firstInUnread` INTEGER NOT NULL, `bodyView` TEXT, `quotedChatId` INTEGER, `quotedMessageId` INTEGER, `quotedSmscMessageId` INTEGER, `quotedText` TEXT, `isForwardedMessage` INTEGER NOT NULL, `forwardedSenderMsisdn` TEXT, `forwardedChatId` INTEGER, `forwardedMessageId` INTEGER, `forwardedSmscMessageId` INTEGER, `domainMentionsScope` TEXT NOT NULL, `isVisible` INTEGER NOT NULL, `showAvatar` INTEGER NOT NULL, `calrec_id` INTEGER, `calrec_chatId` INTEGER, `calrec_messageId` INTEGER, `calrec_calId` INTEGER, `calrec_eventStart` INTEGER, `calrec_eventEnd` INTEGER, `calrec_eventRemind` INTEGER, `calrec_eventTitle` TEXT, `calrec_eventPlace` TEXT, `calrec_eventDescription` TEXT, `calrec_needSync` INTEGER, `calrec_eventUrl` TEXT, `calrec_eventRRule` TEXT, `calrec_eventParentCalId` INTEGER, `calrec_eventExDates` TEXT, `calrec_eventRecurrence` INTEGER, `calrec_eventLastModified` INTEGER)");
        // Unique over (chatId, messageIndex): a given messageIndex occurs once per chat, but
        // SQLite treats NULLs as distinct, so any number of messages without a messageIndex may
        // share a chat. This unique index is also what lets MessageReport's foreign key use these
        // two columns as its parent key.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Message_chatId_messageIndex` ON `Message` (`chatId`, `messageIndex`)");
        // Non-unique per-chat index on messageIdForSorting, so ordering or ranging a chat's
        // messages by that column can use an index.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Message_chatId_messageIdForSorting` ON `Message` (`chatId`, `messageIdForSorting`)");
        // One queue entry per message, since messageLocalId is the key; there is no foreign key to
        // Message, so deleting a message does not remove its queue row by itself.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QueuedMessage` (`messageLocalId` INTEGER NOT NULL, `chatId` INTEGER NOT NULL, `chatType` TEXT NOT NULL, `status` TEXT NOT NULL, `requestId` INTEGER NOT NULL, `retryCounter` INTEGER NOT NULL, PRIMARY KEY(`messageLocalId`))");
        // Keyed by a caller-supplied id; all four columns are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationItem` (`id` INTEGER NOT NULL, `msisdn` TEXT NOT NULL, `type` TEXT NOT NULL, `counterUnread` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // External-content FTS4 table: content=`Message` means the index keeps no copy of body or
        // fileName and reads them from Message by rowid, so it stays current only through the four
        // triggers below. tokenize=unicode61 splits words by Unicode rules and folds case, so
        // non-ASCII text is searchable.
        _db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `MessageFts` USING FTS4(`body` TEXT, `fileName` TEXT, tokenize=unicode61, content=`Message`)");
        // Runs before the Message row changes, so the FTS delete can still read the old body and
        // fileName it must take out of the index; removed any later, the old terms would stay
        // indexed.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_MessageFts_BEFORE_UPDATE BEFORE UPDATE ON `Message` BEGIN DELETE FROM `MessageFts` WHERE `docid`=OLD.`rowid`; END");
        // Same reason on delete: the index entry is removed while the row and its old text still
        // exist in Message.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_MessageFts_BEFORE_DELETE BEFORE DELETE ON `Message` BEGIN DELETE FROM `MessageFts` WHERE `docid`=OLD.`rowid`; END");
        // Re-indexes the row with its new values under the same docid; with the BEFORE UPDATE
        // trigger, editing a message's body replaces its old terms with the new ones.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_MessageFts_AFTER_UPDATE AFTER UPDATE ON `Message` BEGIN INSERT INTO `MessageFts`(`docid`, `body`, `fileName`) VALUES (NEW.`rowid`, NEW.`body`, NEW.`fileName`); END");
        // Indexes each new message under its rowid, which is its localId, so FTS hits map straight
        // back to Message rows.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_MessageFts_AFTER_INSERT AFTER INSERT ON `Message` BEGIN INSERT INTO `MessageFts`(`docid`, `body`, `fileName`) VALUES (NEW.`rowid`, NEW.`body`, NEW.`fileName`); END");
        // Per-recipient status keyed by (chatId, messageId, msisdn). The composite foreign key
        // points at Message(chatId, messageIndex), not at localId, so a report can only be stored
        // for a message that already has that messageIndex; changing a message's messageIndex
        // cascades into its reports and deleting the message removes them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MessageReport` (`chatId` INTEGER NOT NULL, `messageId` INTEGER NOT NULL, `msisdn` TEXT NOT NULL, `status` TEXT NOT NULL, `statusUnixTimestampInMs` INTEGER NOT NULL, PRIMARY KEY(`chatId`, `messageId`, `msisdn`), FOREIGN KEY(`chatId`, `messageId`) REFERENCES `Message`(`chatId`, `messageIndex`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // id is AUTOINCREMENT and nullable like Message.localId, so inserting NULL assigns the
        // next id. messageId and calId are plain nullable columns with no foreign keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CalRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `chatId` INTEGER NOT NULL, `messageId` INTEGER, `calId` INTEGER, `eventStart` INTEGER NOT NULL, `eventEnd` INTEGER NOT NULL, `eventRemind` INTEGER NOT NULL, `eventTitle` TEXT NOT NULL, `eventPlace` TEXT, `eventDescription` TEXT, `needSync` INTEGER NOT NULL, `eventUrl` TEXT, `eventRRule` TEXT, `eventParentCalId` INTEGER, `eventExDates` TEXT, `eventRecurrence` INTEGER, `eventLastModified` INTEGER)");
        // id is AUTOINCREMENT and declared NOT NULL. `order` is an SQL keyword, which is why it is
        // quoted with backticks; raw queries naming that column must quote it the same way.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Promos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteId` INTEGER NOT NULL, `language` INTEGER NOT NULL, `banner` INTEGER NOT NULL, `news` INTEGER NOT NULL, `promo` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `date` INTEGER NOT NULL, `order` INTEGER NOT NULL, `redirectUrl` TEXT NOT NULL)");
        // room_master_table holds the schema identity that RoomOpenHelper reads each time it opens
        // the file; a mismatch with the expected identity makes the open fail instead of running
        // against a different schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row at the fixed id, so re-running creation
        // overwrites the row instead of duplicating it; the stored value must equal the first
        // identity string passed to RoomOpenHelper at the end of this delegate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fbf63549b5d3da89a4465b368c4cc822')");
      }

      // Runs when RoomOpenHelper rebuilds the file destructively: drops the same 29 tables that
      // createAllTables builds, then notifies callbacks; RoomOpenHelper calls createAllTables
      // afterwards. Dropping Message also drops its four FTS triggers, because SQLite removes a
      // table's triggers with it.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `CallLogEntry`");
        _db.execSQL("DROP TABLE IF EXISTS `ChatInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `ChatSyncIndices`");
        _db.execSQL("DROP TABLE IF EXISTS `ContactsItem`");
        _db.execSQL("DROP TABLE IF EXISTS `PhonesItem`");
        _db.execSQL("DROP TABLE IF EXISTS `contactx_acp_meta_data`");
        _db.execSQL("DROP TABLE IF EXISTS `contactx_acp_phone`");
        _db.execSQL("DROP TABLE IF EXISTS `contactx_acp_names`");
        _db.execSQL("DROP TABLE IF EXISTS `contactx_acp_avatars`");
        _db.execSQL("DROP TABLE IF EXISTS `contactx_srv_meta_data`");
        _db.execSQL("DROP TABLE IF EXISTS `contactx_srv_phone`");
        _db.execSQL("DROP TABLE IF EXISTS `contactx_srv_name`");
        _db.execSQL("DROP TABLE IF EXISTS `contactx_srv_avatar`");
        _db.execSQL("DROP TABLE IF EXISTS `contactx_srv_org`");
        _db.execSQL("DROP TABLE IF EXISTS `contactx_srv_email`");
        _db.execSQL("DROP TABLE IF EXISTS `contactx_black_list`");
        _db.execSQL("DROP TABLE IF EXISTS `contactx_remote_sync_queue`");
        _db.execSQL("DROP TABLE IF EXISTS `contactx_dcache`");
        _db.execSQL("DROP TABLE IF EXISTS `ContactsExtraItems`");
        _db.execSQL("DROP TABLE IF EXISTS `SessionInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `SettingsItemEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `HIndexItemEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `Message`");
        _db.execSQL("DROP TABLE IF EXISTS `QueuedMessage`");
        _db.execSQL("DROP TABLE IF EXISTS `NotificationItem`");
        _db.execSQL("DROP TABLE IF EXISTS `MessageFts`");
        _db.execSQL("DROP TABLE IF EXISTS `MessageReport`");
        _db.execSQL("DROP TABLE IF EXISTS `CalRecord`");
        _db.execSQL("DROP TABLE IF EXISTS `Promos`");
        // mCallbacks is null when the builder registered no callbacks, so each notification loop
        // is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks are told only after every table is gone, so they see an empty schema.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once after createAllTables on a new file and only forwards to registered callbacks,
      // which therefore find every table already present.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time the helper opens the file, after any create or migration step has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Starts the invalidation tracker built in createInvalidationTracker on this connection,
        // so writes through the DAOs reach observers.
        internalInitInvalidationTracker(_db);
        // Callbacks run last, so they already work with foreign keys enforced and the tracker
        // running.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // DBUtil.dropFtsSyncTriggers removes the MessageFts sync triggers before migrations run, so
      // a migration that copies or rebuilds Message does not fire them part-way through.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Re-creates the four triggers with the same text as createAllTables once migrations finish;
      // if only one of the two copies is edited, new and upgraded databases keep MessageFts in
      // sync differently.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_MessageFts_BEFORE_UPDATE BEFORE UPDATE ON `Message` BEGIN DELETE FROM `MessageFts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_MessageFts_BEFORE_DELETE BEFORE DELETE ON `Message` BEGIN DELETE FROM `MessageFts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_MessageFts_AFTER_UPDATE AFTER UPDATE ON `Message` BEGIN INSERT INTO `MessageFts`(`docid`, `body`, `fileName`) VALUES (NEW.`rowid`, NEW.`body`, NEW.`fileName`); END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_MessageFts_AFTER_INSERT AFTER INSERT ON `Message` BEGIN INSERT INTO `MessageFts`(`docid`, `body`, `fileName`) VALUES (NEW.`rowid`, NEW.`body`, NEW.`fileName`); END");
      }

      // Rebuilds the expected shape of each table from constants and compares it with what the
      // file holds; the first mismatch returns an invalid result carrying both descriptions, and
      // later tables are not checked. RoomOpenHelper turns an invalid result into an exception, so
      // a migration that forgets a column, default, index or foreign key stops the open.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, declared type, notNull, primary-key position (0 outside the
        // key, 1 and up in key order) and the default as SQL text. For example callId is TEXT, NOT
        // NULL, position 1, since it alone forms PRIMARY KEY(callId). The map size is only an
        // initial capacity.
        final HashMap<String, TableInfo.Column> _columnsCallLogEntry = new HashMap<String, TableInfo.Column>(11);
        _columnsCallLogEntry.put("callId", new TableInfo.Column("callId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallLogEntry.put("msisdn", new TableInfo.Column("msisdn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallLogEntry.put("calleeTitle", new TableInfo.Column("calleeTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallLogEntry.put("contactId", new TableInfo.Column("contactId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallLogEntry.put("avatarUri", new TableInfo.Column("avatarUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallLogEntry.put("startTimestamp", new TableInfo.Column("startTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallLogEntry.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallLogEntry.put("channel", new TableInfo.Column("channel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallLogEntry.put("direction", new TableInfo.Column("direction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallLogEntry.put("missedCall", new TableInfo.Column("missedCall", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallLogEntry.put("mediaType", new TableInfo.Column("mediaType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the file must have none for this table: an index
        // added by a migration would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCallLogEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCallLogEntry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCallLogEntry = new TableInfo("CallLogEntry", _columnsCallLogEntry, _foreignKeysCallLogEntry, _indicesCallLogEntry);
        final TableInfo _existingCallLogEntry = TableInfo.read(_db, "CallLogEntry");
        // A missing table reads as an empty description and also fails this comparison.
        if (! _infoCallLogEntry.equals(_existingCallLogEntry)) {
          // The message names the table and entity class, then prints the expected and found
          // descriptions so a failing migration can be diffed against the entity.
          return new RoomOpenHelper.ValidationResult(false, "CallLogEntry(ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.CallLogEntry).\n"
                  + " Expected:\n" + _infoCallLogEntry + "\n"
                  + " Found:\n" + _existingCallLogEntry);
        }
        // Defaults must match as SQL text: isPinned expects "0", latestMessageLocalId expects
        // "-1", and lastMessagemessageStatus expects the quoted literal 'unknown', exactly as
        // createAllTables declares them.
        final HashMap<String, TableInfo.Column> _columnsChatInfo = new HashMap<String, TableInfo.Column>(40);
        _columnsChatInfo.put("chatId", new TableInfo.Column("chatId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInfo.put("chatType", new TableInfo.Column("chatType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInfo.put("chatTitle", new TableInfo.Column("chatTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInfo.put("chatDescription", new TableInfo.Column("chatDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInfo.put("ownerMsisdn", new TableInfo.Column("ownerMsisdn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInfo.put("administratorsMsisdn", new TableInfo.Column("administratorsMsisdn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInfo.put("historyIndex", new TableInfo.Column("historyIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInfo.put("readHindex", new TableInfo.Column("readHindex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInfo.put("deletedHindex", new TableInfo.Column("deletedHindex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInfo.put("finalHindex", new TableInfo.Column("finalHindex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInfo.put("replaceHindex", new TableInfo.Column("replaceHindex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInfo.put("msgLastIndex", new TableInfo.Column("msgLastIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected default is the SQL text NULL, matching the explicit DEFAULT NULL clause in
        // createAllTables; a migration that adds this column has to declare that same clause for
        // the comparison to match.
        _columnsChatInfo.put("msgFirstUnreadIndex", new TableInfo.Column("msgFirstUnreadIndex", "INTEGER", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInfo.put("msgStartIndex", new TableInfo.Column("msgStartIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInfo.put("lastCompletelyVisibleLocalId", new TableInfo.Column("lastCompletelyVisibleLocalId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInfo.put("unreadMessagesCount", new TableInfo.Column("unreadMessagesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInfo.put("isLeaved", new TableInfo.Column("isLeaved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInfo.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInfo.put("isPinned", new TableInfo.Column("isPinned", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInfo.put("participantsMsisdn", new TableInfo.Column("participantsMsisdn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInfo.put("participantsCount", new TableInfo.Column("participantsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInfo.put("avatarUri", new TableInfo.Column("avatarUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInfo.put("backendAvatarId", new TableInfo.Column("backendAvatarId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInfo.put("isChatBot", new TableInfo.Column("isChatBot", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInfo.put("chatBotType", new TableInfo.Column("chatBotType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInfo.put("chatBotInfo", new TableInfo.Column("chatBotInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInfo.put("isSortTimestampApproximated", new TableInfo.Column("isSortTimestampApproximated", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInfo.put("sortTimestamp", new TableInfo.Column("sortTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInfo.put("lastTypingText", new TableInfo.Column("lastTypingText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInfo.put("lastQuotedMessageId", new TableInfo.Column("lastQuotedMessageId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInfo.put("lastEditMessageId", new TableInfo.Column("lastEditMessageId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInfo.put("calendarUrl", new TableInfo.Column("calendarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Mirrors DEFAULT -1 from the CREATE statement; the default is compared as the text "-1",
        // not as a number.
        _columnsChatInfo.put("latestMessageLocalId", new TableInfo.Column("latestMessageLocalId", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInfo.put("isVisible", new TableInfo.Column("isVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInfo.put("lastMessageisIncoming", new TableInfo.Column("lastMessageisIncoming", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInfo.put("lastMessagebody", new TableInfo.Column("lastMessagebody", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInfo.put("lastMessagefileType", new TableInfo.Column("lastMessagefileType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInfo.put("lastMessagedeliveredDate", new TableInfo.Column("lastMessagedeliveredDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInfo.put("lastMessageexistence", new TableInfo.Column("lastMessageexistence", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInfo.put("lastMessagemessageStatus", new TableInfo.Column("lastMessagemessageStatus", "TEXT", false, 0, "'unknown'", TableInfo.CREATED_FROM_ENTITY));
        // ChatInfo expects no foreign keys and no indices, so adding either through a migration
        // fails validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatInfo = new TableInfo("ChatInfo", _columnsChatInfo, _foreignKeysChatInfo, _indicesChatInfo);
        final TableInfo _existingChatInfo = TableInfo.read(_db, "ChatInfo");
        if (! _infoChatInfo.equals(_existingChatInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "ChatInfo(ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo).\n"
                  + " Expected:\n" + _infoChatInfo + "\n"
                  + " Found:\n" + _existingChatInfo);
        }
        // Every counter except chatId and firstUnreadMessageIndex expects the default "0"; chatId
        // is key position 1 with no default.
        final HashMap<String, TableInfo.Column> _columnsChatSyncIndices = new HashMap<String, TableInfo.Column>(9);
        _columnsChatSyncIndices.put("chatId", new TableInfo.Column("chatId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSyncIndices.put("historyIndex", new TableInfo.Column("historyIndex", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSyncIndices.put("readHindex", new TableInfo.Column("readHindex", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSyncIndices.put("deletedHindex", new TableInfo.Column("deletedHindex", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSyncIndices.put("finalHindex", new TableInfo.Column("finalHindex", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSyncIndices.put("replaceHindex", new TableInfo.Column("replaceHindex", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSyncIndices.put("msgLastIndex", new TableInfo.Column("msgLastIndex", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSyncIndices.put("msgStartIndex", new TableInfo.Column("msgStartIndex", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSyncIndices.put("firstUnreadMessageIndex", new TableInfo.Column("firstUnreadMessageIndex", "INTEGER", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatSyncIndices = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatSyncIndices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatSyncIndices = new TableInfo("ChatSyncIndices", _columnsChatSyncIndices, _foreignKeysChatSyncIndices, _indicesChatSyncIndices);
        final TableInfo _existingChatSyncIndices = TableInfo.read(_db, "ChatSyncIndices");
        if (! _infoChatSyncIndices.equals(_existingChatSyncIndices)) {
          return new RoomOpenHelper.ValidationResult(false, "ChatSyncIndices(ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatSyncIndices).\n"
                  + " Expected:\n" + _infoChatSyncIndices + "\n"
                  + " Found:\n" + _existingChatSyncIndices);
        }
        // id expects notNull true with key position 1 because the CREATE statement declares it NOT
        // NULL; compare Message.localId, declared without NOT NULL and so expected as notNull
        // false.
        final HashMap<String, TableInfo.Column> _columnsContactsItem = new HashMap<String, TableInfo.Column>(18);
        _columnsContactsItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactsItem.put("hInd", new TableInfo.Column("hInd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactsItem.put("msisdn", new TableInfo.Column("msisdn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactsItem.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactsItem.put("isChatBot", new TableInfo.Column("isChatBot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactsItem.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactsItem.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactsItem.put("backendAvatarId", new TableInfo.Column("backendAvatarId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactsItem.put("actualAvatarUri", new TableInfo.Column("actualAvatarUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactsItem.put("isTorronorUser", new TableInfo.Column("isTorronorUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactsItem.put("isBlackListed", new TableInfo.Column("isBlackListed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactsItem.put("acpContactId", new TableInfo.Column("acpContactId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactsItem.put("acpVersion", new TableInfo.Column("acpVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactsItem.put("acpLastUpdateTs", new TableInfo.Column("acpLastUpdateTs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactsItem.put("acpLookupKey", new TableInfo.Column("acpLookupKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactsItem.put("acpPhotoUri", new TableInfo.Column("acpPhotoUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactsItem.put("acpPhotoThumbUri", new TableInfo.Column("acpPhotoThumbUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactsItem.put("implicit", new TableInfo.Column("implicit", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactsItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactsItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactsItem = new TableInfo("ContactsItem", _columnsContactsItem, _foreignKeysContactsItem, _indicesContactsItem);
        final TableInfo _existingContactsItem = TableInfo.read(_db, "ContactsItem");
        if (! _infoContactsItem.equals(_existingContactsItem)) {
          return new RoomOpenHelper.ValidationResult(false, "ContactsItem(ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem).\n"
                  + " Expected:\n" + _infoContactsItem + "\n"
                  + " Found:\n" + _existingContactsItem);
        }
        // Key positions follow the PRIMARY KEY clause: contactId is 1 and msisdn is 2, so swapping
        // their order in a migration changes both positions and fails validation.
        final HashMap<String, TableInfo.Column> _columnsPhonesItem = new HashMap<String, TableInfo.Column>(10);
        _columnsPhonesItem.put("contactId", new TableInfo.Column("contactId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhonesItem.put("msisdn", new TableInfo.Column("msisdn", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhonesItem.put("originalMsisdn", new TableInfo.Column("originalMsisdn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhonesItem.put("isPrimary", new TableInfo.Column("isPrimary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhonesItem.put("isTorronorUser", new TableInfo.Column("isTorronorUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhonesItem.put("isBlackListed", new TableInfo.Column("isBlackListed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhonesItem.put("acpType", new TableInfo.Column("acpType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhonesItem.put("isDirty", new TableInfo.Column("isDirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhonesItem.put("toDelete", new TableInfo.Column("toDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhonesItem.put("implicit", new TableInfo.Column("implicit", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhonesItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhonesItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhonesItem = new TableInfo("PhonesItem", _columnsPhonesItem, _foreignKeysPhonesItem, _indicesPhonesItem);
        final TableInfo _existingPhonesItem = TableInfo.read(_db, "PhonesItem");
        if (! _infoPhonesItem.equals(_existingPhonesItem)) {
          return new RoomOpenHelper.ValidationResult(false, "PhonesItem(ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.PhonesItem).\n"
                  + " Expected:\n" + _infoPhonesItem + "\n"
                  + " Found:\n" + _existingPhonesItem);
        }
        // acp_contactId is key position 1 with default "0", and needSync expects default "1",
        // matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsContactxAcpMetaData = new HashMap<String, TableInfo.Column>(5);
        _columnsContactxAcpMetaData.put("needSync", new TableInfo.Column("needSync", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxAcpMetaData.put("ts", new TableInfo.Column("ts", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxAcpMetaData.put("isDirty", new TableInfo.Column("isDirty", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxAcpMetaData.put("acp_contactId", new TableInfo.Column("acp_contactId", "INTEGER", true, 1, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxAcpMetaData.put("acp_lookupKey", new TableInfo.Column("acp_lookupKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactxAcpMetaData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactxAcpMetaData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactxAcpMetaData = new TableInfo("contactx_acp_meta_data", _columnsContactxAcpMetaData, _foreignKeysContactxAcpMetaData, _indicesContactxAcpMetaData);
        final TableInfo _existingContactxAcpMetaData = TableInfo.read(_db, "contactx_acp_meta_data");
        if (! _infoContactxAcpMetaData.equals(_existingContactxAcpMetaData)) {
          return new RoomOpenHelper.ValidationResult(false, "contactx_acp_meta_data(ru.mivitra.android.torronor.domain.feature.contactx.db.acp.metadata.entity.AcpMetaData).\n"
                  + " Expected:\n" + _infoContactxAcpMetaData + "\n"
                  + " Found:\n" + _existingContactxAcpMetaData);
        }
        // msisdn is key position 1 and acpContactId position 2, mirroring PRIMARY KEY(msisdn,
        // acpContactId).
        final HashMap<String, TableInfo.Column> _columnsContactxAcpPhone = new HashMap<String, TableInfo.Column>(7);
        _columnsContactxAcpPhone.put("msisdn", new TableInfo.Column("msisdn", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxAcpPhone.put("acpContactId", new TableInfo.Column("acpContactId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxAcpPhone.put("isPrimary", new TableInfo.Column("isPrimary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxAcpPhone.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxAcpPhone.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxAcpPhone.put("rawDataVersion", new TableInfo.Column("rawDataVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxAcpPhone.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactxAcpPhone = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are parent table, ON DELETE action, ON UPDATE action, child columns
        // and parent columns; a migration that drops either CASCADE action fails this check.
        _foreignKeysContactxAcpPhone.add(new TableInfo.ForeignKey("contactx_acp_meta_data", "CASCADE", "CASCADE", Arrays.asList("acpContactId"), Arrays.asList("acp_contactId")));
        final HashSet<TableInfo.Index> _indicesContactxAcpPhone = new HashSet<TableInfo.Index>(2);
        // Index arguments are name, unique flag, columns and sort orders; both indices here are
        // non-unique single-column ascending.
        _indicesContactxAcpPhone.add(new TableInfo.Index("index_contactx_acp_phone_msisdn", false, Arrays.asList("msisdn"), Arrays.asList("ASC")));
        _indicesContactxAcpPhone.add(new TableInfo.Index("index_contactx_acp_phone_acpContactId", false, Arrays.asList("acpContactId"), Arrays.asList("ASC")));
        final TableInfo _infoContactxAcpPhone = new TableInfo("contactx_acp_phone", _columnsContactxAcpPhone, _foreignKeysContactxAcpPhone, _indicesContactxAcpPhone);
        final TableInfo _existingContactxAcpPhone = TableInfo.read(_db, "contactx_acp_phone");
        if (! _infoContactxAcpPhone.equals(_existingContactxAcpPhone)) {
          return new RoomOpenHelper.ValidationResult(false, "contactx_acp_phone(ru.mivitra.android.torronor.domain.feature.contactx.db.acp.phone.entity.AcpPhone).\n"
                  + " Expected:\n" + _infoContactxAcpPhone + "\n"
                  + " Found:\n" + _existingContactxAcpPhone);
        }
        // acpContactId is the sole key column; the three text columns expect the default written
        // as two single quotes, the SQL form of empty text.
        final HashMap<String, TableInfo.Column> _columnsContactxAcpNames = new HashMap<String, TableInfo.Column>(6);
        _columnsContactxAcpNames.put("acpContactId", new TableInfo.Column("acpContactId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxAcpNames.put("rawId", new TableInfo.Column("rawId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxAcpNames.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxAcpNames.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxAcpNames.put("givenName", new TableInfo.Column("givenName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxAcpNames.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactxAcpNames = new HashSet<TableInfo.ForeignKey>(1);
        // Same cascading reference to contactx_acp_meta_data as the phone table, now from the
        // names table.
        _foreignKeysContactxAcpNames.add(new TableInfo.ForeignKey("contactx_acp_meta_data", "CASCADE", "CASCADE", Arrays.asList("acpContactId"), Arrays.asList("acp_contactId")));
        final HashSet<TableInfo.Index> _indicesContactxAcpNames = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactxAcpNames = new TableInfo("contactx_acp_names", _columnsContactxAcpNames, _foreignKeysContactxAcpNames, _indicesContactxAcpNames);
        final TableInfo _existingContactxAcpNames = TableInfo.read(_db, "contactx_acp_names");
        if (! _infoContactxAcpNames.equals(_existingContactxAcpNames)) {
          return new RoomOpenHelper.ValidationResult(false, "contactx_acp_names(ru.mivitra.android.torronor.domain.feature.contactx.db.acp.name.entity.AcpName).\n"
                  + " Expected:\n" + _infoContactxAcpNames + "\n"
                  + " Found:\n" + _existingContactxAcpNames);
        }
        // Only acpContactId is required; both photo URIs are nullable with no default.
        final HashMap<String, TableInfo.Column> _columnsContactxAcpAvatars = new HashMap<String, TableInfo.Column>(3);
        _columnsContactxAcpAvatars.put("acpContactId", new TableInfo.Column("acpContactId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxAcpAvatars.put("photoThumbUri", new TableInfo.Column("photoThumbUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxAcpAvatars.put("photoUri", new TableInfo.Column("photoUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactxAcpAvatars = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysContactxAcpAvatars.add(new TableInfo.ForeignKey("contactx_acp_meta_data", "CASCADE", "CASCADE", Arrays.asList("acpContactId"), Arrays.asList("acp_contactId")));
        final HashSet<TableInfo.Index> _indicesContactxAcpAvatars = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactxAcpAvatars = new TableInfo("contactx_acp_avatars", _columnsContactxAcpAvatars, _foreignKeysContactxAcpAvatars, _indicesContactxAcpAvatars);
        final TableInfo _existingContactxAcpAvatars = TableInfo.read(_db, "contactx_acp_avatars");
        if (! _infoContactxAcpAvatars.equals(_existingContactxAcpAvatars)) {
          return new RoomOpenHelper.ValidationResult(false, "contactx_acp_avatars(ru.mivitra.android.torronor.domain.feature.contactx.db.acp.avatar.entity.AcpAvatar).\n"
                  + " Expected:\n" + _infoContactxAcpAvatars + "\n"
                  + " Found:\n" + _existingContactxAcpAvatars);
        }
        // srvContactId is key position 1 and also carries a default, which the expected column
        // records as well.
        final HashMap<String, TableInfo.Column> _columnsContactxSrvMetaData = new HashMap<String, TableInfo.Column>(3);
        _columnsContactxSrvMetaData.put("srvContactId", new TableInfo.Column("srvContactId", "TEXT", true, 1, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxSrvMetaData.put("hindex", new TableInfo.Column("hindex", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxSrvMetaData.put("isImplicit", new TableInfo.Column("isImplicit", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactxSrvMetaData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactxSrvMetaData = new HashSet<TableInfo.Index>(1);
        // The hindex index has to be present on an upgraded file too, or validation fails here.
        _indicesContactxSrvMetaData.add(new TableInfo.Index("index_contactx_srv_meta_data_hindex", false, Arrays.asList("hindex"), Arrays.asList("ASC")));
        final TableInfo _infoContactxSrvMetaData = new TableInfo("contactx_srv_meta_data", _columnsContactxSrvMetaData, _foreignKeysContactxSrvMetaData, _indicesContactxSrvMetaData);
        final TableInfo _existingContactxSrvMetaData = TableInfo.read(_db, "contactx_srv_meta_data");
        if (! _infoContactxSrvMetaData.equals(_existingContactxSrvMetaData)) {
          return new RoomOpenHelper.ValidationResult(false, "contactx_srv_meta_data(ru.mivitra.android.torronor.domain.feature.contactx.db.srv.metadata.entity.SrvMetaData).\n"
                  + " Expected:\n" + _infoContactxSrvMetaData + "\n"
                  + " Found:\n" + _existingContactxSrvMetaData);
        }
        // Key positions are srvContactId 1 and msisdn 2; both flag columns expect default "0".
        final HashMap<String, TableInfo.Column> _columnsContactxSrvPhone = new HashMap<String, TableInfo.Column>(4);
        _columnsContactxSrvPhone.put("srvContactId", new TableInfo.Column("srvContactId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxSrvPhone.put("msisdn", new TableInfo.Column("msisdn", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxSrvPhone.put("isTorronor", new TableInfo.Column("isTorronor", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxSrvPhone.put("isChatBot", new TableInfo.Column("isChatBot", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactxSrvPhone = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysContactxSrvPhone.add(new TableInfo.ForeignKey("contactx_srv_meta_data", "CASCADE", "CASCADE", Arrays.asList("srvContactId"), Arrays.asList("srvContactId")));
        final HashSet<TableInfo.Index> _indicesContactxSrvPhone = new HashSet<TableInfo.Index>(1);
        // Expects the non-unique isTorronor index created in createAllTables.
        _indicesContactxSrvPhone.add(new TableInfo.Index("index_contactx_srv_phone_isTorronor", false, Arrays.asList("isTorronor"), Arrays.asList("ASC")));
        final TableInfo _infoContactxSrvPhone = new TableInfo("contactx_srv_phone", _columnsContactxSrvPhone, _foreignKeysContactxSrvPhone, _indicesContactxSrvPhone);
        final TableInfo _existingContactxSrvPhone = TableInfo.read(_db, "contactx_srv_phone");
        if (! _infoContactxSrvPhone.equals(_existingContactxSrvPhone)) {
          return new RoomOpenHelper.ValidationResult(false, "contactx_srv_phone(ru.mivitra.android.torronor.domain.feature.contactx.db.srv.phone.entity.SrvPhone).\n"
                  + " Expected:\n" + _infoContactxSrvPhone + "\n"
                  + " Found:\n" + _existingContactxSrvPhone);
        }
        // srvContactId alone forms the key; the three name columns expect empty-text defaults.
        final HashMap<String, TableInfo.Column> _columnsContactxSrvName = new HashMap<String, TableInfo.Column>(4);
        _columnsContactxSrvName.put("srvContactId", new TableInfo.Column("srvContactId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxSrvName.put("username", new TableInfo.Column("username", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxSrvName.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxSrvName.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactxSrvName = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysContactxSrvName.add(new TableInfo.ForeignKey("contactx_srv_meta_data", "CASCADE", "CASCADE", Arrays.asList("srvContactId"), Arrays.asList("srvContactId")));
        final HashSet<TableInfo.Index> _indicesContactxSrvName = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactxSrvName = new TableInfo("contactx_srv_name", _columnsContactxSrvName, _foreignKeysContactxSrvName, _indicesContactxSrvName);
        final TableInfo _existingContactxSrvName = TableInfo.read(_db, "contactx_srv_name");
        if (! _infoContactxSrvName.equals(_existingContactxSrvName)) {
          return new RoomOpenHelper.ValidationResult(false, "contactx_srv_name(ru.mivitra.android.torronor.domain.feature.contactx.db.srv.name.entity.SrvName).\n"
                  + " Expected:\n" + _infoContactxSrvName + "\n"
                  + " Found:\n" + _existingContactxSrvName);
        }
        // avatarUri and avatarThumbUri expect the default text NULL, matching their DEFAULT NULL
        // clauses.
        final HashMap<String, TableInfo.Column> _columnsContactxSrvAvatar = new HashMap<String, TableInfo.Column>(4);
        _columnsContactxSrvAvatar.put("srvContactId", new TableInfo.Column("srvContactId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxSrvAvatar.put("avatarId", new TableInfo.Column("avatarId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxSrvAvatar.put("avatarUri", new TableInfo.Column("avatarUri", "TEXT", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxSrvAvatar.put("avatarThumbUri", new TableInfo.Column("avatarThumbUri", "TEXT", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactxSrvAvatar = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysContactxSrvAvatar.add(new TableInfo.ForeignKey("contactx_srv_meta_data", "CASCADE", "CASCADE", Arrays.asList("srvContactId"), Arrays.asList("srvContactId")));
        final HashSet<TableInfo.Index> _indicesContactxSrvAvatar = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactxSrvAvatar = new TableInfo("contactx_srv_avatar", _columnsContactxSrvAvatar, _foreignKeysContactxSrvAvatar, _indicesContactxSrvAvatar);
        final TableInfo _existingContactxSrvAvatar = TableInfo.read(_db, "contactx_srv_avatar");
        if (! _infoContactxSrvAvatar.equals(_existingContactxSrvAvatar)) {
          return new RoomOpenHelper.ValidationResult(false, "contactx_srv_avatar(ru.mivitra.android.torronor.domain.feature.contactx.db.srv.avatar.entity.SrvAvatar).\n"
                  + " Expected:\n" + _infoContactxSrvAvatar + "\n"
                  + " Found:\n" + _existingContactxSrvAvatar);
        }
        // Same layout as the name table: key on srvContactId, three text columns with empty-text
        // defaults, cascading reference to contactx_srv_meta_data.
        final HashMap<String, TableInfo.Column> _columnsContactxSrvOrg = new HashMap<String, TableInfo.Column>(4);
        _columnsContactxSrvOrg.put("srvContactId", new TableInfo.Column("srvContactId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxSrvOrg.put("company", new TableInfo.Column("company", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxSrvOrg.put("department", new TableInfo.Column("department", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxSrvOrg.put("position", new TableInfo.Column("position", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactxSrvOrg = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysContactxSrvOrg.add(new TableInfo.ForeignKey("contactx_srv_meta_data", "CASCADE", "CASCADE", Arrays.asList("srvContactId"), Arrays.asList("srvContactId")));
        final HashSet<TableInfo.Index> _indicesContactxSrvOrg = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactxSrvOrg = new TableInfo("contactx_srv_org", _columnsContactxSrvOrg, _foreignKeysContactxSrvOrg, _indicesContactxSrvOrg);
        final TableInfo _existingContactxSrvOrg = TableInfo.read(_db, "contactx_srv_org");
        if (! _infoContactxSrvOrg.equals(_existingContactxSrvOrg)) {
          return new RoomOpenHelper.ValidationResult(false, "contactx_srv_org(ru.mivitra.android.torronor.domain.feature.contactx.db.srv.organizaion.entity.SrvOrganization).\n"
                  + " Expected:\n" + _infoContactxSrvOrg + "\n"
                  + " Found:\n" + _existingContactxSrvOrg);
        }
        // Two columns only; email is required and defaults to empty text.
        final HashMap<String, TableInfo.Column> _columnsContactxSrvEmail = new HashMap<String, TableInfo.Column>(2);
        _columnsContactxSrvEmail.put("srvContactId", new TableInfo.Column("srvContactId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxSrvEmail.put("email", new TableInfo.Column("email", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactxSrvEmail = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysContactxSrvEmail.add(new TableInfo.ForeignKey("contactx_srv_meta_data", "CASCADE", "CASCADE", Arrays.asList("srvContactId"), Arrays.asList("srvContactId")));
        final HashSet<TableInfo.Index> _indicesContactxSrvEmail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactxSrvEmail = new TableInfo("contactx_srv_email", _columnsContactxSrvEmail, _foreignKeysContactxSrvEmail, _indicesContactxSrvEmail);
        final TableInfo _existingContactxSrvEmail = TableInfo.read(_db, "contactx_srv_email");
        if (! _infoContactxSrvEmail.equals(_existingContactxSrvEmail)) {
          return new RoomOpenHelper.ValidationResult(false, "contactx_srv_email(ru.mivitra.android.torronor.domain.feature.contactx.db.srv.email.entity.SrvEmail).\n"
                  + " Expected:\n" + _infoContactxSrvEmail + "\n"
                  + " Found:\n" + _existingContactxSrvEmail);
        }
        // A single required key column and nothing else.
        final HashMap<String, TableInfo.Column> _columnsContactxBlackList = new HashMap<String, TableInfo.Column>(1);
        _columnsContactxBlackList.put("msisdn", new TableInfo.Column("msisdn", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactxBlackList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactxBlackList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactxBlackList = new TableInfo("contactx_black_list", _columnsContactxBlackList, _foreignKeysContactxBlackList, _indicesContactxBlackList);
        final TableInfo _existingContactxBlackList = TableInfo.read(_db, "contactx_black_list");
        if (! _infoContactxBlackList.equals(_existingContactxBlackList)) {
          return new RoomOpenHelper.ValidationResult(false, "contactx_black_list(ru.mivitra.android.torronor.domain.feature.contactx.db.blacklist.entity.BlackListItem).\n"
                  + " Expected:\n" + _infoContactxBlackList + "\n"
                  + " Found:\n" + _existingContactxBlackList);
        }
        // action is key position 1 and msisdn position 2; msisdnFormatted is the only nullable
        // column.
        final HashMap<String, TableInfo.Column> _columnsContactxRemoteSyncQueue = new HashMap<String, TableInfo.Column>(9);
        _columnsContactxRemoteSyncQueue.put("action", new TableInfo.Column("action", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxRemoteSyncQueue.put("msisdn", new TableInfo.Column("msisdn", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxRemoteSyncQueue.put("msisdnFormatted", new TableInfo.Column("msisdnFormatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxRemoteSyncQueue.put("acpContactId", new TableInfo.Column("acpContactId", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxRemoteSyncQueue.put("isImplicit", new TableInfo.Column("isImplicit", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxRemoteSyncQueue.put("enqueued", new TableInfo.Column("enqueued", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxRemoteSyncQueue.put("contact_display_name", new TableInfo.Column("contact_display_name", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxRemoteSyncQueue.put("contact_first_name", new TableInfo.Column("contact_first_name", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxRemoteSyncQueue.put("contact_last_name", new TableInfo.Column("contact_last_name", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactxRemoteSyncQueue = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactxRemoteSyncQueue = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactxRemoteSyncQueue = new TableInfo("contactx_remote_sync_queue", _columnsContactxRemoteSyncQueue, _foreignKeysContactxRemoteSyncQueue, _indicesContactxRemoteSyncQueue);
        final TableInfo _existingContactxRemoteSyncQueue = TableInfo.read(_db, "contactx_remote_sync_queue");
        if (! _infoContactxRemoteSyncQueue.equals(_existingContactxRemoteSyncQueue)) {
          return new RoomOpenHelper.ValidationResult(false, "contactx_remote_sync_queue(ru.mivitra.android.torronor.domain.feature.contactx.db.remotequeue.entity.ContactXRemoteSyncQueue).\n"
                  + " Expected:\n" + _infoContactxRemoteSyncQueue + "\n"
                  + " Found:\n" + _existingContactxRemoteSyncQueue);
        }
        // Key positions follow PRIMARY KEY(msisdn, acpContactId, srvContactId), giving 1, 2 and 3,
        // although acpContactId and srvContactId are declared last among the columns.
        final HashMap<String, TableInfo.Column> _columnsContactxDcache = new HashMap<String, TableInfo.Column>(18);
        _columnsContactxDcache.put("msisdn", new TableInfo.Column("msisdn", "TEXT", true, 1, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxDcache.put("msisdnFormatted", new TableInfo.Column("msisdnFormatted", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxDcache.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxDcache.put("acpDisplayName", new TableInfo.Column("acpDisplayName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxDcache.put("srvDisplayName", new TableInfo.Column("srvDisplayName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxDcache.put("avatarUri", new TableInfo.Column("avatarUri", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxDcache.put("avatarThumbUri", new TableInfo.Column("avatarThumbUri", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxDcache.put("acpAvatarUri", new TableInfo.Column("acpAvatarUri", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxDcache.put("acpAvatarThumbUri", new TableInfo.Column("acpAvatarThumbUri", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxDcache.put("srvAvatarUri", new TableInfo.Column("srvAvatarUri", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxDcache.put("srvAvatarThumbUri", new TableInfo.Column("srvAvatarThumbUri", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxDcache.put("isImplicit", new TableInfo.Column("isImplicit", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxDcache.put("isBlocked", new TableInfo.Column("isBlocked", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxDcache.put("isTorronor", new TableInfo.Column("isTorronor", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxDcache.put("isChatBot", new TableInfo.Column("isChatBot", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxDcache.put("isPrimary", new TableInfo.Column("isPrimary", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxDcache.put("acpContactId", new TableInfo.Column("acpContactId", "INTEGER", true, 2, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsContactxDcache.put("srvContactId", new TableInfo.Column("srvContactId", "TEXT", true, 3, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactxDcache = new HashSet<TableInfo.ForeignKey>(0);
        // Both non-unique indices from createAllTables are expected here; dropping either in a
        // migration fails validation.
        final HashSet<TableInfo.Index> _indicesContactxDcache = new HashSet<TableInfo.Index>(2);
        _indicesContactxDcache.add(new TableInfo.Index("index_contactx_dcache_msisdn", false, Arrays.asList("msisdn"), Arrays.asList("ASC")));
        _indicesContactxDcache.add(new TableInfo.Index("index_contactx_dcache_acpContactId", false, Arrays.asList("acpContactId"), Arrays.asList("ASC")));
        final TableInfo _infoContactxDcache = new TableInfo("contactx_dcache", _columnsContactxDcache, _foreignKeysContactxDcache, _indicesContactxDcache);
        final TableInfo _existingContactxDcache = TableInfo.read(_db, "contactx_dcache");
        if (! _infoContactxDcache.equals(_existingContactxDcache)) {
          return new RoomOpenHelper.ValidationResult(false, "contactx_dcache(ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.entity.ContactXDCache).\n"
                  + " Expected:\n" + _infoContactxDcache + "\n"
                  + " Found:\n" + _existingContactxDcache);
        }
        // All four key columns carry positions 1 to 4 in PRIMARY KEY order; data2 and data3 stay
        // outside the key at position 0.
        final HashMap<String, TableInfo.Column> _columnsContactsExtraItems = new HashMap<String, TableInfo.Column>(6);
        _columnsContactsExtraItems.put("contactId", new TableInfo.Column("contactId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactsExtraItems.put("sourceId", new TableInfo.Column("sourceId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactsExtraItems.put("dataType", new TableInfo.Column("dataType", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactsExtraItems.put("data1", new TableInfo.Column("data1", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactsExtraItems.put("data2", new TableInfo.Column("data2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactsExtraItems.put("data3", new TableInfo.Column("data3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactsExtraItems = new HashSet<TableInfo.ForeignKey>(1);
        // The only foreign key in the file that points at ContactsItem, cascading on both update
        // and delete.
        _foreignKeysContactsExtraItems.add(new TableInfo.ForeignKey("ContactsItem", "CASCADE", "CASCADE", Arrays.asList("contactId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesContactsExtraItems = new HashSet<TableInfo.Index>(2);
        // The two-column index lists contactId and sourceId with ascending order each.
        _indicesContactsExtraItems.add(new TableInfo.Index("index_ContactsExtraItems_contactId_sourceId", false, Arrays.asList("contactId", "sourceId"), Arrays.asList("ASC", "ASC")));
        _indicesContactsExtraItems.add(new TableInfo.Index("index_ContactsExtraItems_contactId", false, Arrays.asList("contactId"), Arrays.asList("ASC")));
        final TableInfo _infoContactsExtraItems = new TableInfo("ContactsExtraItems", _columnsContactsExtraItems, _foreignKeysContactsExtraItems, _indicesContactsExtraItems);
        final TableInfo _existingContactsExtraItems = TableInfo.read(_db, "ContactsExtraItems");
        if (! _infoContactsExtraItems.equals(_existingContactsExtraItems)) {
          return new RoomOpenHelper.ValidationResult(false, "ContactsExtraItems(ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsExtraItems).\n"
                  + " Expected:\n" + _infoContactsExtraItems + "\n"
                  + " Found:\n" + _existingContactsExtraItems);
        }
        // id is the single key column; userName is the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsSessionInfo = new HashMap<String, TableInfo.Column>(7);
        _columnsSessionInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionInfo.put("msisdn", new TableInfo.Column("msisdn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionInfo.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionInfo.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionInfo.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionInfo.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionInfo.put("avatarId", new TableInfo.Column("avatarId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSessionInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionInfo = new TableInfo("SessionInfo", _columnsSessionInfo, _foreignKeysSessionInfo, _indicesSessionInfo);
        final TableInfo _existingSessionInfo = TableInfo.read(_db, "SessionInfo");
        if (! _infoSessionInfo.equals(_existingSessionInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "SessionInfo(ru.mivitra.android.torronor.core.db.mod.core.session.entity.SessionInfo).\n"
                  + " Expected:\n" + _infoSessionInfo + "\n"
                  + " Found:\n" + _existingSessionInfo);
        }
        // Key positions are scope 1, id 2 and name 3; optionalId sits between them in the column
        // list but is outside the key.
        final HashMap<String, TableInfo.Column> _columnsSettingsItemEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsSettingsItemEntity.put("scope", new TableInfo.Column("scope", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsItemEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsItemEntity.put("optionalId", new TableInfo.Column("optionalId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsItemEntity.put("name", new TableInfo.Column("name", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsItemEntity.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettingsItemEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSettingsItemEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSettingsItemEntity = new TableInfo("SettingsItemEntity", _columnsSettingsItemEntity, _foreignKeysSettingsItemEntity, _indicesSettingsItemEntity);
        final TableInfo _existingSettingsItemEntity = TableInfo.read(_db, "SettingsItemEntity");
        if (! _infoSettingsItemEntity.equals(_existingSettingsItemEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SettingsItemEntity(ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsItemEntity).\n"
                  + " Expected:\n" + _infoSettingsItemEntity + "\n"
                  + " Found:\n" + _existingSettingsItemEntity);
        }
        // scope and id form the key at positions 1 and 2; value is a required integer.
        final HashMap<String, TableInfo.Column> _columnsHIndexItemEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsHIndexItemEntity.put("scope", new TableInfo.Column("scope", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHIndexItemEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHIndexItemEntity.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHIndexItemEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHIndexItemEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHIndexItemEntity = new TableInfo("HIndexItemEntity", _columnsHIndexItemEntity, _foreignKeysHIndexItemEntity, _indicesHIndexItemEntity);
        final TableInfo _existingHIndexItemEntity = TableInfo.read(_db, "HIndexItemEntity");
        if (! _infoHIndexItemEntity.equals(_existingHIndexItemEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "HIndexItemEntity(ru.mivitra.android.torronor.core.db.mod.hindex.api.entity.HIndexItemEntity).\n"
                  + " Expected:\n" + _infoHIndexItemEntity + "\n"
                  + " Found:\n" + _existingHIndexItemEntity);
        }
        // localId is key position 1 yet notNull false, because the CREATE statement omits NOT NULL
        // on the AUTOINCREMENT column.
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(67);
        _columnsMessage.put("localId", new TableInfo.Column("localId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("chatId", new TableInfo.Column("chatId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("messageIndex", new TableInfo.Column("messageIndex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("replaceHindex", new TableInfo.Column("replaceHindex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("messageIdForSorting", new TableInfo.Column("messageIdForSorting", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("smscMessageId", new TableInfo.Column("smscMessageId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("serviceMessageId", new TableInfo.Column("serviceMessageId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("senderUserMsisdn", new TableInfo.Column("senderUserMsisdn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("recipientUserMsisdn", new TableInfo.Column("recipientUserMsisdn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("isIncoming", new TableInfo.Column("isIncoming", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("statusCode", new TableInfo.Column("statusCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("existence", new TableInfo.Column("existence", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("fileType", new TableInfo.Column("fileType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("fileId", new TableInfo.Column("fileId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("fileUri", new TableInfo.Column("fileUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("fileLocalPath", new TableInfo.Column("fileLocalPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("filePreviewId", new TableInfo.Column("filePreviewId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("filePreviewUri", new TableInfo.Column("filePreviewUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("filePreviewLocalPath", new TableInfo.Column("filePreviewLocalPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("fileUploadStatus", new TableInfo.Column("fileUploadStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("fileDownloadStatus", new TableInfo.Column("fileDownloadStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("postUnixTimestampInMs", new TableInfo.Column("postUnixTimestampInMs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sentUnixTimestampInMs", new TableInfo.Column("sentUnixTimestampInMs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("deliveredUnixTimestampInMs", new TableInfo.Column("deliveredUnixTimestampInMs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("readUnixTimestampInMs", new TableInfo.Column("readUnixTimestampInMs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("replaceUnixTimestampInMs", new TableInfo.Column("replaceUnixTimestampInMs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("prevMessageId", new TableInfo.Column("prevMessageId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("nextMessageId", new TableInfo.Column("nextMessageId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("firstBySameUser", new TableInfo.Column("firstBySameUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("lastBySameUser", new TableInfo.Column("lastBySameUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("firstInDay", new TableInfo.Column("firstInDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("firstInUnread", new TableInfo.Column("firstInUnread", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("bodyView", new TableInfo.Column("bodyView", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("quotedChatId", new TableInfo.Column("quotedChatId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("quotedMessageId", new TableInfo.Column("quotedMessageId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("quotedSmscMessageId", new TableInfo.Column("quotedSmscMessageId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("quotedText", new TableInfo.Column("quotedText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("isForwardedMessage", new TableInfo.Column("isForwardedMessage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("forwardedSenderMsisdn", new TableInfo.Column("forwardedSenderMsisdn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("forwardedChatId", new TableInfo.Column("forwardedChatId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("forwardedMessageId", new TableInfo.Column("forwardedMessageId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("forwardedSmscMessageId", new TableInfo.Column("forwardedSmscMessageId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("domainMentionsScope", new TableInfo.Column("domainMentionsScope", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("isVisible", new TableInfo.Column("isVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("showAvatar", new TableInfo.Column("showAvatar", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("calrec_id", new TableInfo.Column("calrec_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("calrec_chatId", new TableInfo.Column("calrec_chatId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("calrec_messageId", new TableInfo.Column("calrec_messageId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("calrec_calId", new TableInfo.Column("calrec_calId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("calrec_eventStart", new TableInfo.Column("calrec_eventStart", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("calrec_eventEnd", new TableInfo.Column("calrec_eventEnd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("calrec_eventRemind", new TableInfo.Column("calrec_eventRemind", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("calrec_eventTitle", new TableInfo.Column("calrec_eventTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("calrec_eventPlace", new TableInfo.Column("calrec_eventPlace", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("calrec_eventDescription", new TableInfo.Column("calrec_eventDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("calrec_needSync", new TableInfo.Column("calrec_needSync", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("calrec_eventUrl", new TableInfo.Column("calrec_eventUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("calrec_eventRRule", new TableInfo.Column("calrec_eventRRule", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("calrec_eventParentCalId", new TableInfo.Column("calrec_eventParentCalId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("calrec_eventExDates", new TableInfo.Column("calrec_eventExDates", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("calrec_eventRecurrence", new TableInfo.Column("calrec_eventRecurrence", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("calrec_eventLastModified", new TableInfo.Column("calrec_eventLastModified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(2);
        // The unique flag is true here; recreating this index as non-unique would fail validation
        // and would also leave MessageReport's foreign key without the unique parent key SQLite
        // requires.
        _indicesMessage.add(new TableInfo.Index("index_Message_chatId_messageIndex", true, Arrays.asList("chatId", "messageIndex"), Arrays.asList("ASC", "ASC")));
        _indicesMessage.add(new TableInfo.Index("index_Message_chatId_messageIdForSorting", false, Arrays.asList("chatId", "messageIdForSorting"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoMessage = new TableInfo("Message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final TableInfo _existingMessage = TableInfo.read(_db, "Message");
        if (! _infoMessage.equals(_existingMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "Message(ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        // One required key column plus five required columns; no indices or foreign keys are
        // expected.
        final HashMap<String, TableInfo.Column> _columnsQueuedMessage = new HashMap<String, TableInfo.Column>(6);
        _columnsQueuedMessage.put("messageLocalId", new TableInfo.Column("messageLocalId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueuedMessage.put("chatId", new TableInfo.Column("chatId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueuedMessage.put("chatType", new TableInfo.Column("chatType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueuedMessage.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueuedMessage.put("requestId", new TableInfo.Column("requestId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueuedMessage.put("retryCounter", new TableInfo.Column("retryCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQueuedMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQueuedMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQueuedMessage = new TableInfo("QueuedMessage", _columnsQueuedMessage, _foreignKeysQueuedMessage, _indicesQueuedMessage);
        final TableInfo _existingQueuedMessage = TableInfo.read(_db, "QueuedMessage");
        if (! _infoQueuedMessage.equals(_existingQueuedMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "QueuedMessage(ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.QueuedMessage).\n"
                  + " Expected:\n" + _infoQueuedMessage + "\n"
                  + " Found:\n" + _existingQueuedMessage);
        }
        // Four required columns keyed by id.
        final HashMap<String, TableInfo.Column> _columnsNotificationItem = new HashMap<String, TableInfo.Column>(4);
        _columnsNotificationItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItem.put("msisdn", new TableInfo.Column("msisdn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItem.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItem.put("counterUnread", new TableInfo.Column("counterUnread", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationItem = new TableInfo("NotificationItem", _columnsNotificationItem, _foreignKeysNotificationItem, _indicesNotificationItem);
        final TableInfo _existingNotificationItem = TableInfo.read(_db, "NotificationItem");
        if (! _infoNotificationItem.equals(_existingNotificationItem)) {
          return new RoomOpenHelper.ValidationResult(false, "NotificationItem(ru.mivitra.android.torronor.core.db.mod.notifications.api.entity.NotificationItem).\n"
                  + " Expected:\n" + _infoNotificationItem + "\n"
                  + " Found:\n" + _existingNotificationItem);
        }
        // FTS tables are checked by column names and by the options parsed from the CREATE
        // statement, not by TableInfo.
        final HashSet<String> _columnsMessageFts = new HashSet<String>(2);
        _columnsMessageFts.add("body");
        _columnsMessageFts.add("fileName");
        // The statement text has to match the one in createAllTables, since the content table and
        // tokenizer options come from it.
        final FtsTableInfo _infoMessageFts = new FtsTableInfo("MessageFts", _columnsMessageFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `MessageFts` USING FTS4(`body` TEXT, `fileName` TEXT, tokenize=unicode61, content=`Message`)");
        final FtsTableInfo _existingMessageFts = FtsTableInfo.read(_db, "MessageFts");
        if (! _infoMessageFts.equals(_existingMessageFts)) {
          return new RoomOpenHelper.ValidationResult(false, "MessageFts(ru.mivitra.android.torronor.core.db.mod.smartsearch.api.entity.MessageFts).\n"
                  + " Expected:\n" + _infoMessageFts + "\n"
                  + " Found:\n" + _existingMessageFts);
        }
        // chatId, messageId and msisdn take key positions 1, 2 and 3.
        final HashMap<String, TableInfo.Column> _columnsMessageReport = new HashMap<String, TableInfo.Column>(5);
        _columnsMessageReport.put("chatId", new TableInfo.Column("chatId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageReport.put("messageId", new TableInfo.Column("messageId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageReport.put("msisdn", new TableInfo.Column("msisdn", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageReport.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageReport.put("statusUnixTimestampInMs", new TableInfo.Column("statusUnixTimestampInMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageReport = new HashSet<TableInfo.ForeignKey>(1);
        // Child columns (chatId, messageId) map in order onto parent columns (chatId,
        // messageIndex) of Message, with cascade on delete and update.
        _foreignKeysMessageReport.add(new TableInfo.ForeignKey("Message", "CASCADE", "CASCADE", Arrays.asList("chatId", "messageId"), Arrays.asList("chatId", "messageIndex")));
        final HashSet<TableInfo.Index> _indicesMessageReport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageReport = new TableInfo("MessageReport", _columnsMessageReport, _foreignKeysMessageReport, _indicesMessageReport);
        final TableInfo _existingMessageReport = TableInfo.read(_db, "MessageReport");
        if (! _infoMessageReport.equals(_existingMessageReport)) {
          return new RoomOpenHelper.ValidationResult(false, "MessageReport(ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageReport).\n"
                  + " Expected:\n" + _infoMessageReport + "\n"
                  + " Found:\n" + _existingMessageReport);
        }
        // id expects notNull false like Message.localId, because its AUTOINCREMENT column has no
        // NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsCalRecord = new HashMap<String, TableInfo.Column>(17);
        _columnsCalRecord.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalRecord.put("chatId", new TableInfo.Column("chatId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalRecord.put("messageId", new TableInfo.Column("messageId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalRecord.put("calId", new TableInfo.Column("calId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalRecord.put("eventStart", new TableInfo.Column("eventStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalRecord.put("eventEnd", new TableInfo.Column("eventEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalRecord.put("eventRemind", new TableInfo.Column("eventRemind", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalRecord.put("eventTitle", new TableInfo.Column("eventTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalRecord.put("eventPlace", new TableInfo.Column("eventPlace", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalRecord.put("eventDescription", new TableInfo.Column("eventDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalRecord.put("needSync", new TableInfo.Column("needSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalRecord.put("eventUrl", new TableInfo.Column("eventUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalRecord.put("eventRRule", new TableInfo.Column("eventRRule", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalRecord.put("eventParentCalId", new TableInfo.Column("eventParentCalId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalRecord.put("eventExDates", new TableInfo.Column("eventExDates", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalRecord.put("eventRecurrence", new TableInfo.Column("eventRecurrence", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalRecord.put("eventLastModified", new TableInfo.Column("eventLastModified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCalRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCalRecord = new TableInfo("CalRecord", _columnsCalRecord, _foreignKeysCalRecord, _indicesCalRecord);
        final TableInfo _existingCalRecord = TableInfo.read(_db, "CalRecord");
        if (! _infoCalRecord.equals(_existingCalRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "CalRecord(ru.mivitra.android.torronor.core.db.mod.messaging.api.calendar.entity.CalRecord).\n"
                  + " Expected:\n" + _infoCalRecord + "\n"
                  + " Found:\n" + _existingCalRecord);
        }
        // id expects notNull true because this AUTOINCREMENT column is declared NOT NULL; the key
        // named order is just the column name here.
        final HashMap<String, TableInfo.Column> _columnsPromos = new HashMap<String, TableInfo.Column>(12);
        _columnsPromos.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromos.put("remoteId", new TableInfo.Column("remoteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromos.put("language", new TableInfo.Column("language", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromos.put("banner", new TableInfo.Column("banner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromos.put("news", new TableInfo.Column("news", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromos.put("promo", new TableInfo.Column("promo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromos.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromos.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromos.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromos.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromos.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromos.put("redirectUrl", new TableInfo.Column("redirectUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPromos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPromos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPromos = new TableInfo("Promos", _columnsPromos, _foreignKeysPromos, _indicesPromos);
        final TableInfo _existingPromos = TableInfo.read(_db, "Promos");
        if (! _infoPromos.equals(_existingPromos)) {
          return new RoomOpenHelper.ValidationResult(false, "Promos(ru.mivitra.components.coredata.db.promos.entity.Promos).\n"
                  + " Expected:\n" + _infoPromos + "\n"
                  + " Found:\n" + _existingPromos);
        }
        // Reached only when all 29 checks matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fbf63549b5d3da89a4465b368c4cc822", "67419b89090bb19bd3a4a9b2698ff540");
    // Builds the SQLite helper configuration from Room's configuration: the file name, where null
    // gives an in-memory database, and the RoomOpenHelper callback that drives the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory carried in the configuration picks the concrete helper; this class depends only
    // on the SupportSQLiteOpenHelper interface.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Room calls this once to build the tracker that notices writes to the listed tables and
  // notifies observers and DAO queries watching them.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Maps MessageFts to Message, so observers of MessageFts are notified when Message is written;
    // its index changes only through triggers on Message.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(1);
    _shadowTablesMap.put("MessageFts", "Message");
    // No database views are declared, so the view-to-table map is empty.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The 29 names match createAllTables; a table left out here would be written without any
    // observer ever hearing of it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CallLogEntry","ChatInfo","ChatSyncIndices","ContactsItem","PhonesItem","contactx_acp_meta_data","contactx_acp_phone","contactx_acp_names","contactx_acp_avatars","contactx_srv_meta_data","contactx_srv_phone","contactx_srv_name","contactx_srv_avatar","contactx_srv_org","contactx_srv_email","contactx_black_list","contactx_remote_sync_queue","contactx_dcache","ContactsExtraItems","SessionInfo","SettingsItemEntity","HIndexItemEntity","Message","QueuedMessage","NotificationItem","MessageFts","MessageReport","CalRecord","Promos");
  }

  // Deletes every row from all 29 tables in one transaction, then checkpoints the write-ahead log
  // and compacts the file; the schema and room_master_table stay as they are.
  @Override
  public void clearAllTables() {
    // Fails when called on the main thread, unless the database configuration allows main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // defer_foreign_keys is used on API 21 and later; older devices switch enforcement off
    // instead.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Defers foreign-key checks to commit, so deleting a parent such as ContactsItem before
        // its children does not fail part-way; by commit every table is empty and the checks pass.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Rows go in createAllTables order; with enforcement on, deleting a parent such as
      // contactx_acp_meta_data also cascades to its children before their own DELETE runs.
      _db.execSQL("DELETE FROM `CallLogEntry`");
      _db.execSQL("DELETE FROM `ChatInfo`");
      _db.execSQL("DELETE FROM `ChatSyncIndices`");
      _db.execSQL("DELETE FROM `ContactsItem`");
      _db.execSQL("DELETE FROM `PhonesItem`");
      _db.execSQL("DELETE FROM `contactx_acp_meta_data`");
      _db.execSQL("DELETE FROM `contactx_acp_phone`");
      _db.execSQL("DELETE FROM `contactx_acp_names`");
      _db.execSQL("DELETE FROM `contactx_acp_avatars`");
      _db.execSQL("DELETE FROM `contactx_srv_meta_data`");
      _db.execSQL("DELETE FROM `contactx_srv_phone`");
      _db.execSQL("DELETE FROM `contactx_srv_name`");
      _db.execSQL("DELETE FROM `contactx_srv_avatar`");
      _db.execSQL("DELETE FROM `contactx_srv_org`");
      _db.execSQL("DELETE FROM `contactx_srv_email`");
      _db.execSQL("DELETE FROM `contactx_black_list`");
      _db.execSQL("DELETE FROM `contactx_remote_sync_queue`");
      _db.execSQL("DELETE FROM `contactx_dcache`");
      _db.execSQL("DELETE FROM `ContactsExtraItems`");
      _db.execSQL("DELETE FROM `SessionInfo`");
      _db.execSQL("DELETE FROM `SettingsItemEntity`");
      _db.execSQL("DELETE FROM `HIndexItemEntity`");
      // Each deleted Message row fires the BEFORE DELETE trigger, removing its MessageFts entry,
      // and cascades to any MessageReport rows pointing at it.
      _db.execSQL("DELETE FROM `Message`");
      _db.execSQL("DELETE FROM `QueuedMessage`");
      _db.execSQL("DELETE FROM `NotificationItem`");
      // MessageFts is emptied explicitly as well, as is every listed table.
      _db.execSQL("DELETE FROM `MessageFts`");
      _db.execSQL("DELETE FROM `MessageReport`");
      _db.execSQL("DELETE FROM `CalRecord`");
      _db.execSQL("DELETE FROM `Promos`");
      // Without this call endTransaction rolls everything back, so an exception from any DELETE
      // leaves all tables as they were.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a DELETE threw, so the transaction is never left open.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Restores enforcement on older devices whether or not the deletes succeeded.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A FULL checkpoint writes the logged changes back into the main database file; the returned
      // cursor is closed right away.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open, for example when this is called from inside another transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO type to the converter classes its implementation requires, so Room can check
  // that they were supplied. The keys are the concrete DAO types held in fields; the five
  // interface-typed accessors need no entry because they return those same objects.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SessionInfoDao.class, SessionInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InsertMessageAsLinkedListDao.class, InsertMessageAsLinkedListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeleteMessageDao.class, DeleteMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageSendingDao.class, MessageSendingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageReportDao.class, MessageReportDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatInfoDao.class, ChatInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatSyncWithHindexEntityDao.class, ChatSyncWithHindexEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatSortingDao.class, ChatSortingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatLatestMessageLinkedListDao.class, ChatLatestMessageLinkedListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatSharedContentDao.class, ChatSharedContentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HIndexDao.class, HIndexDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SrvContactsHindexByHindexEntityDao.class, SrvContactsHindexByHindexEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CalRecordDao.class, CalRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CallLogDao.class, CallLogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CallLogWithContactXAndChatInfoRepo.class, CallLogWithContactXAndChatInfoRepo_Impl.getRequiredConverters());
    _typeConvertersMap.put(SettingsDao.class, SettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SmartSearchDao.class, SmartSearchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Fts4TriggersHelperDao.class, Fts4TriggersHelperDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactsDao.class, ContactsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PhonesDao.class, PhonesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactsExtraItemsDao.class, ContactsExtraItemsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SyncAvatarsDao.class, SyncAvatarsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AcpMetaDataDao.class, AcpMetaDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AcpPhoneDao.class, AcpPhoneDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AcpNameDao.class, AcpNameDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AcpAvatarDao.class, AcpAvatarDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AcpCompositeContactDataDao.class, AcpCompositeContactDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SrvCompositeContactDataDao.class, SrvCompositeContactDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SrvMetaDataDao.class, SrvMetaDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SrvPhoneDao.class, SrvPhoneDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SrvNameDao.class, SrvNameDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SrvAvatarDao.class, SrvAvatarDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SrvOrganizationDao.class, SrvOrganizationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SrvEmailDao.class, SrvEmailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactXRemoteSyncQueueDao.class, ContactXRemoteSyncQueueDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactXDCacheDao.class, ContactXDCacheDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactXCacheUpdateDao.class, ContactXCacheUpdateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BlackListDao.class, BlackListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PromosDao.class, PromosDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set: this database declares no auto-migration specs.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so Room gets no automatic migrations from this class.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // Builds SessionInfoDao_Impl on first call and returns the cached object afterwards.
  @Override
  public SessionInfoDao sessionInfoDao() {
    // Fast path: once the volatile field is set, calls return without taking the lock.
    if (_sessionInfoDao != null) {
      return _sessionInfoDao;
    } else {
      // Locks this database object, the monitor every DAO accessor shares, so two threads racing
      // on first use of any DAO wait on each other.
      synchronized(this) {
        // Rechecked under the lock because another thread may have built the instance between the
        // first check and entering the block; without it both threads would construct one.
        if(_sessionInfoDao == null) {
          // The implementation receives this database, through which it runs its queries and
          // transactions.
          _sessionInfoDao = new SessionInfoDao_Impl(this);
        }
        return _sessionInfoDao;
      }
    }
  }

  // Same lazy pattern for MessageDao; the converters it requires are registered under
  // MessageDao.class in getRequiredTypeConverters.
  @Override
  public MessageDao messageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }

  // The concrete accessor behind insertMessageDao; whichever of the two is called first creates
  // the object, and both return it afterwards.
  @Override
  public InsertMessageAsLinkedListDao insertMessageDao_2() {
    if (_insertMessageAsLinkedListDao != null) {
      return _insertMessageAsLinkedListDao;
    } else {
      synchronized(this) {
        if(_insertMessageAsLinkedListDao == null) {
          _insertMessageAsLinkedListDao = new InsertMessageAsLinkedListDao_Impl(this);
        }
        return _insertMessageAsLinkedListDao;
      }
    }
  }

  // Lazily builds DeleteMessageDao_Impl; one instance serves every caller for the life of this
  // database object.
  @Override
  public DeleteMessageDao deleteMessageDao() {
    if (_deleteMessageDao != null) {
      return _deleteMessageDao;
    } else {
      synchronized(this) {
        if(_deleteMessageDao == null) {
          _deleteMessageDao = new DeleteMessageDao_Impl(this);
        }
        return _deleteMessageDao;
      }
    }
  }

  // Lazily builds MessageSendingDao_Impl under the shared lock.
  @Override
  public MessageSendingDao messageSendingDao() {
    if (_messageSendingDao != null) {
      return _messageSendingDao;
    } else {
      synchronized(this) {
        if(_messageSendingDao == null) {
          _messageSendingDao = new MessageSendingDao_Impl(this);
        }
        return _messageSendingDao;
      }
    }
  }

  // Lazily builds MessageReportDao_Impl under the shared lock.
  @Override
  public MessageReportDao messageReportDao() {
    if (_messageReportDao != null) {
      return _messageReportDao;
    } else {
      synchronized(this) {
        if(_messageReportDao == null) {
          _messageReportDao = new MessageReportDao_Impl(this);
        }
        return _messageReportDao;
      }
    }
  }

  // Lazily builds ChatInfoDao_Impl under the shared lock.
  @Override
  public ChatInfoDao chatInfoDao() {
    if (_chatInfoDao != null) {
      return _chatInfoDao;
    } else {
      synchronized(this) {
        if(_chatInfoDao == null) {
          _chatInfoDao = new ChatInfoDao_Impl(this);
        }
        return _chatInfoDao;
      }
    }
  }

  // The concrete accessor behind chatSyncDao; callers of either get this
  // ChatSyncWithHindexEntityDao instance.
  @Override
  public ChatSyncWithHindexEntityDao chatSyncDao_2() {
    if (_chatSyncWithHindexEntityDao != null) {
      return _chatSyncWithHindexEntityDao;
    } else {
      synchronized(this) {
        if(_chatSyncWithHindexEntityDao == null) {
          _chatSyncWithHindexEntityDao = new ChatSyncWithHindexEntityDao_Impl(this);
        }
        return _chatSyncWithHindexEntityDao;
      }
    }
  }

  // Lazily builds ChatSortingDao_Impl under the shared lock.
  @Override
  public ChatSortingDao chatSortingDao() {
    if (_chatSortingDao != null) {
      return _chatSortingDao;
    } else {
      synchronized(this) {
        if(_chatSortingDao == null) {
          _chatSortingDao = new ChatSortingDao_Impl(this);
        }
        return _chatSortingDao;
      }
    }
  }

  // The concrete accessor behind chatLatestMessageDao; the forward means chatLatestMessageDao
  // never builds a separate object.
  @Override
  public ChatLatestMessageLinkedListDao chatLatestMessageDao_2() {
    if (_chatLatestMessageLinkedListDao != null) {
      return _chatLatestMessageLinkedListDao;
    } else {
      synchronized(this) {
        if(_chatLatestMessageLinkedListDao == null) {
          _chatLatestMessageLinkedListDao = new ChatLatestMessageLinkedListDao_Impl(this);
        }
        return _chatLatestMessageLinkedListDao;
      }
    }
  }

  // Lazily builds ChatSharedContentDao_Impl under the shared lock.
  @Override
  public ChatSharedContentDao chatSharedContentDao() {
    if (_chatSharedContentDao != null) {
      return _chatSharedContentDao;
    } else {
      synchronized(this) {
        if(_chatSharedContentDao == null) {
          _chatSharedContentDao = new ChatSharedContentDao_Impl(this);
        }
        return _chatSharedContentDao;
      }
    }
  }

  // Lazily builds HIndexDao_Impl under the shared lock.
  @Override
  public HIndexDao hIndexDao() {
    if (_hIndexDao != null) {
      return _hIndexDao;
    } else {
      synchronized(this) {
        if(_hIndexDao == null) {
          _hIndexDao = new HIndexDao_Impl(this);
        }
        return _hIndexDao;
      }
    }
  }

  // The concrete accessor behind srvContactsHindexDao; the object is created once whichever
  // accessor runs first.
  @Override
  public SrvContactsHindexByHindexEntityDao srvContactsHindexDao_2() {
    if (_srvContactsHindexByHindexEntityDao != null) {
      return _srvContactsHindexByHindexEntityDao;
    } else {
      synchronized(this) {
        if(_srvContactsHindexByHindexEntityDao == null) {
          _srvContactsHindexByHindexEntityDao = new SrvContactsHindexByHindexEntityDao_Impl(this);
        }
        return _srvContactsHindexByHindexEntityDao;
      }
    }
  }

  // Lazily builds NotificationDao_Impl under the shared lock.
  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  // Lazily builds CalRecordDao_Impl under the shared lock.
  @Override
  public CalRecordDao calRecordDao() {
    if (_calRecordDao != null) {
      return _calRecordDao;
    } else {
      synchronized(this) {
        if(_calRecordDao == null) {
          _calRecordDao = new CalRecordDao_Impl(this);
        }
        return _calRecordDao;
      }
    }
  }

  // Lazily builds CallLogDao_Impl; it is separate from the object returned by
  // callLogWithContactInfoRepo.
  @Override
  public CallLogDao callLogDao() {
    if (_callLogDao != null) {
      return _callLogDao;
    } else {
      synchronized(this) {
        if(_callLogDao == null) {
          _callLogDao = new CallLogDao_Impl(this);
        }
        return _callLogDao;
      }
    }
  }

  // The concrete accessor behind callLogWithContactInfoRepo; both names return the object cached
  // in _callLogWithContactXAndChatInfoRepo.
  @Override
  public CallLogWithContactXAndChatInfoRepo callLogWithContactInfoRepo_2() {
    if (_callLogWithContactXAndChatInfoRepo != null) {
      return _callLogWithContactXAndChatInfoRepo;
    } else {
      synchronized(this) {
        if(_callLogWithContactXAndChatInfoRepo == null) {
          _callLogWithContactXAndChatInfoRepo = new CallLogWithContactXAndChatInfoRepo_Impl(this);
        }
        return _callLogWithContactXAndChatInfoRepo;
      }
    }
  }

  // Lazily builds SettingsDao_Impl under the shared lock.
  @Override
  public SettingsDao settingsDao() {
    if (_settingsDao != null) {
      return _settingsDao;
    } else {
      synchronized(this) {
        if(_settingsDao == null) {
          _settingsDao = new SettingsDao_Impl(this);
        }
        return _settingsDao;
      }
    }
  }

  // Lazily builds SmartSearchDao_Impl under the shared lock.
  @Override
  public SmartSearchDao smartSearchDao() {
    if (_smartSearchDao != null) {
      return _smartSearchDao;
    } else {
      synchronized(this) {
        if(_smartSearchDao == null) {
          _smartSearchDao = new SmartSearchDao_Impl(this);
        }
        return _smartSearchDao;
      }
    }
  }

  // Lazily builds Fts4TriggersHelperDao_Impl under the shared lock.
  @Override
  public Fts4TriggersHelperDao fts4TriggersHelperDao() {
    if (_fts4TriggersHelperDao != null) {
      return _fts4TriggersHelperDao;
    } else {
      synchronized(this) {
        if(_fts4TriggersHelperDao == null) {
          _fts4TriggersHelperDao = new Fts4TriggersHelperDao_Impl(this);
        }
        return _fts4TriggersHelperDao;
      }
    }
  }

  // Lazily builds ContactsDao_Impl under the shared lock.
  @Override
  public ContactsDao contactsDao() {
    if (_contactsDao != null) {
      return _contactsDao;
    } else {
      synchronized(this) {
        if(_contactsDao == null) {
          _contactsDao = new ContactsDao_Impl(this);
        }
        return _contactsDao;
      }
    }
  }

  // Lazily builds PhonesDao_Impl under the shared lock.
  @Override
  public PhonesDao phonesDao() {
    if (_phonesDao != null) {
      return _phonesDao;
    } else {
      synchronized(this) {
        if(_phonesDao == null) {
          _phonesDao = new PhonesDao_Impl(this);
        }
        return _phonesDao;
      }
    }
  }

  // Lazily builds ContactsExtraItemsDao_Impl under the shared lock.
  @Override
  public ContactsExtraItemsDao contactsExtraItemsDao() {
    if (_contactsExtraItemsDao != null) {
      return _contactsExtraItemsDao;
    } else {
      synchronized(this) {
        if(_contactsExtraItemsDao == null) {
          _contactsExtraItemsDao = new ContactsExtraItemsDao_Impl(this);
        }
        return _contactsExtraItemsDao;
      }
    }
  }

  // Named syncAvatarDao while its type and field say SyncAvatars; callers use this singular name.
  @Override
  public SyncAvatarsDao syncAvatarDao() {
    if (_syncAvatarsDao != null) {
      return _syncAvatarsDao;
    } else {
      synchronized(this) {
        if(_syncAvatarsDao == null) {
          _syncAvatarsDao = new SyncAvatarsDao_Impl(this);
        }
        return _syncAvatarsDao;
      }
    }
  }

  // Lazily builds AcpMetaDataDao_Impl under the shared lock.
  @Override
  public AcpMetaDataDao acpMetaDataDao() {
    if (_acpMetaDataDao != null) {
      return _acpMetaDataDao;
    } else {
      synchronized(this) {
        if(_acpMetaDataDao == null) {
          _acpMetaDataDao = new AcpMetaDataDao_Impl(this);
        }
        return _acpMetaDataDao;
      }
    }
  }

  // Lazily builds AcpPhoneDao_Impl under the shared lock.
  @Override
  public AcpPhoneDao acpPhoneDao() {
    if (_acpPhoneDao != null) {
      return _acpPhoneDao;
    } else {
      synchronized(this) {
        if(_acpPhoneDao == null) {
          _acpPhoneDao = new AcpPhoneDao_Impl(this);
        }
        return _acpPhoneDao;
      }
    }
  }

  // Lazily builds AcpNameDao_Impl under the shared lock.
  @Override
  public AcpNameDao acpNameDao() {
    if (_acpNameDao != null) {
      return _acpNameDao;
    } else {
      synchronized(this) {
        if(_acpNameDao == null) {
          _acpNameDao = new AcpNameDao_Impl(this);
        }
        return _acpNameDao;
      }
    }
  }

  // Lazily builds AcpAvatarDao_Impl under the shared lock.
  @Override
  public AcpAvatarDao acpAvatarDao() {
    if (_acpAvatarDao != null) {
      return _acpAvatarDao;
    } else {
      synchronized(this) {
        if(_acpAvatarDao == null) {
          _acpAvatarDao = new AcpAvatarDao_Impl(this);
        }
        return _acpAvatarDao;
      }
    }
  }

  // Lazily builds AcpCompositeContactDataDao_Impl under the shared lock.
  @Override
  public AcpCompositeContactDataDao acpCompositeContactDataDao() {
    if (_acpCompositeContactDataDao != null) {
      return _acpCompositeContactDataDao;
    } else {
      synchronized(this) {
        if(_acpCompositeContactDataDao == null) {
          _acpCompositeContactDataDao = new AcpCompositeContactDataDao_Impl(this);
        }
        return _acpCompositeContactDataDao;
      }
    }
  }

  // Lazily builds SrvCompositeContactDataDao_Impl under the shared lock.
  @Override
  public SrvCompositeContactDataDao srvCompositeContactDataDao() {
    if (_srvCompositeContactDataDao != null) {
      return _srvCompositeContactDataDao;
    } else {
      synchronized(this) {
        if(_srvCompositeContactDataDao == null) {
          _srvCompositeContactDataDao = new SrvCompositeContactDataDao_Impl(this);
        }
        return _srvCompositeContactDataDao;
      }
    }
  }

  // Lazily builds SrvMetaDataDao_Impl under the shared lock.
  @Override
  public SrvMetaDataDao srvMetaDataDao() {
    if (_srvMetaDataDao != null) {
      return _srvMetaDataDao;
    } else {
      synchronized(this) {
        if(_srvMetaDataDao == null) {
          _srvMetaDataDao = new SrvMetaDataDao_Impl(this);
        }
        return _srvMetaDataDao;
      }
    }
  }

  // Lazily builds SrvPhoneDao_Impl under the shared lock.
  @Override
  public SrvPhoneDao srvPhoneDao() {
    if (_srvPhoneDao != null) {
      return _srvPhoneDao;
    } else {
      synchronized(this) {
        if(_srvPhoneDao == null) {
          _srvPhoneDao = new SrvPhoneDao_Impl(this);
        }
        return _srvPhoneDao;
      }
    }
  }

  // Lazily builds SrvNameDao_Impl under the shared lock.
  @Override
  public SrvNameDao srvNameDao() {
    if (_srvNameDao != null) {
      return _srvNameDao;
    } else {
      synchronized(this) {
        if(_srvNameDao == null) {
          _srvNameDao = new SrvNameDao_Impl(this);
        }
        return _srvNameDao;
      }
    }
  }

  // Lazily builds SrvAvatarDao_Impl under the shared lock.
  @Override
  public SrvAvatarDao srvAvatarDao() {
    if (_srvAvatarDao != null) {
      return _srvAvatarDao;
    } else {
      synchronized(this) {
        if(_srvAvatarDao == null) {
          _srvAvatarDao = new SrvAvatarDao_Impl(this);
        }
        return _srvAvatarDao;
      }
    }
  }

  // Lazily builds SrvOrganizationDao_Impl under the shared lock.
  @Override
  public SrvOrganizationDao srvOrganizationDao() {
    if (_srvOrganizationDao != null) {
      return _srvOrganizationDao;
    } else {
      synchronized(this) {
        if(_srvOrganizationDao == null) {
          _srvOrganizationDao = new SrvOrganizationDao_Impl(this);
        }
        return _srvOrganizationDao;
      }
    }
  }

  // Lazily builds SrvEmailDao_Impl under the shared lock.
  @Override
  public SrvEmailDao srvEmailDao() {
    if (_srvEmailDao != null) {
      return _srvEmailDao;
    } else {
      synchronized(this) {
        if(_srvEmailDao == null) {
          _srvEmailDao = new SrvEmailDao_Impl(this);
        }
        return _srvEmailDao;
      }
    }
  }

  // Named remoteSyncQueueDao; returns the ContactXRemoteSyncQueueDao instance, built on first
  // call.
  @Override
  public ContactXRemoteSyncQueueDao remoteSyncQueueDao() {
    if (_contactXRemoteSyncQueueDao != null) {
      return _contactXRemoteSyncQueueDao;
    } else {
      synchronized(this) {
        if(_contactXRemoteSyncQueueDao == null) {
          _contactXRemoteSyncQueueDao = new ContactXRemoteSyncQueueDao_Impl(this);
        }
        return _contactXRemoteSyncQueueDao;
      }
    }
  }

  // Named cacheDao; returns the ContactXDCacheDao instance, separate from the one cacheUpdateDao
  // returns.
  @Override
  public ContactXDCacheDao cacheDao() {
    if (_contactXDCacheDao != null) {
      return _contactXDCacheDao;
    } else {
      synchronized(this) {
        if(_contactXDCacheDao == null) {
          _contactXDCacheDao = new ContactXDCacheDao_Impl(this);
        }
        return _contactXDCacheDao;
      }
    }
  }

  // Named cacheUpdateDao; builds ContactXCacheUpdateDao_Impl once, apart from the object in
  // _contactXDCacheDao.
  @Override
  public ContactXCacheUpdateDao cacheUpdateDao() {
    if (_contactXCacheUpdateDao != null) {
      return _contactXCacheUpdateDao;
    } else {
      synchronized(this) {
        if(_contactXCacheUpdateDao == null) {
          _contactXCacheUpdateDao = new ContactXCacheUpdateDao_Impl(this);
        }
        return _contactXCacheUpdateDao;
      }
    }
  }

  // Lazily builds BlackListDao_Impl under the shared lock.
  @Override
  public BlackListDao blackListDao() {
    if (_blackListDao != null) {
      return _blackListDao;
    } else {
      synchronized(this) {
        if(_blackListDao == null) {
          _blackListDao = new BlackListDao_Impl(this);
        }
        return _blackListDao;
      }
    }
  }

  // Last accessor; builds PromosDao_Impl on first use.
  @Override
  public PromosDao promosDao() {
    if (_promosDao != null) {
      return _promosDao;
    } else {
      synchronized(this) {
        if(_promosDao == null) {
          _promosDao = new PromosDao_Impl(this);
        }
        return _promosDao;
      }
    }
  }
}
