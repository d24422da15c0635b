/*
 * Implements HIndexProvider on the DAO from HindexDbComponent. Each blocking DAO call is wrapped
 * in fromCallable or fromAction, so the database is touched only on subscription, on the
 * subscribing thread.
 */
package ru.mivitra.android.torronor.core.db.mod.hindex.impl.provider

import io.reactivex.Completable
import io.reactivex.Single

import ru.mivitra.android.torronor.core.db.mod.hindex.api.component.HindexDbComponent
import ru.mivitra.android.torronor.core.db.mod.hindex.api.entity.HIndexItem
import ru.mivitra.android.torronor.core.db.mod.hindex.api.entity.HIndexItemEntity
import ru.mivitra.android.torronor.core.db.mod.hindex.api.entity.HIndexScope
import ru.mivitra.android.torronor.core.db.mod.hindex.api.provider.HIndexProvider

internal class DbHIndexProvider(val db: HindexDbComponent) : HIndexProvider {

  override fun getHIndex(scope: HIndexScope): Single<Long> = Single.fromCallable {
    // A missing row yields 0, so callers cannot tell an absent value from a stored zero.
    db.hIndexDao().getHIndex(scope = scope.type, id = scope.id) ?: 0
  }

  override fun setHIndex(hindex: HIndexItem): Completable = Completable.fromAction {
    db.hIndexDao().setHIndex(HIndexItemEntity.from(hindex))
  }

  override fun clearHIndex(scope: HIndexScope): Completable = Completable.fromAction {
    // Scope and id come from the argument; value is set to 0 only to build the entity passed to
    // deleteHIndex.
    val item = HIndexItemEntity(scope = scope.type, id = scope.id, value = 0)
    db.hIndexDao().deleteHIndex(item)
  }

}
