/*
 * Function object that returns its Boolean argument unchanged.
 */
package ru.mivitra.android.components.fcm.pushes.parser

internal object BooleanIdentity : Function1<Boolean, Boolean> {
    override fun invoke(result: Boolean): Boolean = result
}
