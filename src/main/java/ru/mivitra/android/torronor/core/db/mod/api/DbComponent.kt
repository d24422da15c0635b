/*
 * Lets a Room database expose feature components; a Provider casts the database to its component
 * type and throws when the types do not match.
 */
package ru.mivitra.android.torronor.core.db.mod.api

import androidx.room.RoomDatabase
import java.lang.reflect.ParameterizedType

interface DbComponent {

    interface Provider<T: DbComponent> {
        fun provide(db: RoomDatabase): T =
            (db.takeIf { componentClass()?.isInstance(it) ?: true } as? T) ?: kotlin.run {
                TODO("Db misconfiguration: unable to provide component ${this.toString().substringBeforeLast("$").substringAfterLast(".")}")
            }

        private fun componentClass(): Class<*>? =
            javaClass.genericInterfaces
                .filterIsInstance<ParameterizedType>()
                .firstOrNull { it.rawType == Provider::class.java }
                ?.actualTypeArguments?.firstOrNull() as? Class<*>
    }
}
