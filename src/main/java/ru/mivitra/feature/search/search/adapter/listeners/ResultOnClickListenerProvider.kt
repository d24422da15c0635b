package ru.mivitra.feature.search.search.adapter.listeners

import ru.mivitra.feature.search.search.item.ResultItemModel

/**
 * Supplies a handler per model, so each result item can get its own click behaviour.
 */
fun interface ResultOnClickListenerProvider<M : ResultItemModel> {

    /**
     * Получить обработчик клика на элементе результата поиска.
     */
    fun provide(model: M): ResultOnClickListener<M>
}
