/*
 * Plays a voice file in a chat bubble with one MediaPlayer per holder, created on the first play
 * and freed on completion or recycling. Icon clicks play and pause it. A main-thread runnable
 * polls the player every 250 ms to move the seek bar and show the time left, and user drags seek
 * the player. The file state overrides pick the icon, then hand on to the base class.
 */
package ru.mivitra.feature.chat.chat.messages.view

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import ru.mivitra.feature.chat.R
import timber.log.Timber
import java.util.Locale

/**
 * Voice message bubble: the file is downloaded like any other, then the icon plays and pauses it,
 * the seek bar shows and moves the position, and the text shows the time left.
 */
abstract class AudioViewHolder(
    settings: MessageViewHolderSettings,
    parent: ViewGroup,
    view: View
) : WithFileViewHolder(settings, parent, view) {

    /**
     * Nullable, so a layout without these views still binds.
     */
    private val seekBar: AppCompatSeekBar? = view.findViewById(R.id.audio_seek_bar)
    private val durationTv: AppCompatTextView? = view.findViewById(R.id.audio_duration_tv)

    private var player: MediaPlayer? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself while a player exists and stops once release clears it.
     */
    private val progressTask = object : Runnable {
        override fun run() {
            val player = player ?: return
            seekBar?.progress = player.currentPosition
            showTime(player.duration - player.currentPosition)
            handler.postDelayed(this, PROGRESS_INTERVAL_MS)
        }
    }

    init {
        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags seek; the runnable's own progress updates arrive with fromUser
                // false.
                if (fromUser) player?.seekTo(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    override fun setFileExistsState() {
        // Skips when already in this state, so the play or pause icon is not reset.
        if (isFileExistsState()) return
        if (player?.isPlaying == true) setIconIvPausableState() else setIconIvPlayableState()
        super.setFileExistsState()
    }

    override fun setFileNotExistState() {
        setIconIvDownloadableState()
        super.setFileNotExistState()
    }

    override fun setFileDownloadingState() {
        if (isFileDownloadingState()) return
        setIconIvProgressBarState()
        super.setFileDownloadingState()
    }

    override fun setFileDownloadingErrorState() {
        if (isFileDownloadingErrorState()) return
        setIconIvRetryState()
        super.setFileDownloadingErrorState()
    }

    override fun setFileUploadingState() {
        if (isFileUploadingState()) return
        setIconIvPlayableState()
        super.setFileUploadingState()
    }

    override fun setFileUploadingErrorState() {
        if (isFileUploadingErrorState()) return
        setIconIvRetryState()
        super.setFileUploadingErrorState()
    }

    /**
     * The icon's tag picks play or pause; any other tag falls through to the base handling.
     */
    override fun onClick(view: View?) {
        if (view != null && view.id == R.id.icon_iv) {
            when (view.getTag(R.id.tag_view_id)) {
                playIconResId -> return play()
                pauseIconResId -> return pause()
            }
        }
        super.onClick(view)
    }

    /**
     * Stops polling and frees the player before the row shows another message.
     */
    override fun onViewRecycled(holder: MessageViewHolder) {
        release()
        super.onViewRecycled(holder)
    }

    private fun play() {
        val path = message.fileLocalPath ?: return
        // Tracks the new player apart from the field, which is set only after prepare succeeds, so
        // a failure can free it.
        var created: MediaPlayer? = null
        // A paused player is reused and resumes at its position. Otherwise prepare runs
        // synchronously, and the bar's max becomes the duration in milliseconds.
        val current = player ?: try {
            MediaPlayer().also { created = it }.apply {
                setDataSource(path)
                prepare()
                setOnCompletionListener { onPlaybackEnd() }
                seekBar?.max = duration
            }.also { player = it }
        } catch (e: Exception) {
            // On failure the icon stays as it was and no player is kept.
            created?.release()
            Timber.tag(TAG).e(e, "cannot play %s", path)
            return
        }
        current.start()
        setIconIvPausableState()
        handler.post(progressTask)
    }

    private fun pause() {
        player?.pause()
        handler.removeCallbacks(progressTask)
        setIconIvPlayableState()
    }

    private fun onPlaybackEnd() {
        // Frees the player, so the next play prepares a fresh one from the start.
        release()
        seekBar?.progress = 0
        setIconIvPlayableState()
    }

    private fun release() {
        handler.removeCallbacks(progressTask)
        player?.release()
        player = null
    }

    private fun showTime(ms: Int) {
        // Negative values show as 0:00; 75500 ms gives 75 s, shown as "1:15".
        val seconds = ms.coerceAtLeast(0) / 1000
        durationTv?.text = String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60)
    }

    private companion object {
        const val PROGRESS_INTERVAL_MS = 250L
    }
}
