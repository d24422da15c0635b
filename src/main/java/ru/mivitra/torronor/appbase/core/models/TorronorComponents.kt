/*
 * Base for a fixed group of components passed to the constructor, iterated in the order given.
 */
package ru.mivitra.torronor.appbase.core.models

import ru.mivitra.torronor.appbase.core.TorronorComponent

abstract class TorronorComponents(vararg val list: TorronorComponent) : Iterable<TorronorComponent> {
    override fun iterator(): Iterator<TorronorComponent> = list.iterator()
}
