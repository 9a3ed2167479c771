// Stand-in for the Google Cast framework's SessionProvider: a provider of sessions of another kind
// than Cast, which the app registers none of.
package com.google.android.gms.cast.framework;

public abstract class SessionProvider {
}
