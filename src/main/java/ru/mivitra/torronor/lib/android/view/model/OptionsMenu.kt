/*
 * Models menu commands as a sealed State hierarchy, where Composite nests further states, and Item
 * pairs a menu item id with its visibility for use in UpdateVisibility.
 */
package ru.mivitra.torronor.lib.android.view.model

import androidx.annotation.IdRes
import androidx.annotation.MenuRes

sealed class OptionsMenu {

    sealed class State {

        object Empty : State()

        data class Composite(
            val states: List<State>
        ) : State()

        data class Inflate(
            @MenuRes val menuResId: Int
        ) : State()

        data class UpdateVisibility(
            val items: List<Item>
        ) : State()

        data class Selected(
            @IdRes val itemId: Int
        ) : State()
    }

    class Item(
        @IdRes val id: Int,
        val isVisible: Boolean
    ) : OptionsMenu()
}
