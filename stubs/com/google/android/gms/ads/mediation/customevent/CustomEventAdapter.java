// Stand-in for the ad service's custom event adapter, which can't be had here: an empty class, only a type for the holder.
package com.google.android.gms.ads.mediation.customevent;

public class CustomEventAdapter {
}
