package ru.mivitra.rbsharedfiles.domain.di

import ru.mivitra.shared.android.mvi.rx.MviFragment

/**
 * Base MVI-based Fragment
 * @param Intent Intent type for the fragment
 * @param State State type for the fragment
 */
abstract class RbBaseSharedFilesFragment<Intent : Any, State : RbBaseSharedFilesState, Subscription> constructor(
    initialIntent: Intent
) : MviFragment<Intent, State, Subscription>(
    initialIntent
)
