/*
 * Feeds a ViewPager2 with four walkthrough pages, each a PageFragment made fresh for its position.
 * The position travels in the fragment's arguments under "page", and the fragment reads it back to
 * fill the walkthrough_page layout's highlight and text with the matching pair of CMS texts.
 */
package pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.briberel.epg.R
import nl.briberel.data.resources.ThemeResources

/** The walkthrough's pages: what the app offers, one feature a page, with the CMS's texts. */
class WalkthroughPagesAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    companion object {
        @JvmStatic
        fun pageCount() = 4
    }

    override fun getItemCount() = pageCount()

    /**
     * The position goes into the arguments bundle rather than a constructor, so a fragment that
     * Android recreates still knows its page.
     */
    override fun createFragment(position: Int): Fragment = PageFragment().apply {
        arguments = Bundle().apply { putInt("page", position) }
    }

    class PageFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val view = inflater.inflate(R.layout.walkthrough_page, container, false)
            val texts = ThemeResources.walkthrough()
            // Positions 0, 1 and 2 pick the vod, catchup and startover pairs; any other position,
            // 3 included, gets the kids pair.
            val (highlight, text) = when (requireArguments().getInt("page")) {
                0 -> texts.vodIntroductionHighlight to texts.vodIntroductionText
                1 -> texts.catchupIntroductionHighlight to texts.catchupIntroductionText
                2 -> texts.startoverIntroductionHighlight to texts.startoverIntroductionText
                else -> texts.kidsIntroductionHighlight to texts.kidsIntroductionText
            }
            view.findViewById<TextView>(R.id.highlight).text = highlight
            view.findViewById<TextView>(R.id.text).text = text
            return view
        }
    }
}
