// Stand-in for a type of the ad service's player analytics, which can't be had here: an empty class.
package com.google.android.gms.internal.ads;

public class a_2 {
}
