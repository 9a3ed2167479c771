// Stand-in for the Google Cast framework's OptionsProvider: the app's class that the manifest
// names, from which CastContext takes its options.
package com.google.android.gms.cast.framework;

import android.content.Context;
import java.util.List;

public interface OptionsProvider {
    CastOptions getCastOptions(Context context);

    List<SessionProvider> getAdditionalSessionProviders(Context context);
}
