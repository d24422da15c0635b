/*
 * True when the number has no exact equals match in the held owner list.
 */
package ru.mivitra.rbgroupchatprofile.domain

internal class NotInOwnerList(private val ownerMsisdn: List<String>) : (String) -> Boolean {
    override fun invoke(msisdn: String): Boolean {
        return ownerMsisdn.contains(msisdn).not()
    }
}
