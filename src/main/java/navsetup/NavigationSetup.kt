package navsetup

import android.content.Intent
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import nl.briberel.components.navigation.BottomNavigationView

/**
 * Gives each tab of the bottom bar its own navigation graph in its own NavHostFragment, kept while
 * other tabs show. A menu item's id is its graph's id, named as the graph's file; a graph without a
 * menu item is left out.
 * Selecting the shown tab again calls [onReselect]. The live data holds the shown tab's controller.
 */
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent,
    onReselect: (MenuItem) -> Unit,
): LiveData<NavController> {
    val selected = MutableLiveData<NavController>()
    val hosts = LinkedHashMap<Int, String>()
    val menu = navigation.menu
    navGraphIds.forEach { graphRes ->
        val graphId = resources.getIdentifier(resources.getResourceEntryName(graphRes), "id", resources.getResourcePackageName(graphRes))
        if (menu.findItem(graphId) == null) return@forEach
        val tag = "bottomNavigation#$graphId"
        val host = fragmentManager.findFragmentByTag(tag) as NavHostFragment?
            ?: NavHostFragment.create(graphRes).also {
                fragmentManager.beginTransaction().add(containerId, it, tag).commitNow()
            }
        hosts[graphId] = tag
        if (graphId == selectedItemId) selected.value = host.navController
        fragmentManager.beginTransaction().apply { if (graphId == selectedItemId) attach(host) else detach(host) }.commitNow()
    }
    navigation.setOnItemSelectedListener { item ->
        val tag = hosts[item.itemId] ?: return@setOnItemSelectedListener false
        if (fragmentManager.isStateSaved) return@setOnItemSelectedListener false
        fragmentManager.beginTransaction().apply {
            hosts.values.forEach { other ->
                val host = fragmentManager.findFragmentByTag(other)!!
                if (other == tag) attach(host).setPrimaryNavigationFragment(host) else detach(host)
            }
        }.commitNow()
        selected.value = (fragmentManager.findFragmentByTag(tag) as NavHostFragment).navController
        true
    }
    navigation.setOnItemReselectedListener { onReselect(it) }
    if (intent.data != null) selected.value?.handleDeepLink(intent)
    return selected
}
