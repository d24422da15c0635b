/*
 * Accepts a phone number only when its length equals the region's limit exactly.
 */
package ru.mivitra.registration.domain.utils

import ru.mivitra.region.models.Region

fun String.isValidLength(region: Region): Boolean = this.length == region.limitNumberLength
