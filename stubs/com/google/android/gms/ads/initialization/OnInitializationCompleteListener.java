package com.google.android.gms.ads.initialization;

/** Stand-in for the Google Mobile Ads SDK, which no served package holds: no ad is ever served. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
