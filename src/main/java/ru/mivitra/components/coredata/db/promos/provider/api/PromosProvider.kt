/*
 * Declares reactive access to promo records for one language at a time: three streams give
 * banners, news or promos, and two writes are returned as Completable so callers choose when they
 * run.
 */
package ru.mivitra.components.coredata.db.promos.provider.api

import io.reactivex.Completable
import io.reactivex.Observable
import ru.mivitra.components.coredata.db.promos.entity.PromoLanguage
import ru.mivitra.components.coredata.db.promos.entity.Promos

interface PromosProvider {

    fun observeBanners(language: PromoLanguage): Observable<List<Promos>>

    fun observeNews(language: PromoLanguage): Observable<List<Promos>>

    fun observePromos(language: PromoLanguage): Observable<List<Promos>>

    fun insertNewsOrPromo(newsOrPromo: Promos): Completable

    fun updateBanners(
        language: PromoLanguage,
        banners: List<Promos>
    ): Completable

}
