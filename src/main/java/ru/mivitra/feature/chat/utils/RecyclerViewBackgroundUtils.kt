/*
 * Recolors or briefly flashes the background of a chat list row, found by adapter position or by a
 * message's messageIndex in a paged list. The delayed variants post to a Handler and resolve the
 * row only when the runnable fires, so a row that is off screen by then is skipped. A blink
 * cross-fades from transparent to the colour over a quarter of blinkDelay, then back over the
 * remaining three quarters.
 */
package ru.mivitra.feature.chat.utils

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.TransitionDrawable
import android.os.Handler
import androidx.annotation.ColorRes
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.feature.chat.commons.R
import ru.mivitra.shared.android.utils.getColorCompat

const val BLINK_DELAY = 1000L

@Synchronized
fun changeBackground(
  message: Message,
  messages: PagedList<Message>?,
  context: Context,
  layoutManager: RecyclerView.LayoutManager?,
  @ColorRes background: Int
) {
  messages?.indexOfFirst { it.messageIndex == message.messageIndex }
    ?.let { index ->
      changeBackground(context, layoutManager, index, background)
    }
}

@Synchronized
fun changeBackground(
  context: Context,
  layoutManager: RecyclerView.LayoutManager?,
  index: Int,
  @ColorRes background: Int,
  postDelay: Long
) {
  // Handler() binds to the calling thread's Looper, so the caller needs one, normally the main
  // thread.
  Handler().postDelayed(
    {
      changeBackground(context, layoutManager, index, background)
    },
    postDelay
  )
}

@Synchronized
fun changeBackground(
  context: Context,
  layoutManager: RecyclerView.LayoutManager?,
  index: Int,
  @ColorRes background: Int
) {
  val imageView = layoutManager?.findViewByPosition(index)
  imageView?.setBackgroundColor(
    context.resources.getColorCompat(background)
  )
}

@Synchronized
fun changeBackground(
  context: Context,
  layoutManager: RecyclerView.LayoutManager?,
  index: Int,
  @ColorRes background: Int,
  postDelay: Int,
  blinkDelay: Int
) {
  val imageView = layoutManager?.findViewByPosition(index)
  val bgColor = ColorDrawable(context.resources.getColorCompat(background))

  val transitionDrawable = TransitionDrawable(
    arrayOf(
      ColorDrawable(context.resources.getColorCompat(R.color.chat_transparent)),
      bgColor
    )
  )

  // The row's previous background is replaced and not restored. After the reverse fade, the
  // transparent layer shows.
  imageView?.background = transitionDrawable

  transitionDrawable.isCrossFadeEnabled = true

  // Example with BLINK_DELAY: 1000 gives a 250 ms fade-in and a 750 ms fade-out, posted to start
  // when the fade-in ends.
  val firstPart = blinkDelay / 4
  val secondPart = blinkDelay * 3 / 4

  transitionDrawable.startTransition(firstPart)

  Handler().postDelayed({ transitionDrawable.reverseTransition(secondPart) }, firstPart.toLong())
}

@Synchronized
fun blinkBackground(
  message: Message,
  messages: PagedList<Message>?,
  context: Context,
  layoutManager: RecyclerView.LayoutManager?,
  @ColorRes background: Int,
  blinkDelay: Long,
  postDelay: Long
) {
  messages?.indexOfFirst { it.messageIndex == message.messageIndex }
    ?.let { index ->
      blinkBackground(context, layoutManager, index, background, blinkDelay, postDelay)
    }
}

@Synchronized
fun blinkBackground(
  context: Context,
  layoutManager: RecyclerView.LayoutManager?,
  index: Int,
  @ColorRes background: Int,
  blinkDelay: Long,
  postDelay: Long
) {
  Handler().postDelayed(
    {
      changeBackground(
        context,
        layoutManager,
        index,
        background,
        postDelay.toInt(),
        blinkDelay.toInt()
      )
    },
    postDelay
  )
}

private fun revertBackground(
  context: Context,
  layoutManager: RecyclerView.LayoutManager?,
  index: Int,
  revertDelay: Long
) {
  Handler().postDelayed(
    {
      changeBackground(context, layoutManager, index, R.color.chat_transparent)
    },
    revertDelay
  )
}
