package kidshome

import android.os.Bundle
import screens.ScreenActivity
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.briberel.epg.R
import mp.NetworkModule
import nl.briberel.app.base.BaseApplication
import nl.briberel.app.ui.details.ContentDetailsActivity
import nl.briberel.app.views.kids.KidsRocket
import nl.briberel.app.views.kids.KidsToolbar
import nl.briberel.data.resources.ThemeResources
import uo.PassengerCharacter
import java.io.IOException

/**
 * The kids home: the kids header title over the kids shows and films that the backend's kids trays
 * give for the kids module's packages, each once. When the trays can't be had, the kids module's
 * not-available title and text show instead. Over it the kids toolbar (its parent menu, and the
 * timed-out state once the kids timer runs out), and the rocket of the kids characters, each of
 * which opens its content's details.
 */
class KidsFragment : Fragment(R.layout.kids_fragment) {
    companion object {
        fun newInstance() = KidsFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.kidsTitle).text = ThemeResources.kidsTexts().headerTitle()
        val toolbar = view.findViewById<KidsToolbar>(R.id.kidsToolbar)
        BaseApplication.instance.kidsTimerState.observe(viewLifecycleOwner) { if (it == true) toolbar.showTimeout() }
        val characters = ThemeResources.kidsCharacters().map { PassengerCharacter(it.contentIdKids, it.contentIdPlus, it.contentSubtype, it.imageURL) }
        view.findViewById<KidsRocket>(R.id.kidsRocket).bindPassengers(characters) { content ->
            ContentDetailsActivity.start(requireActivity() as ScreenActivity, content.contentId, content.contentType.name)
        }
        val packages = ThemeResources.kidsTexts().packagesFilter()
        Thread {
            val titles = try {
                load(packages)
            } catch (e: IOException) {
                null
            }
            view.post { show(view, titles) }
        }.start()
    }

    /** The titles of the kids trays, shows first, or null when the backend refuses them. */
    private fun load(packages: String): List<String>? {
        val trays = NetworkModule.trayApi()
        val shows = trays.getKidsShows(technicalPackages = packages).execute().body()
        val movies = trays.getKidsMovies(technicalPackages = packages).execute().body()
        if (shows == null || movies == null || shows.resultCode != "OK" || movies.resultCode != "OK") return null
        return (shows.resultObj?.containers.orEmpty() + movies.resultObj?.containers.orEmpty())
            .distinctBy { it.contentId }
            .map { it.title }
    }

    private fun show(view: View, titles: List<String>?) {
        if (titles == null) {
            val message = view.findViewById<TextView>(R.id.kidsMessage)
            message.text = ThemeResources.kidsTexts().notAvailableTitle() + "\n" + ThemeResources.kidsTexts().notAvailableText()
            message.visibility = View.VISIBLE
        } else {
            view.findViewById<ListView>(R.id.kidsList).adapter = ArrayAdapter(view.context, android.R.layout.simple_list_item_1, titles)
        }
    }
}
