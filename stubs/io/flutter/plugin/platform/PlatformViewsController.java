// Stand-in for Flutter's PlatformViewsController: knows the activity its platform views live in.
package io.flutter.plugin.platform;

import android.content.Context;

public class PlatformViewsController {
    private Context context;

    public void attach(Context context) {
        this.context = context;
    }

    /** Lets go of the activity, as Flutter does when the activity is destroyed. */
    public void detach() {
        context = null;
    }
}
