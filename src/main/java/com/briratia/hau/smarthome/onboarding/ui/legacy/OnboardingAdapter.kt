package com.briratia.hau.smarthome.onboarding.ui.legacy

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of the onboarding dialog's pager. Each page is a fragment with its item id; swapFragment
 * puts another page at a position, and a new id makes the pager replace the shown fragment.
 */
internal class OnboardingAdapter(
    fragment: Fragment,
    private val pages: MutableList<Pair<Fragment, Long>>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment = pages[position].first

    override fun getItemId(position: Int): Long = pages[position].second

    override fun containsItem(itemId: Long): Boolean = pages.any { it.second == itemId }

    fun swapFragment(position: Int, page: Pair<Fragment, Long>) {
        pages[position] = page
        notifyItemChanged(position)
    }
}
