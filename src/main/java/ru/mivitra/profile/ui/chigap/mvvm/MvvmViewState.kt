/*
 * Marker interface with no members, used to bound MvvmView states.
 */
package ru.mivitra.profile.ui.chigap.mvvm

interface MvvmViewState
