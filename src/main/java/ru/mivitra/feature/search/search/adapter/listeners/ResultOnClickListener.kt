package ru.mivitra.feature.search.search.adapter.listeners

/**
 * A fun interface, so callers can pass a lambda instead of an object.
 */
fun interface ResultOnClickListener<M> {
    /**
     * Обработчик клика на элементе результата поиска
     */
    fun onClick(model: M)
}
