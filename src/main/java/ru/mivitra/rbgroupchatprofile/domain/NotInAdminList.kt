/*
 * True when the number has no exact equals match in the held admin list.
 */
package ru.mivitra.rbgroupchatprofile.domain

internal class NotInAdminList(private val adminMsisdn: List<String>) : (String) -> Boolean {
    override fun invoke(msisdn: String): Boolean {
        return adminMsisdn.contains(msisdn).not()
    }
}
