/*
 * Implements the promo provider on a Room database. Each write wraps one DAO call in
 * Completable.fromAction, so nothing touches the database until subscription, and it runs on
 * whatever scheduler subscribes. Each read hands back the DAO's filtered Observable, with exactly
 * one category flag set to true.
 */
package ru.mivitra.components.coredata.db.promos.provider.impl

import androidx.room.RoomDatabase
import io.reactivex.Completable
import io.reactivex.Observable
import ru.mivitra.components.coredata.db.promos.component.PromosDbComponent
import ru.mivitra.components.coredata.db.promos.entity.PromoLanguage
import ru.mivitra.components.coredata.db.promos.entity.Promos
import ru.mivitra.components.coredata.db.promos.provider.api.PromosProvider

internal class DbPromosProvider(
    roomDatabase: RoomDatabase,
) : PromosProvider {

    /**
     * The DAO component is built once per provider from the given database and is shared by every
     * method below.
     */
    private val promosDbComponent = PromosDbComponent.provide(roomDatabase)

    override fun updateBanners(
        language: PromoLanguage,
        banners: List<Promos>
    ): Completable = Completable.fromAction {
        promosDbComponent.promosDao().updateBanners(language, banners)
    }

    override fun insertNewsOrPromo(newsOrPromo: Promos): Completable = Completable.fromAction {
        promosDbComponent.promosDao().insertOrReplace(newsOrPromo)
    }

    /**
     * Only isBanner is true here. The news and promo streams differ solely in which single flag is
     * set.
     */
    override fun observeBanners(language: PromoLanguage): Observable<List<Promos>> = promosDbComponent.promosDao()
        .observeListFiltered(language, isBanner = true, isNews = false, isPromo = false)

    override fun observeNews(language: PromoLanguage): Observable<List<Promos>> = promosDbComponent.promosDao()
        .observeListFiltered(language, isBanner = false, isNews = true, isPromo = false)

    override fun observePromos(language: PromoLanguage): Observable<List<Promos>> = promosDbComponent.promosDao()
        .observeListFiltered(language, isBanner = false, isNews = false, isPromo = true)

}
