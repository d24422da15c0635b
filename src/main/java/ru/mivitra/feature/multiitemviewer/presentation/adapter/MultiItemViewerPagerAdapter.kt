/*
 * Supplies one page fragment per message index of a chat, each resolved from Koin by name with the
 * chat id and that index as parameters; update replaces the index list and tells the pager to
 * refresh its count.
 */
package ru.mivitra.feature.multiitemviewer.presentation.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class MultiItemViewerPagerAdapter(
    fragmentManager: FragmentManager,
    private var chatId: Long,
    private var messageIndexList: List<Long>,
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT), KoinComponent {

    @SuppressLint("NotifyDataSetChanged")
    fun update(newMessageIndexList: List<Long>) {
        messageIndexList = newMessageIndexList
        notifyDataSetChanged()
    }

    override fun getCount(): Int = messageIndexList.size

    override fun getItem(position: Int): Fragment {
        // A position outside messageIndexList throws IndexOutOfBoundsException, so getCount must
        // stay in step with the list.
        return get(named("MultiItemViewerPhotoItemFragment")) {
            parametersOf(
                chatId,
                messageIndexList[position],
            )
        }
    }

}
