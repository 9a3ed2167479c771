/*
 * Builds the parent menu overlay for kids mode: an outline button plus a vertical list of labelled
 * icon entries whose tags route taps to settings, unlock or logout. The constructor inflates the
 * layout and wires the adapter and button, and every later call relies on those views existing.
 * Each list tap is handed to an equation dialog together with the matching action. That action
 * tracks an analytics event, removes the dialog, and then changes screens or closes the menu
 * through the MenuListener. animateMenu and its interpolator read the listener's lock state to
 * fade the list and drive the button's progress in one direction or the other.
 */
package nl.briberel.app.views.kids

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briberel.epg.R
import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import eh.EquationFragment
import hh.KidsMenuAdapter
import hh.KidsMenuDecoration
import nl.briberel.app.ui.home.HomeActivity
import nl.briberel.app.ui.kidssettings.KidsSettingsActivity
import nl.briberel.data.resources.ThemeResources
import common.EventQueue as MenuScope
import tk.MenuListener

class KidsParentMenu : ConstraintLayout {

    constructor(context: Context, attr: AttributeSet?) : this(
        context,
        attr,
        0
    )

    /**
     * Starts with the unlocked item set (settings and logout). The show methods later swap items
     * on this same adapter, which is why they can cast menuList.adapter to KidsMenuAdapter.
     */
    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(context, attr, defStyle) {
        LayoutInflater.from(context)?.inflate(R.layout.kids_parent_menu, this, true)

        outlineButton = findViewById(R.id.outlineButton)
        menuList = findViewById(R.id.outlineMenu)

        val adapter = KidsMenuAdapter(getMenuItems(false), ::handleMenuClick)

        menuList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        menuList.addItemDecoration(KidsMenuDecoration())
        menuList.adapter = adapter

        outlineButton.setOnClickListener {
            // The close button only notifies the listener, so with no listener set a tap does
            // nothing.
            listener?.onCloseClick()
        }
    }

    private val scope = MenuScope()

    private lateinit var outlineButton: KidsOutlineButton

    private lateinit var menuList: RecyclerView
    /**
     * Null until setMenuListener is called, and every use is null-safe. Lock checks written as
     * isLocked() == false treat a missing listener as locked.
     */
    private var listener: MenuListener? = null

    fun setMenuListener(listener: MenuListener) {
        this.listener = listener
    }

    fun showDefaultMenu() {
        (menuList.adapter as KidsMenuAdapter).submitItems(getMenuItems(false))
    }

    fun showCompactMenu() {
        (menuList.adapter as KidsMenuAdapter).submitItems(getMenuItems(true))
    }

    fun showUnlockMenu() {
        (menuList.adapter as KidsMenuAdapter).submitItems(getUnlockMenuItems())
    }

    fun getUnlockMenuItems(): List<Triple<String, String, Int>> {
        val menuItems = mutableListOf<Triple<String, String, Int>>()
        menuItems.add(Triple("unlock", ThemeResources.getInstance().unlockText(), R.drawable.icon_unlock))
        menuItems.add(Triple("logout", ThemeResources.getInstance().logoutText(), R.drawable.icon_logout))
        return menuItems
    }

    /**
     * Each Triple is tag, label and icon, and the tags must match the cases in handleMenuClick.
     * With isLocked true the result is logout only; with false it is settings, then logout.
     */
    fun getMenuItems(isLocked: Boolean): MutableList<Triple<String, String, Int>> {
        val menuItems = mutableListOf<Triple<String, String, Int>>()
        if (!isLocked) {
            menuItems.add(Triple("settings", ThemeResources.getInstance().settingsText(), R.drawable.icon_settings))
        }
        menuItems.add(Triple("logout", ThemeResources.getInstance().logoutText(), R.drawable.icon_logout))
        return menuItems
    }

    private fun onSettings() {
        val screen = listener?.screen() ?: AnalyticsScreen.Unknown
        AnalyticsEvent.KidsClickedParent.withLabel("Settings").track(screen)
        removeEquationFragment()
        // The context must be an Activity, or this cast throws.
        KidsSettingsActivity.start(context as Activity)
    }

