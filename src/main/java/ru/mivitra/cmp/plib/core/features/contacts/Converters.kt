/*
 * Converts contacts between the native wrapper types and the API model in both directions, and
 * gathers Rx streams of API contacts into list DTOs. Native contacts with torronor set become full
 * profiles, and the rest become regular entries; profile and account DTOs share the same name,
 * avatar and vector helpers. Both stream collectors track the highest history index as items pass,
 * and they complete empty when nothing is collected.
 */
package ru.mivitra.cmp.plib.core.features.contacts

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

import kotlin.math.max

import ru.mivitra.cmp.plib.api.contacts.Contact as ApiContact
import ru.mivitra.cmp.plib.api.contacts.ContactsList
import ru.mivitra.cmp.plib.api.contacts.ProfilesList
import ru.mivitra.cmp.plib.api.session.Account
import ru.mivitra.cmp.plib.core.features.session.AccountInfo
import ru.mivitra.cmp.plib.helpers.aliasesToEmojis
import ru.mivitra.cmp.plib.helpers.avatarHashToLong
import ru.mivitra.cmp.plib.helpers.emojisToAliases
import ru.mivitra.cmp.plibwrapper.CS_GetMe_Rsp
import ru.mivitra.cmp.plibwrapper.CS_PutMe_Rsp
import ru.mivitra.cmp.plibwrapper.Contact
import ru.mivitra.cmp.plibwrapper.LongVector
import ru.mivitra.cmp.plibwrapper.Organization
import ru.mivitra.cmp.plibwrapper.PhoneVector
import ru.mivitra.cmp.plibwrapper.StringVector

import timber.log.Timber

fun apiContactToNative(it: ApiContact): Contact = Contact().apply {
    // Only non-blank values are copied to the native contact
    it.msisdn.takeNotEmpty { value -> num = value }
    // Names are stored with emojis turned into aliases, the reverse of the aliasesToEmojis step
    // used when reading profiles back.
    it.username.emojisToAliases.takeNotEmpty { value -> name = value }
    it.firstName.emojisToAliases.takeNotEmpty { value -> fname = value }
    it.lastName.emojisToAliases.takeNotEmpty { value -> lname = value }
    implicit = it.implicit
}

/**
 * Whitespace-only strings count as blank, so "  " is skipped just like null and "".
 */
fun String?.takeNotEmpty(action: (String) -> Unit) {
    if (this.isNullOrBlank()) return
    action(this)
}

/**
 * Null elements are dropped, so the list can be shorter than size.
 */
fun LongVector.toList(): List<Long> {
    if (size == 0) return emptyList()
    val list = mutableListOf<Long>()
    for (i in 0 until size) {
        get(i)?.toLong()?.let { list.add(it) }
    }
    return list
}

/**
 * Blank elements are dropped, so a vector of ["a", "", " "] yields ["a"].
 */
fun StringVector.toList(): List<String> {
    if (size == 0) return emptyList()
    val list = mutableListOf<String>()
    for (i in 0 until size) {
        get(i).takeNotEmpty { list.add(it) }
    }
    return list
}

fun PhoneVector.toList(): List<Pair<String, String>> {
    if (size == 0) return emptyList()
    val list = mutableListOf<Pair<String, String>>()
    for (i in 0 until size) {
        // Each pair is (number, type).
        list.add(get(i).num to get(i).type)
    }
    return list
}

fun Organization.toDto(): ApiContact.Organization? {
    // Null only when all three fields are null; a company "X" alone gives Organization("X", "",
    // "").
    if (company == null && department == null && position == null) return null
    return ApiContact.Organization(company ?: "", department ?: "", position ?: "")
}

fun Contact.adapt(): ApiContact = run {
    Timber.tag("PLIB/RX").v("adopting $num $torronor")
    // A null torronor falls into the else branch too, so only an explicit true yields a full
    // profile; regular entries keep just the number, index, deleted flag and implicit.
    when (torronor) {
        true -> this.toContactProfileDto()
        else -> this.let {
            ApiContact.Regular(
                msisdn = it.num.orEmpty(),
                historyIndex = it.hindex.toLong(),
                isDeleted = it.del,
                implicit = it.implicit
            )
        }
    }
}

fun CS_PutMe_Rsp.toAccountInfo(): AccountInfo =
    AccountInfo(
        profile = contact.toAccountProfileDto(),
        isChatBotPinned = pinbot.toInt() == 1,
        allowChangeAvatar = !no_change_avatar
    )

fun CS_GetMe_Rsp.toAccountInfo(): AccountInfo =
    AccountInfo(
        profile = contact.toAccountProfileDto(),
        isChatBotPinned = pinbot.toInt() == 1,
        allowChangeAvatar = !no_change_avatar
    )

fun Contact.toContactProfileDto(): ApiContact.Profile {
    return ApiContact.Profile(
        avatarImageId = avatar?.let { it.avatarHashToLong } ?: 0L,
        username = name?.let { it.aliasesToEmojis }.orEmpty(),
        firstName = fname?.let { it.aliasesToEmojis }.orEmpty(),
        lastName = lname?.let { it.aliasesToEmojis }.orEmpty(),
        msisdn = num.orEmpty(),
        isDeleted = del,
        extraPhones = phones?.toList().orEmpty(),
        organization = organization?.toDto(),
        emails = email?.toList().orEmpty(),
        historyIndex = hindex.toLong(),
        implicit = implicit
    )
}

fun Contact.toAccountProfileDto(): Account.Profile {
    return Account.Profile(
        historyIndex = hindex.toLong(),
        msisdn = num.orEmpty(),
        username = name?.let { it.aliasesToEmojis }.orEmpty(),
        firstName = fname?.let { it.aliasesToEmojis }.orEmpty(),
        lastName = lname?.let { it.aliasesToEmojis }.orEmpty(),
        avatarFileId = avatar?.let { it.avatarHashToLong } ?: 0L,
        organization = organization?.toDto(),
        emails = email?.toList().orEmpty(),
        extraPhones = phones?.toList().orEmpty()
    )
}

@Suppress("UNCHECKED_CAST")
fun <T : ApiContact> Observable<T>.toProfilesList(): Maybe<ProfilesList> {
    // Highest history index among all emitted contacts
    var maxIndex = 0L
    return map {
        // This runs before the filter, so Regular contacts also raise maxIndex, and the list's
        // index can exceed every profile's own index.
        maxIndex = max(maxIndex, it.historyIndex)
        it
    }.filter {
        it is ApiContact.Profile
    }.toList().flatMapMaybe {
        Timber.tag("PLIB/RX").i("toProfilesList ${it.size}, isEmpty=${it.isEmpty()}")
        if (it.isEmpty()) Maybe.empty()
        else Maybe.just(ProfilesList(maxIndex, it as List<ApiContact.Profile>))
    }
}

fun Observable<ApiContact>.toContactsList(): Maybe<ContactsList> {
    // Highest history index among all emitted contacts
    var maxIndex = 0L
    return map {
        maxIndex = max(maxIndex, it.historyIndex)
        it
    }.collect(
        { mutableListOf<ApiContact>() },
        { list, contact -> list.add(contact) }
    ).flatMapMaybe {
        // Completable.complete().toMaybe() completes without a value, matching Maybe.empty() in
        // toProfilesList.
        if (it.isEmpty()) Completable.complete().toMaybe()
        else Maybe.just(ContactsList(maxIndex, it))
    }
}
