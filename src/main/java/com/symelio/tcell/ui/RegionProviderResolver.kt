package com.symelio.tcell.ui

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import ru.mivitra.region.core.RegionProvider

/**
 * Класс-"оболочка" для разрешения зависимости [RegionProvider] с помощью Koin.
 *
 * Лениво получает зависимость из корневой области DI-контейнера
 * с учетом квалификатора и/или параметров.
 *
 * @property callbacks Объект, предоставляющий доступ к Koin
 * @property qualifier Квалификатор для поиска конкретной реализации зависимости
 * @property parameters Лямбда-функция, возвращающая параметры для разрешения зависимости
 */
class RegionProviderResolver(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : Lambda<RegionProvider>(0), Function0<RegionProvider> {

    /**
     * Разрешает зависимость [RegionProvider] из DI-контейнера.
     *
     * @return Экземпляр RegionProvider из корневой области Koin
     */
    override fun invoke(): RegionProvider {
        // The lookup repeats on every call. A null qualifier selects the unqualified definition.
        // Koin throws if no matching definition is registered.
        return callbacks.getKoin().scopeRegistry.rootScope.get(RegionProvider::class, qualifier, parameters)
    }
}
