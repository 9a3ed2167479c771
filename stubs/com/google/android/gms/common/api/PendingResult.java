// Stand-in for Google Play services' PendingResult: the result of a request to a Cast device. The
// stand-in's device answers at once, so each result is complete when it is made, and a status
// listener hears of it as it is added.
package com.google.android.gms.common.api;

public class PendingResult {
    public interface StatusListener {
        void onComplete(Status status);
    }

    public void addStatusListener(StatusListener listener) {
        listener.onComplete(Status.RESULT_SUCCESS);
    }
}