    private fun onUnlock() {
        // Tracks KidsTimerUp when the listener reports the timer is up, otherwise the listener's
        // own screen, and Unknown when there is no listener.
        val screen = listener?.let { if (it.isTimerUp()) AnalyticsScreen.KidsTimerUp else it.screen() }
            ?: AnalyticsScreen.Unknown

        AnalyticsEvent.KidsClickedParent.withLabel("Unlock").track(screen)
        removeEquationFragment()
        listener?.close()
    }

    /**
     * Closes and hides the menu before reading the screen for analytics, then starts the home
     * screen and finishes the current Activity. Unlike settings and unlock, this path does not
     * call removeEquationFragment.
     */
    private fun onLogout() {
        listener?.close()
        listener?.onMenuHidden()
        val screen = listener?.let {
            if (it.isTimerUp()) {
                AnalyticsScreen.KidsTimerUp
            } else {
                it.screen()
            }
        } ?: AnalyticsScreen.Unknown
        AnalyticsEvent.KidsClickedParent.withLabel("Logout").track(screen)

        HomeActivity.startHome(context as Activity)
        (context as Activity).finish()
    }

    private fun showEquationFragment(actionName: String, action: () -> Unit) {
        val screenName = listener?.screen()?.name ?: "Unknown"
        val equationFragment = EquationFragment.create(action, screenName)
        // This tag is the one removeEquationFragment looks up, so the two strings must stay equal.
        equationFragment.show((context as FragmentActivity).supportFragmentManager, "equationFragment")
        equationFragment.arguments?.putString("TITLE", actionName)
    }

    /**
     * Does nothing unless the context is an AppCompatActivity. onEquationRemoved fires only if a
     * fragment with the tag was found, so calling this with no dialog open has no effect.
     */
    fun removeEquationFragment() {
        if (context is AppCompatActivity) {
            val fragmentManager = (context as AppCompatActivity).supportFragmentManager
            fragmentManager.findFragmentByTag("equationFragment")?.let {
                fragmentManager.beginTransaction().remove(it).commit()
                listener?.onEquationRemoved()
            }
        }
    }

    // The chosen menu action only runs after the parent solves the equation.
    private fun handleMenuClick(tag: String) {
        scope.post("toolbar") {
            // A tag not listed here falls through with no action, so any new tag from getMenuItems
            // needs a case.
            when (tag) {
                "settings" -> showEquationFragment(ThemeResources.getInstance().settingsText()) { onSettings() }
                "unlock" -> showEquationFragment(ThemeResources.getInstance().unlockText()) { onUnlock() }
                "logout" -> showEquationFragment(ThemeResources.getInstance().logoutText()) { onLogout() }
            }
        }
    }

    private fun showMenu() {
        menuList.visibility = View.VISIBLE
    }

    private fun hideMenu() {
        menuList.visibility = View.GONE
    }

    /**
     * No view property is set on this animator, so over 300 ms the visible change comes from
     * ParentMenuInterpolator's side effects. The end callback then sets the button style and, when
     * the menu is unlocked, hides the list.
     */
    fun animateMenu() {
        outlineButton.animateColors(listener?.isLocked() == false)

        animate().apply {
            duration = 300L
            interpolator = ParentMenuInterpolator()
            setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    when {
                        listener?.isLocked() == false -> {
                            outlineButton.setActiveStyle()
                            hideMenu()
                        }
                        else -> outlineButton.setInactiveStyle()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {
                    if (listener?.isLocked() == false) {
                        showMenu()
                    }
                }
            })
        }.start()
    }

    /**
     * Declared inner so it can read the listener and the views. When unlocked, the value runs from
     * 1 down to 0: at input 0.25 the button progress and list alpha are both 0.75. When locked,
     * they equal the input. The returned timing stays linear either way.
     */
    inner class ParentMenuInterpolator : LinearInterpolator() {
        override fun getInterpolation(input: Float): Float {
            val result = if (listener?.isLocked() == false) {
                1f - input
            } else {
                input
            }

            outlineButton.setProgress(result)
            menuList.alpha = result

            return super.getInterpolation(input)
        }
    }
}
