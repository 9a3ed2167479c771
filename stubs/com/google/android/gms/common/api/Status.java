// Stand-in for Google Play services' Status: the outcome of a request (see PendingResult), which
// here always succeeds.
package com.google.android.gms.common.api;

public final class Status {
    public static final Status RESULT_SUCCESS = new Status();
}
