/*
 * Creates a RecyclerItemsEntityDiffCallbackDelegate from a function that extracts each item's key.
 */
package ru.mivitra.torronor.shared.android.view.adapter

fun <Item, PrimaryKey> diffedListBy(identifierReceiver: (Item) -> PrimaryKey) =
    RecyclerItemsEntityDiffCallbackDelegate<Item, PrimaryKey>(identifierReceiver)
