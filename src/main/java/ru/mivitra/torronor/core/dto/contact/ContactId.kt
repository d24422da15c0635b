package ru.mivitra.torronor.core.dto.contact

import org.koin.core.context.GlobalContext

/**
 * The companion pulls the factory from Koin on first access, so Koin must already be started.
 */
interface ContactId {
	val srvId: String
	val acpId: Long

	// Delegates to the factory registered in the Koin root scope
	companion object : ContactIdFactory by GlobalContext.get().get<ContactIdFactory>()
}
