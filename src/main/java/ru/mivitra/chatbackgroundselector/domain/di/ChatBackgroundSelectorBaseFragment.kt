/*
 * Base MVI fragment for this feature, restricting its state type to BaseState, which exposes
 * isLoading.
 */
package ru.mivitra.chatbackgroundselector.domain.di

import ru.mivitra.shared.android.mvi.rx.MviFragment

abstract class ChatBackgroundSelectorBaseFragment<Intent : Any, State : BaseState, Subscription>(
        initialIntent: Intent
) : MviFragment<Intent, State, Subscription>(
        initialIntent
)
