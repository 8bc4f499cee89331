// Stand-in for Google Play services, which can't be had here: the two results the app tells apart.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
}
