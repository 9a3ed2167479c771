package nl.briberel.app.chromecast

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions
import com.briberel.epg.R

/**
 * [OptionsProvider] implementation needed by the Cast Framework.
 */
class CastOptionsProvider : OptionsProvider {

    /**
     * Cast options come from this method: the receiver id from resources, plus media options that
     * route the expanded controller to ExpandedControlsActivity.
     */
    override fun getCastOptions(context: Context): CastOptions {
        val receiverApplicationId = context.getString(R.string.chromecast_receiver_id)
        val notificationsOptions = NotificationOptions.Builder()
            .build()

        // The activity is passed by class name, so renaming or moving ExpandedControlsActivity
        // must keep this reference in step.
        val mediaOptions = CastMediaOptions.Builder()
            .setNotificationOptions(notificationsOptions)
            .setExpandedControllerActivityClassName(ExpandedControlsActivity::class.java.name)
            .build()

        "Building chromecast CastOptions! id = " + receiverApplicationId

        return CastOptions.Builder()
            .setReceiverApplicationId(receiverApplicationId)
            .setCastMediaOptions(mediaOptions)
            .build()
    }

    /**
     * No extra session providers are registered.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider> = emptyList()
}
