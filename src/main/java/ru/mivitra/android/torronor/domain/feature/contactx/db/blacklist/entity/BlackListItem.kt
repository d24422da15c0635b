/*
 * One row per msisdn, and because msisdn is the primary key each number can be stored only once.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.blacklist.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "contactx_black_list"
)
data class BlackListItem(
    @PrimaryKey
    val msisdn: String
)
