package com.symelio.tcell.ui

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Таймер автопрокрутки карусели баннеров: по окончании сдвигает список на ширину баннера,
 * а с последнего баннера возвращает к первому, после чего запускается заново.
 */
class BannerCarouselTimer(
    private val layoutMngr: LinearLayoutManager,
    private val fragment: HomeFragment,
    private val mWidth: Int
) : CountDownTimer(7000, 1000) {

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        val position = layoutMngr.findLastVisibleItemPosition()
        // When the last adapter item is visible, the carousel wraps back to the start.
        if (position == fragment.bannerAdapter.itemCount - 1)  {
            layoutMngr.scrollToPosition(0)

            // The 300 ms delay lets the jump to position 0 take effect before scrolling by one
            // width.
            Handler(Looper.getMainLooper()).postDelayed({
                // _binding is null once the view is gone, so the scroll is then skipped.
                fragment._binding?.bannerRecyclerView?.smoothScrollBy(mWidth, 0)
            }, 300)
        }
        else fragment._binding?.bannerRecyclerView?.smoothScrollBy(mWidth, 0)

        // Restarting here repeats the 7-second cycle until cancel() is called.
        start()
    }
}
