/*
 * Wraps two platform calls that need API 26 and API 31, an audio focus request builder and an
 * activity's main executor, behind static helpers marked with those levels.
 */
package com.dev.hanumanchalisa;

import android.media.AudioFocusRequest;

import androidx.annotation.RequiresApi;

import java.util.concurrent.Executor;

final class ApiCompat {
    @RequiresApi(26)
    static AudioFocusRequest.Builder newAudioFocusRequestBuilder(int audioFocusGain) {
        return new AudioFocusRequest.Builder(audioFocusGain);
    }

    @RequiresApi(31)
    static Executor mainExecutor(MainActivity mainActivity) {
        return mainActivity.getMainExecutor();
    }
}
