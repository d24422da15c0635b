/*
 * Runs ContentResolver queries for an item provider and collects the rows into DTO maps or lists.
 * Each public load builds QueryParams through the nested Builder: the provider first, then the
 * mimetype, phone and id filters. It then runs the query, converts every cursor row with
 * dtoFromCursor and closes the cursor. Filters are equality tests joined with AND, and a null
 * filter value adds nothing. If the query returns no cursor, the result is empty.
 */
package ru.mivitra.shared.android.lib.acp.repo

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract

class AcpLoader(
    private val contentResolver: ContentResolver
) {
    
    /**
     * Keeps one item per contact, so when several rows share an acpContactId the last one read
     * wins. A null onlyWithPhones drops the HAS_PHONE_NUMBER filter, and false selects only
     * contacts without phones.
     */
    fun <T : AcpContactItem> loadAllContacts(itemProvider: AcpContactItemProvider<T>, onlyWithPhones: Boolean? = true): Map<Long, T> {
        val cursor = runQuery(
            QueryParams.Builder()
                .with(itemProvider)
                .addMimetype(itemProvider.mimetype)
                .addHasPhones(onlyWithPhones)
                .build()
        )
        val result = cursor?.let { toMap(cursor, itemProvider) } ?: emptyMap()
        cursor?.close()
        return result
    }
    
    /**
     * Keeps every row, grouped by acpContactId, for kinds where one contact can have many rows.
     */
    fun <T : AcpContactItem> loadAllContactsGrouped(itemProvider: AcpContactItemProvider<T>, onlyWithPhones: Boolean? = true): Map<Long, List<T>> {
        val cursor = runQuery(
            QueryParams.Builder()
                .with(itemProvider)
                .addMimetype(itemProvider.mimetype)
                .addHasPhones(onlyWithPhones)
                .build()
        )
        val result = cursor?.let { toMapList(cursor, itemProvider) } ?: emptyMap()
        cursor?.close()
        return result
    }
    
    /**
     * Here onlyWithPhones is non-null, so the phone filter is always applied. The id filter is
     * added only when the provider names a contactIdColumn; otherwise every row of the kind comes
     * back.
     */
    fun <T : AcpContactItem> loadOneContact(acpContactId: Long, itemProvider: AcpContactItemProvider<T>, onlyWithPhones: Boolean = true): List<T> {
        val cursor = runQuery(
            QueryParams.Builder()
                .with(itemProvider)
                .addMimetype(itemProvider.mimetype)
                .addHasPhones(onlyWithPhones)
                .addContactId(acpContactId)
                .build()
        )
        val result = cursor?.let { toList(cursor, itemProvider) } ?: emptyList()
        cursor?.close()
        return result
    }
    
    /**
     * Example: rows for contacts 5, 7, 5 give two entries, with 5 mapped to the third row.
     */
    private fun <T : AcpContactItem> toMap(cursor: Cursor, itemProvider: AcpContactItemProvider<T>): Map<Long, T> {
        val result = mutableMapOf<Long,T>()
        while (cursor.moveToNext()) {
            val item = itemProvider.dtoFromCursor(cursor)
            result[item.acpContactId] = item
        }
        return result
    }
    
    /**
     * Example: rows for contacts 5, 7, 5 give {5=[row1, row3], 7=[row2]}, and each list keeps
     * cursor order.
     */
    private fun <T : AcpContactItem> toMapList(cursor: Cursor, itemProvider: AcpContactItemProvider<T>): Map<Long, List<T>> {
        val result = mutableMapOf<Long, MutableList<T>>()
        while (cursor.moveToNext()) {
            val item = itemProvider.dtoFromCursor(cursor)
            // The list is created the first time an id is seen, so the add below always finds it.
            if (!result.containsKey(item.acpContactId)) {
                result[item.acpContactId] = mutableListOf()
            }
            result[item.acpContactId]?.add(item)
        }
        return result
    }
    
    /**
     * No id is read here, so any T works; order follows the cursor.
     */
    private fun <T> toList(cursor: Cursor, itemProvider: AcpContactItemProvider<T>): List<T> {
        val result = mutableListOf<T>()
        while (cursor.moveToNext()) {
            result.add(itemProvider.dtoFromCursor(cursor))
        }
        return result
    }
    
    /**
     * A null QueryParams skips the query and returns null, which callers treat as no rows.
     */
    private fun runQuery(queryParams: QueryParams?): Cursor? {
        return queryParams?.let {
            contentResolver.query(queryParams.uri, queryParams.projection, queryParams.selection, queryParams.selectionArgs, queryParams.sortOrder)
        }
    }
    
    /**
     * These arguments go straight to ContentResolver.query. Builder always leaves sortOrder null,
     * so the provider's default order applies.
     */
    data class QueryParams(
        val uri: Uri,
        val projection: Array<String>?,
        val selection: String?,
        val selectionArgs: Array<String>?,
        val sortOrder: String?
    ) {
        /**
         * Collects filters as two parallel lists: the i-th column in selection takes its "?" value
         * from the i-th entry of selectionArgs, so every add method appends to both together.
         */
        class Builder {
            
            private var contentUri: Uri? = null
            private var columns: Array<String>? = null
            private val selection = mutableListOf<String>()
            private val selectionArgs = mutableListOf<String>()
            private var itemProvider: AcpContactItemProvider<*>? = null
            
            /**
             * Must come first, because it sets the URI that build needs and the provider that
             * addContactId reads. Calling it again replaces the URI and columns but keeps filters
             * already added.
             */
            fun with(itemProvider: AcpContactItemProvider<*>): Builder {
                this.itemProvider = itemProvider
                this.contentUri = itemProvider.contentUri
                this.columns = itemProvider.columns
                return this
            }
            
            /**
             * Filters on ContactsContract.Data.MIMETYPE; null leaves the kind unfiltered.
             */
            fun addMimetype(mimetype: String?): Builder {
                mimetype?.let {
                    selection.add(ContactsContract.Data.MIMETYPE)
                    selectionArgs.add(it)
                }
                return this
            }
            
            /**
             * True binds "1" and false binds "0" to HAS_PHONE_NUMBER; null adds nothing.
             */
            fun addHasPhones(hasPhones: Boolean?): Builder {
                hasPhones?.let {
                    selection.add(ContactsContract.Contacts.HAS_PHONE_NUMBER)
                    selectionArgs.add(if (it) "1" else "0")
                }
                return this
            }
            /**
             * Does nothing if with was not called or the provider's contactIdColumn is null. The
             * id is bound as its decimal string.
             */
            fun addContactId(acpContactId: Long) : Builder {
                itemProvider?.let {
                    it.contactIdColumn?.let {
                        selection.add(it)
                        selectionArgs.add(acpContactId.toString())
                        }
                }
                return this
            }
            
            /**
             * Returns null only when with was never called. Example: a mimetype plus hasPhones
             * true gives "MIMETYPE=? AND HAS_PHONE_NUMBER=?" with args [mimetype, "1"].
             */
            fun build() : QueryParams? {
                return contentUri?.let {
                    QueryParams(
                        uri = it,
                        projection = columns,
                        // every collected column becomes "column=?", all joined with AND
                        selection = if (selection.isEmpty()) null else selection.joinToString(separator = " AND ") { v -> v + "=?" },
                        selectionArgs = if (selectionArgs.isEmpty()) null else selectionArgs.toTypedArray(),
                        sortOrder = null
                    )
                }
            }
        }
    }
}
