/*
 * Declares where a contact's or group's shared files come from, delivered as an RxJava Observable
 * that emits whole lists.
 */
package ru.mivitra.contactprofile.sharedfiles.domain.provider

import io.reactivex.Observable
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.contactprofile.sharedfiles.domain.model.SharedFile

/**
 * Провайдер файлов для контакта или группы
 */

interface SharedFilesProvider {

    fun getSharedFiles(scope: ProfileScope) : Observable<List<SharedFile>>
}
