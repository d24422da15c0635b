package ru.mivitra.shared.android.utils.rx

import androidx.lifecycle.LifecycleOwner

import io.reactivex.disposables.CompositeDisposable

import kotlin.properties.ReadOnlyProperty

/**
 * Автоматическая очистка (clear) всех подписок при событии ON_STOP
 */
fun compositeAutoDisposable(lifecycleOwner: LifecycleOwner): ReadOnlyProperty<Any, CompositeDisposable> =
        CompositeAutoDisposableProperty(lifecycleOwner)

/**
 * Автоматическая очистка (clear) всех подписок при событии ON_STOP
 */
fun LifecycleOwner.compositeAutoDisposable(
        lifecycleOwner: LifecycleOwner = this
): ReadOnlyProperty<Any, CompositeDisposable> =
        CompositeAutoDisposableProperty(lifecycleOwner)
