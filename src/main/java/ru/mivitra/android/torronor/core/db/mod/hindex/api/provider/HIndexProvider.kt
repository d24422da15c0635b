/*
 * Declares reactive read, write and clear operations on a stored Long value keyed by an
 * HIndexScope; reads return Single and changes return Completable.
 */
package ru.mivitra.android.torronor.core.db.mod.hindex.api.provider

import io.reactivex.Completable
import io.reactivex.Single

import ru.mivitra.android.torronor.core.db.mod.hindex.api.entity.HIndexItem
import ru.mivitra.android.torronor.core.db.mod.hindex.api.entity.HIndexScope

interface HIndexProvider {

  fun getHIndex(scope: HIndexScope): Single<Long>

  fun setHIndex(hindex: HIndexItem): Completable

  fun clearHIndex(scope: HIndexScope): Completable

}
