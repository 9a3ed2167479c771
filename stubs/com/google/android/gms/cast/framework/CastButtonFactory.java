// Stand-in for the Google Cast framework's CastButtonFactory (see CastContext).
package com.google.android.gms.cast.framework;

import android.content.Context;
import androidx.mediarouter.app.MediaRouteButton;

public final class CastButtonFactory {
    /** Makes the button look for the devices that run the app's receiver; throws without Cast options. */
    public static void setUpMediaRouteButton(Context context, MediaRouteButton button) {
        button.setRouteSelector(CastContext.getSharedInstance(context).getMergedSelector());
    }
}
