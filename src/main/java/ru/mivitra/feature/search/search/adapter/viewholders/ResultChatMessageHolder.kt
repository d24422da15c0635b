package ru.mivitra.feature.search.search.adapter.viewholders

import android.text.method.ScrollingMovementMethod
import android.text.style.BackgroundColorSpan
import android.view.View
import android.view.ViewTreeObserver
import ru.mivitra.feature.search.databinding.MsItemChatBinding
import ru.mivitra.feature.search.search.adapter.listeners.ResultOnClickListener
import ru.mivitra.feature.search.search.item.ResultChatMessageModel
import ru.mivitra.feature.search.utils.loadAvatar

/**
 * Binds a found chat message and scrolls the message text so its first highlighted fragment is in
 * view.
 */
class ResultChatMessageHolder(
    private val binding: MsItemChatBinding
) : ResultItemHolder<ResultChatMessageModel>(binding, binding.searchResultSectionTitle) {

    override fun bindView(
        model: ResultChatMessageModel,
        onClickListener: ResultOnClickListener<ResultChatMessageModel>?,
        sectionTitle: String?
    ) {
        loadAvatar(
            imageView = binding.searchChatItemAvatar,
            id = model.id,
            title = model.title,
            avatarUri = model.avatarUri
        )

        binding.searchChatItemName.text = model.title
        binding.searchChatItemMessage.text = model.firstFoundMessage
        // Holders are reused, and the scrolls below use relative scrollBy, so any offset from the
        // previous item is cleared first.
        binding.searchChatItemMessage.scrollTo(0, 0)

        showSectionTitle(sectionTitle)

        if (model.hasTimeSubmit) {
            binding.searchChatItemTime.visibility = View.VISIBLE
            binding.searchChatItemTime.text = model.timeSubmit
        }

        if (model.hasUnreadMessages) {
            binding.searchChatItemCount.visibility = View.VISIBLE
            binding.searchChatItemCount.text = model.countUnreadMessages
        }

        itemView.setOnClickListener { onClickListener?.onClick(model) }
        // Setting a movement method makes the message text take touches itself, so it needs the
        // same handler as the row.
        binding.searchChatItemMessage.setOnClickListener { onClickListener?.onClick(model) }

        /** Поиск начала первого выделенного фрагмента в найденном сообщении */
        val spans: Array<BackgroundColorSpan> = model.firstFoundMessage.getSpans(
            0,
            model.firstFoundMessage.length,
            BackgroundColorSpan::class.java
        )
        // Null when the message has no BackgroundColorSpan; the text then stays at the top.
        val start = spans.firstOrNull()?.let { model.firstFoundMessage.getSpanStart(it) }

        /** Прокрутка к первому выделенному фрагменту сообщения */
        if (start != null) {
            // The layout is null until the view is laid out, so scrolling waits for the first
            // pre-draw. The listener then removes itself so it runs once, and returning true lets
            // that frame draw.
            if (binding.searchChatItemMessage.layout == null) {
                binding.searchChatItemMessage.viewTreeObserver.addOnPreDrawListener(object :
                    ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        scrollToFirstSpannable(start)
                        binding.searchChatItemMessage.viewTreeObserver.removeOnPreDrawListener(this)
                        return true
                    }
                })
            } else {
                scrollToFirstSpannable(start)
            }
        }
    }

    private fun scrollToFirstSpannable(start: Int) {
        // The TextView only scrolls its content when a movement method is set.
        binding.searchChatItemMessage.movementMethod = ScrollingMovementMethod()
        val line: Int = binding.searchChatItemMessage.layout.getLineForOffset(start)
        if (line > 1) {
            if (line == binding.searchChatItemMessage.layout.lineCount - 1) {
                binding.searchChatItemMessage.scrollBy(
                    0,
                    binding.searchChatItemMessage.layout.getLineTop(line - 1)
                )
            } else {
                binding.searchChatItemMessage.scrollBy(
                    0,
                    binding.searchChatItemMessage.layout.getLineTop(line)
                )
            }
        }
    }
}
