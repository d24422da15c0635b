/*
 * Loading flag that every state of RbBaseSharedFilesFragment must expose.
 */
package ru.mivitra.rbsharedfiles.domain.di

interface RbBaseSharedFilesState {
    val isLoading: Boolean
}
