/*
 * Exposes the blacklist operations as Rx types: each one submits a BlacklistModel request through
 * pliba, then hands the submit result to a handler that settles it against plibEventsSource.
 */
package ru.mivitra.cmp.plib.core.features.blacklist

import io.reactivex.Completable
import io.reactivex.Single
import ru.mivitra.cmp.plib.core.abstractions.FeatureController

class BlacklistController: FeatureController() {
    /**
     * Because this is a getter, every access builds a new Single that submits a fresh Get request.
     */
    val singleList: Single<List<String>> get() = pliba.submitRequest(BlacklistModel.Get)
            .flatMap { BlackListGetActionHandler(it).single(plibEventsSource) }

    fun addNumber(msisdn: String): Completable = pliba.submitRequest(BlacklistModel.Add(msisdn))
            .flatMapCompletable { BlackListAddNumberActionHandler(msisdn, it).complete(plibEventsSource) }

    fun removeNumber(msisdn: String): Completable = pliba.submitRequest(BlacklistModel.Remove(msisdn))
            .flatMapCompletable { BlackListRemoveNumberActionHandler(msisdn, it).complete(plibEventsSource) }

}
