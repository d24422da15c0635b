/*
 * Lists the four media kinds a feed media item can carry.
 */
package ru.mivitra.feature.lenta.presentation.usecases.dto

enum class LentaMediaType {
	IMAGE,
	VIDEO,
	AUDIO,
	DOCUMENT,
}
