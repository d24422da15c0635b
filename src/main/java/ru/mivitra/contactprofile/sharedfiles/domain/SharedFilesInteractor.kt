package ru.mivitra.contactprofile.sharedfiles.domain

import io.reactivex.Observable
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.contactprofile.sharedfiles.domain.model.SharedFile
import ru.mivitra.contactprofile.sharedfiles.domain.provider.SharedFilesProvider

/**
 * Интерактор для раздела "Файлы" на экране профиля. Позволяет получить все файлы пользователя для
 * конкретного контакта или группы.
 */

class SharedFilesInteractor(private val provider: SharedFilesProvider) {

   /**
    * Passes the scope straight to the provider; the stream and any error reach callers unchanged.
    */
   fun getSharedFiles(scope: ProfileScope): Observable<List<SharedFile>> {
       return provider.getSharedFiles(scope)
   }
}
