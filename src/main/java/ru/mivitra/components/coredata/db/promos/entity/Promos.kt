/*
 * Row of the Promos table. The banner, news and promo flags drive PromosDao's filters, and
 * language is stored as an integer id.
 */
package ru.mivitra.components.coredata.db.promos.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Promos")
data class Promos(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val remoteId: Long,
    val language: PromoLanguage,
    val banner: Boolean,
    val news: Boolean,
    val promo: Boolean,
    val imageUrl: String,
    val title: String,
    val text: String,
    val date: Long,
    val order: Int,
    val redirectUrl: String
)
