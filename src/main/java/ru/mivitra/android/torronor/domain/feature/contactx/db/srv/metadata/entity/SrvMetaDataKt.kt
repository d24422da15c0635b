/*
 * Adds a companion factory accessor and an implicit builder: msisdn becomes the contact id, hindex
 * 0, isImplicit true.
 */
@file:JvmName("SrvMetaDataKt")

package ru.mivitra.android.torronor.domain.feature.contactx.db.srv.metadata.entity

@Suppress("NOTHING_TO_INLINE")
inline val SrvMetaData.Companion.factory get() = SrvMetaData.Companion.SrvMetaDataFactory


@Suppress("NOTHING_TO_INLINE")
inline fun SrvMetaData.Companion.SrvMetaDataFactory.implicit(msisdn:String)  = SrvMetaData(msisdn,0, isImplicit = true)
