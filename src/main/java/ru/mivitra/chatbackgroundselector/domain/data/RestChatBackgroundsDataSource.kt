/*
 * Builds chat background image URLs by joining an injected base URL, a folder name chosen from the
 * screen density, and each image name. The folder is picked once, when the object is constructed.
 */
package ru.mivitra.chatbackgroundselector.domain.data

import android.content.Context
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import ru.mivitra.chatbackgroundselector.domain.provider.ChatBackgroundsProvider

class RestChatBackgroundsDataSource(context: Context) :
    ChatBackgroundsProvider,
    KoinComponent {
    /**
     * Fixed at construction, so a later density change is not reflected.
     */
    private val currentMetrics: String = getMetricsString(context)

    override fun getChatBackgrounds(nameList: List<String>): Single<List<String>> {
        // Resolved through Koin by qualifier on each call.
        val baseUrl: String by inject(named("chatBackgroundBaseUrl"))
        // For example, "a.png" at density 2.0 becomes baseUrl + "drawable-xhdpi/a.png", with
        // nothing inserted between the base URL and the folder name.
        return Single.just(
            nameList.map { name ->
                baseUrl + currentMetrics + "/" + name
            }
        )
    }

    companion object {
        private fun getMetricsString(context: Context): String {
            val density: Float = context.resources.displayMetrics.density
            // Only exact float matches are mapped, so densities such as 0.75 or 2.625 fall through
            // to "drawable-xxhdpi".
            return when {
                density == 1.0f -> "drawable-mdpi"
                density == 1.5f -> "drawable-hdpi"
                density == 2.0f -> "drawable-xhdpi"
                density == 3.0f -> "drawable-xxhdpi"
                density == 4.0f -> "drawable-xxxhdpi"
                else -> "drawable-xxhdpi"
            }
        }
    }
}
