package ru.mivitra.feature.lenta.presentation.usecases.dto

/**
 * business logic type
 */
data class LentaPostId(val index: Long, val userId: String)
