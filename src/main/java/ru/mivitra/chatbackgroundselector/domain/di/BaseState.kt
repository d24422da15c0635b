package ru.mivitra.chatbackgroundselector.domain.di

//Interfaces
interface BaseState {
    /**
     * Отобразить прогресс бар вместо списка имен во время получения их с сервера.
     */
    val isLoading: Boolean
}
