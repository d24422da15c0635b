/*
 * Wraps the holder's quoted_container view in Koin definition parameters; the view is looked up
 * again on every invocation.
 */
package ru.mivitra.feature.chat.chat.messages.view

import android.view.View
import org.koin.core.parameter.DefinitionParameters
import ru.mivitra.feature.chat.commons.R

private class QuotedContainerParameters(
    private val holder: MessageViewHolder
) : () -> DefinitionParameters {
    override fun invoke(): DefinitionParameters {
        return DefinitionParameters(listOf(holder.view.findViewById<View>(R.id.quoted_container)))
    }
}
