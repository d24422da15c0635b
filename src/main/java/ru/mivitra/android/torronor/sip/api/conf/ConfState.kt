package ru.mivitra.android.torronor.sip.api.conf

/**
 *@description: Описание сущностей на состояние конференций
 */
enum class ConfState{
	/**
	 * Не существует
	 */
	NOT_EXISTS,

	/**
	 * На удержании
	 */
	EXISTS,
	/**
	 * Активный звонок
	 */
	ON_AIR
}
