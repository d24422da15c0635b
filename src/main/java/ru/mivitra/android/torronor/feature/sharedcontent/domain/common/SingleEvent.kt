package ru.mivitra.android.torronor.feature.sharedcontent.domain.common

/**
 * Событие, которое обрабатывается не более одного раза для каждого тега
 */
internal class SingleEvent<out T>(val content: T, var handledByTags: MutableSet<String> = mutableSetOf()) {

    /**
     * The tag is marked handled only when action returns true, so returning false lets the same
     * tag see the event again.
     */
    fun peekIfNotHandled(tag: String, action: (T) -> Boolean) {
        if (!handledByTags.contains(tag)) {
            if(action.invoke(content)) handledByTags.add(tag)
        }
    }
}
