/*
 * Connects a MediaRouteButton to the Cast framework and keeps its icon in step with the cast
 * state. bind attaches a lifecycle observer, stores the button, installs a CastDialogFactory and
 * click handler, then asks CastButtonFactory to set the button up. On each resume the observer
 * registers the shared stateListener and sessionListener with the cast context and refreshes the
 * icon; on each pause it removes them. updateIcon is called from both the resume step and
 * stateListener, and it reads the button field that bind assigns to hide or tint it.
 */
package nl.briberel.app.chromecast.binder

import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.mediarouter.app.MediaRouteButton
import cast.CastBinder
import cast.ChromecastContext
import chromecast.DefaultSessionListener
import colors.ColorExtensions
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManagerListener
import com.briberel.epg.R
import compat.ContextHelper
import mediaroute.CastDialogFactory
import views.ViewExtensions

class ChromecastBinder @JvmOverloads constructor(
    private val chromecastContext: ChromecastContext = ChromecastContext
) : CastBinder<MediaRouteButton> {

    /**
     * No-op until CastButtonFactory succeeds in bind, so a failed setup registers a listener that
     * ignores cast state changes.
     */
    private var castButtonReady = false
    /**
     * Kept in a field so the very instance removed on pause is the one added on resume; a fresh
     * lambda each time could not be removed.
     */
    private val stateListener: CastStateListener = CastStateListener { castState -> if (castButtonReady) updateIcon(castState) }
    private val sessionListener: SessionManagerListener<Session> = DefaultSessionListener()

    /**
     * Null until bind assigns it, and updateIcon changes nothing while it is null.
     */
    var button: MediaRouteButton? = null
        private set

    override fun bind(icon: MediaRouteButton, lifecycleOwner: Lifecycle) {
        // The observer registers the same stateListener instance on every event; it updates the
        // icon once setup in bind succeeds. If the lifecycle is already resumed, the first
        // ON_RESUME runs inside addObserver, before button is assigned.
        lifecycleOwner.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        // With no cast context available, this resume registers nothing and leaves
                        // the icon as it is.
                        val castContext = chromecastContext.getCastContext() ?: return
                        castContext.addCastStateListener(stateListener)
                        castContext.sessionManager.addSessionManagerListener(sessionListener, Session::class.java)
                        updateIcon(castContext.castState)
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        val castContext = chromecastContext.getCastContext() ?: return
                        castContext.removeCastStateListener(stateListener)
                        castContext.sessionManager.removeSessionManagerListener(sessionListener, Session::class.java)
                    }
                    else -> {}
                }
            }
        })

        button = icon
        button?.dialogFactory = CastDialogFactory()

        // Each click hands the activity found from the clicked view to the dialog factory; the
        // casts hold only because dialogFactory was set to a CastDialogFactory on the line above.
        button?.setOnClickListener { view ->
            ((view as MediaRouteButton).dialogFactory as CastDialogFactory).setActivity(ViewExtensions.findActivity(view))
        }

        // If setup throws, the button is hidden and castButtonReady stays false, so stateListener
        // ignores later cast state changes.
        try {
            CastButtonFactory.setUpMediaRouteButton(icon.context, icon)
            castButtonReady = true
        } catch (e: Exception) {
            button?.visibility = View.GONE
        }
    }

    /**
     * For example, state 4 loads icon_chromecast, wraps it for tinting, tints it with
     * chromecast_connected_tint, sets it as the remote indicator and shows the button, while state
     * 2 takes the disconnected tint. If the drawable cannot be loaded, nothing changes.
     */
    fun updateIcon(castState: Int) {
        // State 1 hides the button, any other state tints the cast icon (3 connecting, 4 connected)
        when (castState) {
            1 -> button?.visibility = View.GONE
            else -> {
                val chromecast = button ?: return
                val iconDrawable = ContextHelper.getDrawable(chromecast.context, R.drawable.icon_chromecast)
                if (iconDrawable != null) {
                    val drawable = DrawableCompat.wrap(iconDrawable)
                    drawable.setTint(
                        when (castState) {
                            3 -> ColorExtensions.getColor(chromecast.context, R.color.chromecast_connecting_tint)
                            4 -> ColorExtensions.getColor(chromecast.context, R.color.chromecast_connected_tint)
                            else -> ColorExtensions.getColor(chromecast.context, R.color.chromecast_disconnected_tint)
                        }
                    )
                    button?.setRemoteIndicatorDrawable(drawable)
                    button?.visibility = View.VISIBLE
                }
            }
        }
    }
}
