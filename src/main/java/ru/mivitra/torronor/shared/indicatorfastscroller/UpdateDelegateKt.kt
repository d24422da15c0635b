/*
 * Builds UpdateDelegate instances; the second overload takes a callback that ignores the new
 * value.
 */
package ru.mivitra.torronor.shared.indicatorfastscroller

internal fun <T> onUpdate(
    update: (T) -> Unit
): UpdateDelegate<T> = UpdateDelegate(update)

internal fun <T> onUpdate(
    update: () -> Unit
): UpdateDelegate<T> = UpdateDelegate { update() }
