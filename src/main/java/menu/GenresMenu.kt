package menu

import androidx.fragment.app.Fragment
import genres.Genre

/** A menu of genres that the filter bar shows. */
abstract class GenresMenu : Fragment() {
    interface Listener {
        fun onSelected(item: Genre)

        fun onDismiss()
    }
}
