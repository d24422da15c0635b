/*
 * Builds ContactId values from one raw id or from a pair of nullable ids.
 */
package ru.mivitra.torronor.core.dto.contact

interface ContactIdFactory {
	fun acp(id: Any): ContactId
	fun fromAny(id1: Any?, id2: Any?): ContactId
}
