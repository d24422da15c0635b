/*
 * Views implement render to draw a state; S is contravariant.
 */
package ru.mivitra.profile.ui.chigap.mvvm

interface MvvmView<in S: MvvmViewState?> {
    fun render(state: S)
}
