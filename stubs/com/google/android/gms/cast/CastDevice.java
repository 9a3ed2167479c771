// Stand-in for the Google Cast framework's CastDevice: a receiver device, by the name its user gave
// it. A test makes one for the device it plays (see framework.SessionManager).
package com.google.android.gms.cast;

public class CastDevice {
    private final String friendlyName;

    public CastDevice(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
