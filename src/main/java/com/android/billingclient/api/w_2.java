package com.android.billingclient.api;

/** The size of the area the flakes fall in, set by whoever sizes that area. */
public final class w_2 {
    /** Width. */
    public static float c_3;
    /** Height. */
    public static float d;
}
