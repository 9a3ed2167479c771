/*
 * Shows a full-screen introduction whose pages come from WalkthroughPagesAdapter, with next,
 * previous and skip buttons and a dot indicator linked to the pager. Each button click moves the
 * pager and sends an analytics event tagged with the 1-based page number. The page-change callback
 * then updates the next button's label and fades the previous button in or out. Back is ignored,
 * so the user can only leave by skipping or by finishing the last page, and both routes store a
 * "walkthrough" preference flag before the activity closes.
 */
package nl.briberel.app.ui.walkthrough

import analytics.Analytics
import analytics.AnalyticsScreen
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import base.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.briberel.epg.R
import utils.DeviceUtils
import nl.briberel.data.resources.ThemeResources
import pager.PageTransformerBuilder
import pager.WalkthroughPagesAdapter
import storage.PreferenceStore
import uiutils.AnimationUtils
import uiutils.DimensionUtils

class WalkthroughActivity : BaseActivity() {

    companion object {
        /**
         * Starts the activity from another activity and replaces the default transition with a
         * fade in and a fade out.
         */
        fun start(context: BaseActivity) {
            context.startActivity(Intent(context, WalkthroughActivity::class.java))
            context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    private lateinit var nextButton: AppCompatTextView
    private lateinit var previousButton: AppCompatTextView
    private lateinit var skipButton: AppCompatTextView
    private lateinit var contentPager: ViewPager2
    private lateinit var dotsLayout: TabLayout

    override fun getLayoutId(): Int {
        return R.layout.activity_walkthrough
    }

    override fun shouldShowActionBar(): Boolean {
        return false
    }

    /**
     * Back is swallowed, so skip and finish, which both store the completion flag, are the only
     * ways out.
     */
    override fun onBackPressed() {
        // do nothing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets the window lay out past the screen decorations, so content reaches under the status
        // bar; the skip button's top margin below makes up for this.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        nextButton = findViewById(R.id.next)
        previousButton = findViewById(R.id.previous)
        skipButton = findViewById(R.id.skip)
        contentPager = findViewById(R.id.content)
        dotsLayout = findViewById(R.id.dots)

        nextButton.text = ThemeResources.theme().nextText()
        previousButton.text = ThemeResources.theme().previousText()
        skipButton.text = ThemeResources.theme().skipText()

        skipButton.setOnClickListener {
            // Page numbers sent to analytics are 1-based, so the first page reports "1".
            Analytics.IntroductionSkip
                .withPage((contentPager.currentItem + 1).toString())
                .send(AnalyticsScreen.Introduction)

            finishWalkthrough()
        }

        nextButton.setOnClickListener {
            // On the last index the button finishes instead of advancing; with 4 pages, index 3
            // finishes.
            if (contentPager.currentItem == WalkthroughPagesAdapter.pageCount() - 1) {
                Analytics.IntroductionFinish
                    .send(AnalyticsScreen.Introduction)

                finishWalkthrough()
            } else {
                Analytics.IntroductionNext
                    .withPage((contentPager.currentItem + 1).toString())
                    .send(AnalyticsScreen.Introduction)

                contentPager.setCurrentItem(contentPager.currentItem + 1, true)
            }
        }

        previousButton.setOnClickListener {
            // On the first page the click does nothing and no event is sent.
            if (contentPager.currentItem != 0) {
                Analytics.IntroductionPrevious
                    .withPage((contentPager.currentItem + 1).toString())
                    .send(AnalyticsScreen.Introduction)

                contentPager.setCurrentItem(contentPager.currentItem - 1, true)
            }
        }

        val dotsLayoutParams = dotsLayout.layoutParams as ConstraintLayout.LayoutParams
        // Adds 12dp to the bottom margin already set by the layout rather than replacing it.
        dotsLayoutParams.bottomMargin += DimensionUtils.dpToPx(12)
        dotsLayout.layoutParams = dotsLayoutParams

        val skipLayoutParams = skipButton.layoutParams as ConstraintLayout.LayoutParams
        skipLayoutParams.topMargin += DeviceUtils.statusBarHeight()
        skipButton.layoutParams = skipLayoutParams

        // Null removes the ripple so the tabs look like plain dots.
        dotsLayout.setTabRippleColor(null)

        contentPager.adapter = WalkthroughPagesAdapter(this)

        contentPager.setPageTransformer(
            PageTransformerBuilder()
                .build(PageTransformerBuilder.PageEffect(R.id.text, 3.0f, 3.0f))
        )

        contentPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                animateButtonVisibility(previousButton, false, position)

                // Keeps the label in step with the click handler, which finishes on the same last
                // index.
                nextButton.text = if (position == WalkthroughPagesAdapter.pageCount() - 1) {
                    ThemeResources.theme().finishText()
                } else {
                    ThemeResources.theme().nextText()
                }
            }
        })

        // The configuration lambda is empty, so the tabs have no text and only mirror the pager
        // position as dots.
        TabLayoutMediator(dotsLayout, contentPager) { _, _ -> // Only for dots layout indicator
        }.attach()
    }

    /**
     * Called here only with element false. On page 0 the view fades out and is made GONE at the
     * end. On other pages it fades in, but only when it is not already VISIBLE. With element true,
     * the fades in both branches would swap.
     */
    private fun animateButtonVisibility(view: AppCompatTextView, element: Boolean, i: Int) {
        var hide = false
        var animation: Animation? = null
        if (i == 0) {
            animation = if (element) AnimationUtils.fadeIn() else AnimationUtils.fadeOut()
            hide = !element
        } else if (element && view.visibility != View.GONE || !element && view.visibility != View.VISIBLE) {
            animation = if (element) AnimationUtils.fadeOut() else AnimationUtils.fadeIn()
            hide = element
        }
        // A null animation means the view is already in the wanted state, so nothing runs.
        if (animation != null) {
            animation.setAnimationListener(VisibilityAnimationListener(hide, view))
            view.startAnimation(animation)
        }
    }

    private fun finishWalkthrough() {
        // Records true under "walkthrough" via apply(), which writes asynchronously, then closes
        // the activity.
        PreferenceStore.preferences().edit().putBoolean("walkthrough", true).apply()
        finish()
    }

    /**
     * When flag is true the view becomes GONE once the animation ends. When flag is false the view
     * is made VISIBLE as the animation starts, so the fade-in can be seen.
     */
    private class VisibilityAnimationListener internal constructor(
        private val flag: Boolean,
        private val view: AppCompatTextView
    ) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            if (!flag) view.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animation) {
            if (flag) view.visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animation) {
            // no implementation
        }
    }
}
