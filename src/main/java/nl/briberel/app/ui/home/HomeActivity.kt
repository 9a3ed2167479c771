/*
 * The main screen hosts a bottom navigation bar backed by one navigation graph per tab: home, a
 * phone or tablet guide, an optional saved tab, and profile. It slides that bar in or out on view
 * model signals and on keyboard changes. HomeViewModel is built through ViewModelFactory.
 * HomeSharedViewModel and VpnViewModel come lazily from the default provider. They drive tab
 * selection, the switch to KidsActivity, data refresh on resume and pause, and VPN resume on
 * window attach and detach. Navigation is built in onCreate on a fresh start, or in
 * onRestoreInstanceState after recreation.
 */
package nl.briberel.app.ui.home

import activities.BaseActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.briberel.epg.R
import device.DeviceManager
import device.isTablet
import dialogs.FavoritesTutorialFragment
import gm.MessageEvent
import homescreen.HomeView
import homescreen.HomeViewModel
import keyboard.KeyboardVisibility
import keyboard.KeyboardVisibilityListener
import livedata.ObserverWrapper
import navsetup.setupWithNavController
import nl.briberel.app.ui.kids.KidsActivity
import nl.briberel.components.navigation.BottomNavigationView
import org.greenrobot.eventbus.EventBus
import storage.PreferenceStore
import repositories.RepositoryProvider
import sharedmodel.HomeSharedViewModel
import vpn.VpnViewModel

class HomeActivity : BaseActivity<HomeViewModel>(), HomeView {

    override val viewModelClass = HomeViewModel::class.java

    /**
     * HomeViewModel needs DeviceManager and the repository provider, so it is created through this
     * factory rather than the default one.
     */
    override fun createViewModelProvider(): ViewModelProvider = ViewModelProvider(
        this,
        ViewModelFactory()
    )

    override fun getLayoutResId(): Int = R.layout.home_activity

    override fun bindViews() {
        bottomLayout = findViewById(R.id.bottomLayout)
        navigation = findViewById(R.id.bottomNavigationBar)
    }

    override fun getPlaceholderView(): View = findViewById(R.id.placeholder)

    override fun onDataLoaded() {
    }

    override fun onDataRefreshed() {
    }

    override fun onSetupComplete() {
    }

    override fun shouldShowBackButton(): Boolean = false

    /**
     * False until setupNavigation has produced a NavController, and false whenever navigateUp() is
     * not true.
     */
    override fun canNavigateUp(): Boolean =
        navControllerLiveData?.value?.navigateUp() == true

    override fun setupKeyboardVisibility() {
        KeyboardVisibility.startKeyboardListener(this, object : KeyboardVisibilityListener {
            override fun keyboardVisibilityChanged(isVisible: Boolean) {
                bottomLayout.isVisible = !isVisible
            }
        })

        // After the listener is registered, the bar is slid off screen and the shared model's
        // bottom visibility is reset. A visible keyboard hides bottomLayout outright, independent
        // of this translation.
        animateBottomLayout(false)
        homeVm.resetBottomVisibility()
    }

    override fun setBottomVisible(visible: Boolean) {
        animateBottomLayout(visible)
    }

    fun animateBottomLayout(visible: Boolean) {
        // Hidden means translated down by the bar's own measured height over 300 ms; for example,
        // a 168 px bar gets translationY 168. An unmeasured bar has height 0 and does not move.
        bottomLayout.animate()
            .translationY(if (visible) 0f else bottomLayout.measuredHeight.toFloat())
            .setDuration(300)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        vm.isBottomVisible.observe(this) { visible ->
            animateBottomLayout(visible)
        }

        homeVm.selectedTab.observe(this, ObserverWrapper { index ->
            navigation.selectItemAt(index)
        })

        homeVm.startKids.observe(this, ObserverWrapper {
            // Only the value 0 switches to kids mode. This activity is finished so that back does
            // not return to it.
            if (it == 0) {
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                startActivity(KidsActivity.createIntent(this))
                finish()
            }
        })
    }

