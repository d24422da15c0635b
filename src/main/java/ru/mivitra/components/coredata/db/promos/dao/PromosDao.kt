/*
 * Room DAO for the Promos table. It can insert with replace-on-conflict, filter by type flags and
 * language ordered newest first, swap one language's banners atomically, and wipe the table.
 */
package ru.mivitra.components.coredata.db.promos.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Observable

import ru.mivitra.components.coredata.db.promos.entity.PromoLanguage
import ru.mivitra.components.coredata.db.promos.entity.Promos

@Dao
interface PromosDao {
    @Insert(entity = Promos::class, onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(promo: Promos)

    @Insert(entity = Promos::class, onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(promos: List<Promos>)

    @Query("DELETE FROM Promos WHERE `banner` = 1 AND `language` = :language")
    fun removeBanners(language: PromoLanguage)

    /**
     * A false flag drops that filter and a true flag requires the column to be 1. For example,
     * isBanner true with the others false gives every banner in that language, whatever its news
     * or promo values.
     */
    @Query("SELECT * FROM Promos WHERE" +
            " (((:isBanner = 0) OR (:isBanner = 1 AND `banner` = :isBanner))" +
            " AND ((:isNews = 0) OR (:isNews = 1 AND `news` = :isNews))" +
            " AND ((:isPromo = 0) OR (:isPromo = 1 AND `promo` = :isPromo))" +
            " AND `language` = :language) ORDER BY `date` DESC")
    fun observeListFiltered(language: PromoLanguage, isBanner: Boolean, isNews: Boolean, isPromo: Boolean): Observable<List<Promos>>

    /**
     * Delete and insert run in one transaction, so observers never see a language left with no
     * banners. Rows in other languages, and non-banner rows, are untouched.
     */
    @Transaction
    fun updateBanners(language: PromoLanguage, banners: List<Promos>) {
        removeBanners(language)
        insertOrReplace(banners)
    }

    /**
     * Returns the number of rows deleted; it is 0 when the table was already empty.
     */
    @Query("DELETE FROM Promos")
    fun clear(): Int
}
