package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK, which no served package holds: no ad is ever served. */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
