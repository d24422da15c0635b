/*
 * A data-free singleton row that reports the EMPTY view type.
 */
package ru.mivitra.feature.search.search.item

object EmptyModel : ResultItemModel {

    override fun getViewTypeId(): Int = ViewType.EMPTY.ordinal
}
