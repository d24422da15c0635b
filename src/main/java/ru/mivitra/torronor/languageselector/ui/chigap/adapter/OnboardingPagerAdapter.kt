/*
 * A ViewPager adapter that inflates one page view per position from the provider's item list and
 * adds it to the pager. It returns that view itself as the page key. Only the most recently
 * inflated binding is held, and bindView reads through it, so binding must follow inflation within
 * instantiateItem. onDestroyBinding drops the held reference.
 */
package ru.mivitra.torronor.languageselector.ui.chigap.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import ru.mivitra.torronor.languageselector.ui.chigap.R
import ru.mivitra.torronor.languageselector.ui.chigap.databinding.LayoutOnboardingItemBinding
import ru.mivitra.torronor.languageselector.ui.chigap.provider.OnboardingResourcesProvider
import timber.log.Timber

internal class OnboardingPagerAdapter(private val resourceProvider: OnboardingResourcesProvider) : PagerAdapter() {
    private var _binding: LayoutOnboardingItemBinding? = null
    /**
     * Throws if read while _binding is null, which is the case before the first instantiateItem
     * and after onDestroyBinding.
     */
    private val binding get() = _binding!!

    private val items = resourceProvider.itemsList

    override fun getCount(): Int = items.size

    override fun isViewFromObject(
        view: View,
        item: Any,
    ): Boolean = item == view

    override fun instantiateItem(
        container: ViewGroup,
        position: Int,
    ): Any {
        // attachToParent is false because the view is added to the container explicitly below.
        _binding = LayoutOnboardingItemBinding.inflate(LayoutInflater.from(container.context), container, false)
        val itemView = binding.root
        Timber.tag("OnboardingPagerAdapter").d("instantiateItem pos=$position")
        container.addView(itemView)
        bindView(itemView, position)
        return binding.root
    }

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        itemView: Any,
    ) {
        // The cast holds because instantiateItem returns the page view itself as its key.
        container.removeView(itemView as View)
    }

    private fun bindView(
        itemView: View,
        position: Int,
    ) {
        val item = items[position]
        Timber.tag("OnboardingPagerAdapter").d("bindView pos=$position")
        binding.apply {
            pageLogo.setImageResource(item.logoImageDrawable)
        }
        // Only the first page shows the provider's logo in appLogo. Every other page instead gets
        // a clearWhite background.
        when (position) {
            0 -> {
                binding.appLogo.setImageResource(resourceProvider.logo)
                binding.appLogo.visibility = View.VISIBLE
            }

            else -> {
                binding.pageContainer.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.clearWhite))
            }
        }
    }

    fun onDestroyBinding() {
        _binding = null
    }
}
