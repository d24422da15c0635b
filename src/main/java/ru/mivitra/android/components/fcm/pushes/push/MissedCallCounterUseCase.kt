/*
 * Contract that takes a missed badge count and is invoked like a function.
 */
package ru.mivitra.android.components.fcm.pushes.push

internal interface MissedCallCounterUseCase {

  operator fun invoke(missedBadge: Int)
}
