/*
 * A contact search result with ids, name, optional avatar and msisdn, reporting ViewType.CONTACT's
 * ordinal as its view type.
 */
package ru.mivitra.feature.search.search.item

data class ResultContactModel(
    val id: Long,
    val name: String,
    val isTorronorContact: Boolean,
    val avatarUri: String?,
    val srvContactId: String,
    val msisdn: String?
) : ResultItemModel {

    override fun getViewTypeId(): Int {
        return ViewType.CONTACT.ordinal
    }
}
