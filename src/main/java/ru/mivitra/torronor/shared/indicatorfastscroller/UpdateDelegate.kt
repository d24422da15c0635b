/*
 * Property delegate that stores a value and runs the update callback on every assignment after the
 * first. Reading before any assignment throws IllegalStateException.
 */
package ru.mivitra.torronor.shared.indicatorfastscroller

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class UpdateDelegate<T>(val update: (T) -> Unit) :
    ReadWriteProperty<Any?, T> {
    var set = false
    /**
     * The set flag, not null, marks initialization, so T itself may be nullable.
     */
    var value: T? = null
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (!set) {
            error("Property ${property.name} should be initialized before get.")
        }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val isAlreadySet = set
        set = true
        this.value = value
        // The first assignment is initialization and does not notify
        if (isAlreadySet) update.invoke(value)
    }
}