    /** A link's shortcut (home, guide, saved, profile) selects the tab whose graph it names, once. */
    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        if (event.target != MessageEvent.MessageTarget.SHORTCUT) return
        // The sticky shortcut event is removed here so it is not delivered again to later
        // subscribers.
        EventBus.getDefault().removeStickyEvent(event)
        // Only visible items are matched, by the part of the item's resource entry name before the
        // first underscore; for example, "guide_tab" gives "guide", which is compared with the
        // event type text.
        navigation.selectItemAt(navigation.navigation.menu.children.indexOfFirst {
            it.isVisible && resources.getResourceEntryName(it.itemId).substringBefore('_') == event.type.getText()
        })
    }

    override fun onScreenShown() {
        super.onScreenShown()
        // The favorites tutorial is shown once, when the counter has reached 2
        if (PreferenceStore.preferences().getInt("favorites_counter", 0) == 2) {
            // The counter is moved past 2 before the tutorial is shown, so this branch never fires
            // again.
            PreferenceStore.preferences().edit().putInt("favorites_counter", 3).apply()
            FavoritesTutorialFragment.show(supportFragmentManager)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation, onRestoreInstanceState builds the navigation instead, so it is set up
        // once per instance.
        if (savedInstanceState == null) {
            setupNavigation()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The VPN model is resumed with true while the window is attached and false once it is
        // detached.
        vpnVm.resume(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        vpnVm.resume(false)
    }

    override fun onPause() {
        super.onPause()
        // Data loading is stopped while paused and refreshed on every resume.
        homeVm.stopData()
    }

    override fun onResume() {
        super.onResume()
        homeVm.refreshData()
    }

    /**
     * This is created on first access and scoped to this activity, so every access within its
     * lifetime sees one instance.
     */
    val homeVm: HomeSharedViewModel by lazy {
        ViewModelProvider(this).get(HomeSharedViewModel::class.java)
    }

    val vpnVm: VpnViewModel by lazy {
        ViewModelProvider(this).get(VpnViewModel::class.java)
    }

    /**
     * This stays null until setupNavigation runs, which makes canNavigateUp return false before
     * then.
     */
    private var navControllerLiveData: LiveData<NavController>? = null

    private lateinit var bottomLayout: LinearLayoutCompat
    private lateinit var navigation: BottomNavigationView

    /**
     * This holds the graph resource ids in tab order. It is cleared and refilled on each
     * setupNavigation call.
     */
    private val menuItemIds = ArrayList<Int>()

    private fun onHomeTabReselected(item: MenuItem) {
        // The size check guards getItem(0) on an empty menu. Only reselecting the first item sends
        // the shared model back to the home tab.
        if (navigation.navigation.menu.size() > 0 &&
            navigation.navigation.menu.getItem(0).itemId == item.itemId
        ) {
            homeVm.selectTab(HomeSharedViewModel.homeTab())
        }
    }

    /**
     * The menu resource and the graph list must describe the same tabs in the same order. With
     * hasSaved true there are four graphs (home, guide, saved, profile); with false, listOfNotNull
     * drops the null saved entry and leaves three.
     */
    fun setupNavigation(hasSaved: Boolean = vm.hasSaved()) {
        navigation.replaceMenu(
            if (hasSaved) {
                R.menu.navigation_menu_saved
            } else {
                R.menu.navigation_menu
            }
        )
        menuItemIds.clear()

        val savedTab = if (hasSaved) R.navigation.saved else null
        val navGraphIds = listOfNotNull(
            R.navigation.home,
            if (this.isTablet()) R.navigation.guide_tablet else R.navigation.guide_phone,
            savedTab,
            R.navigation.profile
        )
        menuItemIds.addAll(navGraphIds)

        // The returned LiveData is kept for canNavigateUp. Reselected items are routed to
        // onHomeTabReselected.
        navControllerLiveData = navigation.setupWithNavController(
            navGraphIds,
            supportFragmentManager,
            R.id.nav_host_container,
            intent
        ) { item ->
            onHomeTabReselected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The selected item id, not an index, is stored under TAB_POSITION.
        outState.putInt("TAB_POSITION", navigation.selectedItemId)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupNavigation()
        // The saved item is reapplied only after the menu has been rebuilt, and only when it
        // differs. getInt returns 0 when the key is absent.
        if (navigation.selectedItemId != savedInstanceState.getInt("TAB_POSITION")) {
            navigation.selectedItemId = savedInstanceState.getInt("TAB_POSITION")
        }
    }

    class ViewModelFactory : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, and a HomeViewModel is always returned through an unchecked
            // cast.
            return HomeViewModel(DeviceManager, RepositoryProvider.instance) as T
        }
    }

    companion object {

        fun startHome(context: Activity) {
            context.apply {
                startActivity(
                    Intent(this, HomeActivity::class.java)
                )
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }
        }

        fun startHomeNewTask(context: Activity) {
            context.apply {
                startActivity(
                    Intent(context, HomeActivity::class.java).apply {
                        // CLEAR_TOP removes any activities above an existing HomeActivity in the
                        // task, and NEW_TASK lets the launch run in its own task.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                )
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }
        }
    }
}
