/*
 * Resolves StickersPanelWidget from the Koin root scope, reaching Koin through the given
 * ComponentCallbacks.
 */
package ru.mivitra.feature.chat.chat

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin

class StickersPanelWidgetInjection(
    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.DefinitionParameters)?
) : () -> ru.mivitra.android.chat.stickerpack.ui.StickersPanelWidget {
    override fun invoke(): ru.mivitra.android.chat.stickerpack.ui.StickersPanelWidget {
        // Each call asks Koin again, so whether the same widget comes back depends on its
        // definition; a null parameters lambda means none are passed.
        return callbacks.getKoin().scopeRegistry.rootScope.get(
            ru.mivitra.android.chat.stickerpack.ui.StickersPanelWidget::class,
            qualifier,
            parameters
        )
    }
}
