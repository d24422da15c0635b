/*
 * Maps Boolean to a 1/0 Short and back, and any nonzero Short reads as true.
 */
package ru.mivitra.cmp.plib.helpers

val Boolean.asZeroOrOne: Short get() = if (this) 1 else 0
val Short.zeroOrOneToBoolean: Boolean get() = this != 0.toShort()
