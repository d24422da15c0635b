/*
 * Keeps contact names and avatar files in step with the local databases. It formats contact names,
 * refreshes private chat data, and downloads avatar files that are missing on disk, then writes
 * their file paths back. Work runs in two stages: quick tasks (names, private chats, top chats)
 * always run, and long tasks (all group chats, all profiles) run only when a full sync is asked
 * for. Every download blocks the calling thread until the file service reports a ready file, so
 * the work belongs on a background scheduler.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.avatar

import io.reactivex.Completable
import ru.mivitra.android.torronor.core.db.mod.contacts.api.component.ContactsDbComponent
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ChatsForSyncDto
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ProfilesForSyncDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.component.MessagingDbComponent
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.dao.ContactXCacheUpdateDao
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.db.ContactXDCacheDbComponent
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.entity.ContactXDCache
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.db.ContactXSrvDbComponent
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.avatar.helper.CheckFile
import ru.mivitra.cmp.filemanager.api.BaseTorronorFile
import ru.mivitra.cmp.filemanager.api.FileManager
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.TorronorFile
import ru.mivitra.torronor.lib.android.helpers.phonenumber.decorator.PhoneNumberDecorator
import timber.log.Timber

/**
 * Gets its file manager, three database components and a phone number formatter from its
 * constructor, and holds no other state between calls.
 */
