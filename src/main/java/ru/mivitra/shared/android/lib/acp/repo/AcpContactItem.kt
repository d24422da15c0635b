/*
 * Base for loaded rows; AcpLoader keys and groups results by acpContactId.
 */
package ru.mivitra.shared.android.lib.acp.repo

abstract class AcpContactItem {
	abstract val acpContactId: Long
	abstract val rawId: Long
}
