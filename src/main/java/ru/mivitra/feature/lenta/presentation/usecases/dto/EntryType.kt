/*
 * Marks whether a feed entry is a post or a comment.
 */
package ru.mivitra.feature.lenta.presentation.usecases.dto

enum class EntryType {
	POST,
	COMMENT
}