class AvatarSynchronizationX(
    private val fileService: FileManager,

    private val contactXDCacheDb: ContactXDCacheDbComponent,

    private val contactsDb: ContactsDbComponent,
    private val messagingDb: MessagingDbComponent,
    private val contactXSrvDb: ContactXSrvDbComponent,

    private val phoneNumberDecorator: PhoneNumberDecorator
) {

    /**
     * The whole sync runs synchronously inside one Completable action, so nothing happens until it
     * is subscribed.
     */
    fun syncCompletable(quickSync: Boolean): Completable = Completable.fromAction {
        processQuickTasks()

        // A quick sync stops here, after names and top chats, and skips the slow passes over every
        // group chat and profile.
        if(quickSync) return@fromAction

        processLongTasks()
    }.doOnError {
        Timber.tag("CONTACTX/AVATAR")
            .e("AvatarSynchronizationX.syncCompletable($quickSync): Avatar sync failed: ${it.localizedMessage}")
    }

    private fun processQuickTasks() {
        // 0. Обрабатываем имена контактов. Это обычный DB запрос, и зачастую быстрее, чем сведение аватаров,
        //    поэтому просто сначала сведем имена (текст) и после этого сведем аватары, для красоты UX
        processCachedContactNames()

        // 1. Акутализация информации о приватных чатах.
        processPrivateChatNames()

        // 2. Тащим аватары только для чатов из топа
        processTopChats()
    }

    private fun processLongTasks() {
        // 1. Акутализация аватаров групповых чатов
        processGroupChats()

        // 2. Акутализация аватаров контактов (не важно, они в списке или нет)
        processProfileAvatars()
    }

    private fun processCachedContactNames() {
        Timber.tag("CONTACTX/AVATAR")
            .v("in processCachedContactNames")

        // Each cached row gets its phone number formatted, and its display name is recalculated
        // with selectContactName; all rows are written back in one batch update.
        val cachedContacts = contactXDCacheDb.cacheUpdateDao().getContactsToFormatNameAndPhone()

        val updates = cachedContacts.map { item ->
            val formattedMsisdn = phoneNumberDecorator(item.msisdn)

            // Приоритет имени на сервере, иначе отформатированный номер
            val bestContactName = selectContactName(item) ?: formattedMsisdn

            ContactXCacheUpdateDao.Update(item.msisdn, item.contactId, formattedMsisdn, bestContactName)
        }

        contactXDCacheDb.cacheUpdateDao().update(updates)
    }

    /**
     * A name counts only if it is not blank and is not just the raw number: the server name wins,
     * then the acp name, otherwise null. A server name equal to the msisdn falls through to the
     * acp name.
     */
    private fun selectContactName(item: ContactXDCache): String? = when {
        item.srvDisplayName.isNotBlank() && item.msisdn != item.srvDisplayName -> {
            item.srvDisplayName
        }
        item.acpDisplayName.isNotBlank() && item.msisdn != item.acpDisplayName -> {
            item.acpDisplayName
        }
        else -> null
    }

    private fun processProfileAvatars(): Int {
        Timber.tag("CONTACTX/AVATAR").v("in processProfileAvatars")

        /**
         * Получаем аватарки для всех профилей, то есть в том числе и для участников групповых чатов
         * и для могущих быть приватных чатах, которых еще нет
         */
        val currentProfilesAvatars = contactsDb.syncAvatarDao().getProfilesForSync()

        // Only profiles with a positive avatarId are checked, and one of them is picked if either
        // the full image or the thumbnail is missing on disk.
        val missedAvatarProfiles = currentProfilesAvatars
            .filter { it.avatarId > 0 }
            .filter {
            // Если хотя бы один из файлов - фулл или превью - отсутствует, то его надо скачать
            CheckFile.byUri(it.avatarUri).notExists() || CheckFile.byUri(it.avatarThumbUri).notExists()
        }

        // Stale URIs are cleared before downloading, so a failed download leaves empty paths and
        // not paths to files that no longer exist.
        clearMissingProfilesAvatars(missedAvatarProfiles)

        /**
         * Загружаем аватарки только для тех, где avatarId не 0
         */
        return missedAvatarProfiles
            .filter { it.avatarId != 0L }
            .map { dto ->
                loadProfileAvatar(dto)
            }.filter { it }.size
    }

    private fun processPrivateChatNames() {
        val dao = contactsDb.syncAvatarDao()
        //1. Берем все приватные чаты
        messagingDb.chatInfoDao().getAllPrivateChatInfos()
            // 2. Только с одним проставленным номером
            .filter { it.participantsMsisdn?.size == 1 }
            .mapNotNull { it.participantsMsisdn?.first() }
            .forEach { msisdn -> dao.denormalizePrivateChat(msisdn) }
    }

    private fun processGroupChats() {
        Timber.tag("CONTACTX/AVATAR").v("in processChats")

        /**
         * Получаем аватарки для всех групповых чатов
         */
        val currentChatsAvatars = contactsDb.syncAvatarDao().getChatsForSync()
        // Unlike profiles, chats are not filtered by avatarId before the disk check, so chats
        // without an avatar are also passed to the clearing step.
        val missedAvatarChats = currentChatsAvatars.filter { CheckFile.byUri(it.avatarUri).notExists() }

        clearMissingChatsAvatars(missedAvatarChats)

        /**
         * Загружаем аватарки только для тех, где avatarId не 0
         */
        missedAvatarChats
            .filter { it.avatarId != 0L }
            .forEach { dto ->
                loadGroupChatAvatar(dto)
            }
    }

    /**
     * Top chats are loaded whether or not their files already exist, so these avatars are fetched
     * on every sync, quick or full.
     */
    private fun processTopChats() {
        val topChats = contactsDb.syncAvatarDao().getTopChatsForSync()

        /**
         * Чинем сначала приватные
         */
        topChats
            .filter { it.privateMsisdn != null }
            .map { it.privateMsisdn }
            .toSet()
            .apply {
                // Inside apply, `this` is the set of private-chat numbers, so only profiles whose
                // msisdn is in a top private chat are reloaded.
                contactsDb.syncAvatarDao().getProfilesForSync()
                    .filter { it.avatarId > 0 }
                    .filter { it.msisdn in this }
                    .forEach { dto ->
                        loadProfileAvatar(dto)
                    }
            }

        /**
         * Чинем потом группые
         */
        topChats
            .filter { it.avatarId != null && it.avatarId != 0L }
            .map { ChatsForSyncDto(it.chatId, it.avatarId!!, it.avatarUri) }
            .forEach { dto ->
                loadGroupChatAvatar(dto)
            }
    }

    /**
     * @return `true` если файл прогружен и можно записать в профиль его uri
     */
    private fun loadProfileAvatar(dto: ProfilesForSyncDto): Boolean {
        Timber.tag("CONTACTX/AVATAR").v("loadProfileAvatar: next dto $dto")

        // Any exception, from the download or from either database write, makes the result false
        // without stopping the caller's loop.
        var res = true
        try {
            val file = getProfileAvatar(dto.msisdn, dto.avatarId)
            Timber.tag("CONTACTX/AVATAR").d("loaded file $file")

            /**
             * Пишем uri в дб
             */
            contactXSrvDb.srvAvatarDao().update(dto.msisdn, file.path ?: "", file.thumbnailPath ?: "")

            // After the new URI is stored, the private chat for this number is refreshed from the
            // profile data.
            contactsDb.syncAvatarDao().denormalizePrivateChat(dto.msisdn)
        } catch (ex: Exception) {
            Timber.tag("CONTACTX/AVATAR").e("loadProfileAvatar: error in load Profile Avatar file: $ex")
            res = false
        }
        return res
    }

    private fun loadGroupChatAvatar(dto: ChatsForSyncDto) {
        try {
            // blockingLast waits for the stream to finish and takes the last ready file. If
            // nothing ready is emitted, it throws, and the catch block logs the error.
            val file = (fileService as TorronorBackend.FileService)
                .getChatAvatar(dto.chatId, dto.avatarId)
                    .filter { it.ready }
                    .blockingLast()
            Timber.tag("CONTACTX/AVATAR").v("loadGroupChatAvatar: loaded file $file")

            contactsDb.syncAvatarDao().updateChatAvatar(dto.chatId, "file://${file.path}")
        } catch (ex: Exception) {
            Timber.tag("CONTACTX/AVATAR").e("loadGroupChatAvatar: error in load Chat Avatar file: $ex")
        }
    }

    private fun clearMissingProfilesAvatars(profilesWithMissingAvatar: List<ProfilesForSyncDto>) {
        Timber.tag("CONTACTX/AVATAR").v("in clearMissingProfilesAvatars")

        val profilesWithResettedAvatars = profilesWithMissingAvatar
            // если profileSync.avatarUri или aProfile.avatarThumbUri не пусты,
            // то надо сбрасывать их для такого профиля
            .filter { !(it.avatarUri.isNullOrEmpty() && it.avatarThumbUri.isNullOrEmpty()) }

        if (profilesWithResettedAvatars.isNotEmpty()) {
            profilesWithResettedAvatars
                .map { it.msisdn }
                .forEach { msisdn ->
                contactXSrvDb.srvAvatarDao().update(msisdn, "", "")
                }
        }
    }

    private fun clearMissingChatsAvatars(chatsWithMissingAvatar: List<ChatsForSyncDto>) {
        Timber.tag("CONTACTX/AVATAR").v("in clearMissingChatsAvatars")

        val profilesWithResettedAvatars = chatsWithMissingAvatar
            // если chat.avatarUri не пуст, то надо сбрасывать его для такого такого чата
            .filter { it.avatarUri != null }

        if (profilesWithResettedAvatars.isNotEmpty()) {
            contactsDb.syncAvatarDao().clearChatsAvatarUri(profilesWithResettedAvatars.map { it.chatId })
        }
    }

    /**
     * Returns an empty BaseTorronorFile when avatarId is not positive, without calling the file
     * service. Otherwise it blocks until the last file emitted with ready set.
     */
    private fun getProfileAvatar(msisdn: String, avatarId: Long): TorronorFile =
        if (avatarId > 0) {
            (fileService as TorronorBackend.FileService)
                .getProfileAvatar(msisdn, avatarId)
                .doOnNext { file ->
                    Timber.tag("CONTACTX/AVATAR").d("getProfileAvatar($msisdn, $avatarId): ava file $file is ready=${file.ready}")
                }
                .filter { it.ready }
                .doOnComplete {
                    Timber.tag("CONTACTX/AVATAR").d("getProfileAvatar($msisdn, $avatarId): completed")
                }
                .blockingLast()
        } else {
            BaseTorronorFile()
        }
}
