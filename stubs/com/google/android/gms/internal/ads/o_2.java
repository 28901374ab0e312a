// Stand-in for the ad service's player analytics state, which can't be had here: it only holds the event times by flag.
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

import app.ads.EventTime;

public class o_2 {

    public final SparseArray<EventTime> q = new SparseArray<>();
}
