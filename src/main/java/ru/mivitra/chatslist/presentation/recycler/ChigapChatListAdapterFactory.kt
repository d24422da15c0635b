/*
 * Builds the Chigap chat list adapter and registers that builder with Koin. Decorators, delegates
 * and list config are fixed when the factory is created. The click, checkbox and mention-parsing
 * callbacks plus the sharing flag are supplied on each provide call, and all of them are handed to
 * a new ChigapChatsListAdapter.
 */
package ru.mivitra.chatslist.presentation.recycler

import android.text.Spanned
import io.reactivex.Single
import org.koin.dsl.module
import ru.mivitra.chatslist.presentation.ChatListAdapterFactory
import ru.mivitra.chatslist.presentation.ChatListComponent
import ru.mivitra.chatslist.presentation.ChatListDecorators
import ru.mivitra.chatslist.presentation.ChatListPresentationModel
import ru.mivitra.chatslist.presentation.ChatsListAdapter
import ru.mivitra.torronor.domain.services.chats.core.ChatDelegates

class ChigapChatListAdapterFactory(
    private val decorators: ChatListDecorators,
    private val delegates: ChatDelegates,
    private val chatListConfig: ChatListComponent.Config,
) : ChatListAdapterFactory {

    /**
     * Each call returns a new adapter, so listeners from different screens never share an
     * instance, while the three injected collaborators are shared by every adapter this factory
     * makes.
     */
    override fun provide(
        chatClickListener: (ChatListPresentationModel) -> Unit,
        avatarClickListener: (ChatListPresentationModel) -> Unit,
        boxChecked: (chatId: Long, isChecked: Boolean) -> Unit,
        mentionsParser: (text: String) -> Single<Spanned>,
        isSharingForward: Boolean
    ): ChatsListAdapter<*, *> = ChigapChatsListAdapter(
        chatClickListener,
        avatarClickListener,
        boxChecked,
        mentionsParser,
        isSharingForward,
        decorators,
        delegates,
        chatListConfig
    )

    companion object {

        val koinModule = module {
            // Registered as a factory, so each injection of ChatListAdapterFactory gets a new
            // factory whose three constructor arguments Koin resolves by type.
            factory<ChatListAdapterFactory> {
                ChigapChatListAdapterFactory(
                    get(),
                    get(),
                    get()
                )
            }
        }
    }
}
