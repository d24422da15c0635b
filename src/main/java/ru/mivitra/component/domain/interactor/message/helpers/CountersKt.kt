/*
 * Builds Counters with the receiver as the backend value.
 */
@file:JvmName("CountersKt")

package ru.mivitra.component.domain.interactor.message.helpers

internal fun Long.toCounter(
    databaseCounter: Long
) = Counters(this, databaseCounter)
