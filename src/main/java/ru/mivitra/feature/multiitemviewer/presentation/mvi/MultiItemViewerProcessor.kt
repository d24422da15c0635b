/*
 * Single entry point through which each viewer action is dispatched.
 */
package ru.mivitra.feature.multiitemviewer.presentation.mvi

interface MultiItemViewerProcessor {

    fun processAction(action: MultiItemViewerAction)

}
