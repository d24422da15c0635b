/*
 * Gives each column key the string name that cursor lookups use.
 */
package ru.mivitra.shared.android.lib.acp.repo

interface AcpColumns {
	val asString: String
}
