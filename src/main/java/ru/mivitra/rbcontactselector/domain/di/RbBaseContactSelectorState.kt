/*
 * Selector fragment states must report whether loading is in progress.
 */
package ru.mivitra.rbcontactselector.domain.di

interface RbBaseContactSelectorState {
    val isLoading: Boolean
}
