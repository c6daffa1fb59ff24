/*
 * Shows the verses in a tabbed pager, plays one bundled audio track with a polled seek bar, and
 * shows banner and interstitial ads. Pressing play goes through showInterstitial, and startPlayer
 * runs once an ad is dismissed or fails to show, or at once when no ad is ready. startPlayer also
 * starts seek bar polling and requests audio focus. Call-state and focus callbacks pause the track
 * but keep isPlaying set, so call end or focus gain resumes it. A language change puts tab,
 * position and playing state into extras and restarts the activity, and its onCreate restores
 * them.
 */
package com.dev.hanumanchalisa;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements MediaPlayer.OnPreparedListener, AudioManager.OnAudioFocusChangeListener {
    FloatingActionButton floatingActionButton;
    Handler handler;
    /**
     * Static, so the value toggled by the floating button outlives this instance and carries into
     * the activity started on a language change.
     */
    static boolean show;
    ViewPager viewpager;
    ScreenSlideAdapter pagerAdapter;
    /**
     * Set just before the player is released, so later seek bar polls and handlers can tell the
     * player is gone.
     */
    boolean playerReleased = false;
    /**
     * True while paused partway through the track; updateSeekBar then keeps the bar where it is
     * instead of resetting it to zero.
     */
    boolean pausedMidTrack = false;
    /**
     * Cleared on completion and set again by startPlayer; while false, updateSeekBar does nothing.
     */
    boolean seekBarFollowsTrack = true;
    /**
     * Menu click handlers indexed by pager page, filled in by the adapter as it hands out
     * fragments; the floating button calls them for the current page and its neighbours.
     */
    ScreenFragment.MenuButtonClick[] menuButtonClicks = new ScreenFragment.MenuButtonClick[12];
    /**
     * Playback position in milliseconds, saved before a language restart and read back from the
     * extras.
     */
    int position = 0;
    int tabPosition = 0;
    private ImageButton playPauseButton;
    private MediaPlayer player;
    private SeekBar seekBar;
    /**
     * Whether the track should be playing: call end, focus gain and a restart all resume playback
     * only when it is true, which is why pausing for a call or focus loss sets it.
     */
    boolean isPlaying = false;
    AudioManager am = null;
    private boolean callStateListenerRegistered = false;
    /**
     * Only one of the two call listeners exists: on API 31 and up this TelephonyCallback form,
     * below it the PhoneStateListener form, and the other field is null.
     */
    private CallStateListener callStateListener = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? new CallStateListener() {
        @Override
        public void onCallStateChanged(int state) {
            try {
                if (state == TelephonyManager.CALL_STATE_RINGING) {
                    if (player.isPlaying()) {
                        // Marking the track as playing lets the IDLE branch resume it once the
                        // call ends. pausedMidTrack keeps updateSeekBar from resetting progress to
                        // zero while paused.
                        isPlaying = true;
                        pausedMidTrack = true;
                        player.pause();
                        playPauseButton.setImageResource(R.drawable.ic_controls_play);
                    }
                } else if (state == TelephonyManager.CALL_STATE_IDLE) {
                    if (isPlaying) {
                        startPlayer();
                    }
                } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                    if (player.isPlaying()) {
                        isPlaying = true;
                        pausedMidTrack = true;
                        player.pause();
                        playPauseButton.setImageResource(R.drawable.ic_controls_play);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    } : null;
    /**
     * Same pause and resume rules as the TelephonyCallback form, for API levels below 31.
     */
    private PhoneStateListener phoneStateListener = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            try {
                if (state == TelephonyManager.CALL_STATE_RINGING) {
                    if (player.isPlaying()) {
                        isPlaying = true;
                        pausedMidTrack = true;
                        player.pause();
                        playPauseButton.setImageResource(R.drawable.ic_controls_play);
                    }
                } else if (state == TelephonyManager.CALL_STATE_IDLE) {
                    if (isPlaying) {
                        startPlayer();
                    }
                } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                    if (player.isPlaying()) {
                        isPlaying = true;
                        pausedMidTrack = true;
                        player.pause();
                        playPauseButton.setImageResource(R.drawable.ic_controls_play);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    } : null;


    /**
     * Registered as a field initializer because registerForActivityResult has to be called before
     * the activity is started. If granted on API 31 and up, the call callback is registered then;
     * either way the flag records the outcome.
     */
    private ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        this.telephonyManager.registerTelephonyCallback(ApiCompat.mainExecutor(MainActivity.this), callStateListener);
                    }
                    callStateListenerRegistered = true;
                } else {
                    callStateListenerRegistered = false;
                }
            });

    TelephonyManager telephonyManager;

    @Override
    protected void attachBaseContext(Context newBase) {
        // All resources of this activity, including the verse arrays read in onCreate, resolve
        // through the context that LocaleHelper.onAttach returns, given "hi".
        super.attachBaseContext(LocaleHelper.onAttach(newBase, "hi"));
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        playPauseButton = findViewById(R.id.control_play_pause);
        seekBar = findViewById(R.id.song_progress);

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        viewpager = findViewById(R.id.pager);
        floatingActionButton = findViewById(R.id.fab_des);

        am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        Bundle extras = getIntent().getExtras();
        String[] modelList = getResources().getStringArray(R.array.chalisa);
        String[] des = getResources().getStringArray(R.array.meaning);
        // One tab per verse labelled index over total, for example "1/12" to "12/12" when the
        // array holds 12 entries.
        for (int i = 1; i <= modelList.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(i + "/" + modelList.length));
        }
        viewpager.setOffscreenPageLimit(0);
        pagerAdapter = new ScreenSlideAdapter(getSupportFragmentManager(), modelList, des);
        viewpager.setAdapter(pagerAdapter);
        // Pager and tabs are linked both ways: a swipe selects the matching tab, and a tab
        // selection moves the pager and records tabPosition.
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabPosition = tab.getPosition();
                viewpager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // MediaPlayer.create returns a player that is already prepared, so seekTo and getDuration
        // can be used right away.
        player = MediaPlayer.create(this, R.raw.hanumanchalisa);
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setAudioAttributes(
                new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
        );

        seekBar.setMax(0);
        // The bar's range is the track duration in milliseconds, so progress values and seekTo
        // positions share one unit.
        seekBar.setMax(player.getDuration());

        player.setOnPreparedListener(this);
        handler = new Handler();
        seekBar.setMax(player.getDuration());

        playPauseButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Starting is routed through the interstitial: playback begins only after the ad
                // is dismissed or fails to show, or at once when none is ready.
                if (!player.isPlaying()) {
                    showInterstitial();

                } else {
                    // Pausing sets pausedMidTrack so the bar holds its place, and clears isPlaying
                    // so a call's end or focus gain will not resume a track the user paused.
                    pausedMidTrack = true;
                    player.pause();
                    isPlaying = false;
                    playPauseButton.setImageResource(R.drawable.ic_controls_play);
                }
            }
        });

        findViewById(R.id.control_stop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stop rewinds instead of releasing, so the same player can be started again.
                // Clearing isPlaying keeps a call's end or focus gain from restarting a track
                // that they had paused. Clearing pausedMidTrack lets updateSeekBar show zero.
                if (player.isPlaying()) {
                    player.pause();
                    isPlaying = false;
                    playPauseButton.setImageResource(R.drawable.ic_controls_play);
                }
                seekBar.setProgress(0);
                seekBar.invalidate();
                try {
                    player.seekTo(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                pausedMidTrack = false;
                isPlaying = false;
                seekBar.setProgress(0);
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // updateSeekBar's own setProgress calls also fire this listener with fromUser
                // false; filtering them out keeps each poll from seeking the player.
                if (fromUser) {
                    seekChanged(seekBar, progress, fromUser);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // seekBarFollowsTrack stays false until the next start, so a queued
                // updateSeekBar leaves the bar at zero.
                seekBarFollowsTrack = false;
                isPlaying = false;
                seekBar.setProgress(0);
                seekBar.invalidate();
                playPauseButton.setImageResource(R.drawable.ic_controls_play);
            }

        });

        // Initialize Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdView topAdView = findViewById(R.id.adViewTop);
        AdRequest adRequestTop = new AdRequest.Builder().build();
        topAdView.loadAd(adRequestTop);
        AdView bottomAdView = findViewById(R.id.adViewBottom);
        // Both banners are loaded with the same request object.
        bottomAdView.loadAd(adRequestTop);

        floatingActionButton.setOnClickListener(view -> {
            show = !show;
            // The pager keeps the pages beside the current one alive, so the current page and each
            // existing neighbour are toggled: page 0 only with page 1, page 11 only with page 10,
            // and page 5, for example, with pages 6 and 4.
            menuButtonClicks[viewpager.getCurrentItem()].onButtonClick();
            if (viewpager.getCurrentItem() == 0) {
                menuButtonClicks[viewpager.getCurrentItem() + 1].onButtonClick();
            } else if (viewpager.getCurrentItem() == 11) {
                menuButtonClicks[viewpager.getCurrentItem() - 1].onButtonClick();
            } else {
                menuButtonClicks[viewpager.getCurrentItem() + 1].onButtonClick();
                menuButtonClicks[viewpager.getCurrentItem() - 1].onButtonClick();
            }
        });
        findViewById(R.id.fab_lang).setOnClickListener(view -> showChangeLangDialog());

        // Registered before playback can start, so a call that comes in during the restored
        // playback below is already noticed.
        registerCallStateListener();

        // Extras exist only when updateViews restarted this activity; on a normal launch all three
        // values stay at their defaults.
        if (extras != null) {
            tabPosition = extras.getInt("tabPosition", 0);
            position = extras.getInt("position", 0);
            isPlaying = extras.getBoolean("isPlaying", false);
        }
        // Selecting the tab also moves the pager through the tab listener set above.
        TabLayout.Tab tab = tabLayout.getTabAt(tabPosition);
        tabLayout.selectTab(tab);
        seekBar.setProgress(position);
        // Seeking before startPlayer lets a language restart continue from the saved millisecond
        // position.
        player.seekTo(position);
        if (isPlaying) {
            startPlayer();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startPlayer() {
        // Does nothing while already playing, so the repeated resume paths cannot start a second
        // polling chain or request focus again.
        if (!player.isPlaying()) {
            player.start();
            playPauseButton.setImageResource(R.drawable.ic_controls_pause);
            seekBarFollowsTrack = true;
            updateSeekBar();
            // On API 26 and up the request object is kept in audioFocusRequest so onDestroy and
            // the language dialog can abandon it later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                audioFocusRequest = ApiCompat.newAudioFocusRequestBuilder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
                        .setAcceptsDelayedFocusGain(true).setOnAudioFocusChangeListener(this).build();
                am.requestAudioFocus(audioFocusRequest);
            } else {
                am.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each activity has its own player and handler: a language change creates the new activity
        // before this one is destroyed. Releasing them and the call and focus listeners leaves
        // nothing holding this activity.
        playerReleased = true;
        handler.removeCallbacksAndMessages(null);
        player.release();
        if (callStateListenerRegistered) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                telephonyManager.unregisterTelephonyCallback(callStateListener);
            } else {
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            }
        }
        // audioFocusRequest stays null until startPlayer has run once, so focus is abandoned only
        // if it was requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (audioFocusRequest != null)
                am.abandonAudioFocusRequest(audioFocusRequest);
        } else {
            am.abandonAudioFocus(this);
        }
    }

    /**
     * Enables the play button when the player reports it is prepared.
     */
    public void onPrepared(MediaPlayer mediaPlayer) {
        playPauseButton.setEnabled(true);
    }

    public void seekChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // progress is in milliseconds because the bar's maximum is the track duration.
        player.seekTo(progress);
    }

    public void updateSeekBar() {
        // playerReleased is set when the player is released, which stops polling a dead player.
        // seekBarFollowsTrack is cleared after completion until the next start.
        if (!playerReleased && seekBarFollowsTrack) {
            seekBar.setProgress(player.getCurrentPosition());
            // While paused mid-track (pausedMidTrack) the bar keeps its position. It drops to zero
            // only when neither playing nor paused by a call, focus loss or the user.
            if (!player.isPlaying() && !pausedMidTrack) {
                seekBar.setProgress(0);
            }
            // Each poll schedules the next only while the track plays, so the chain stops at a
            // pause or completion and startPlayer starts it again. With a 1500 ms delay, 3 seconds
            // of playback gives two more polls after the first.
            if (player.isPlaying()) {
                Runnable nextUpdate = new Runnable() {
                    public void run() {
                        updateSeekBar();
                    }
                };
                handler.postDelayed(nextUpdate, 1500);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Lets the activity handle the back press first, then releases the player through quit.
        super.onBackPressed();
        quit();
    }

    /**
     * Releases the player and finishes the activity.
     */
    public void quit() {
        releasePlayerAndFinish();
    }

    /**
     * Setting playerReleased before release stops any queued updateSeekBar from reading the
     * released player.
     */
    private void releasePlayerAndFinish() {
        playerReleased = true;
        player.release();
        finish();
    }

    /**
     * Both language buttons run the same steps and differ only in the language code they store and
     * pass on.
     */
    public void showChangeLangDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.language, null);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        dialogView.findViewById(R.id.english).setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (audioFocusRequest != null)
                    am.abandonAudioFocusRequest(audioFocusRequest);
            } else {
                am.abandonAudioFocus(this);
            }
            // isPlaying is read from the player here, so a track that a call or focus loss had
            // paused is not resumed in the restarted activity.
            isPlaying = player.isPlaying();
            if (isPlaying) {
                player.pause();
            }
            // Taken after the pause, so the saved position is where playback stopped.
            position = player.getCurrentPosition();
            // commit writes the preference synchronously, so the new language is stored before the
            // activity is restarted.
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("LANG", "en").commit();
            updateViews("en");
            alertDialog.dismiss();
        });
        dialogView.findViewById(R.id.hindi).setOnClickListener(view -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (audioFocusRequest != null)
                    am.abandonAudioFocusRequest(audioFocusRequest);
            } else {
                am.abandonAudioFocus(this);
            }
            isPlaying = player.isPlaying();
            if (isPlaying) {
                player.pause();
            }
            position = player.getCurrentPosition();
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("LANG", "hi").commit();
            updateViews("hi");
            alertDialog.dismiss();
        });
    }

    /**
     * Restarts this activity in the chosen language while keeping tab, position and playing state.
     * The new instance creates its own player and reads the state back in onCreate.
     */
    private void updateViews(String lang) {
        LocaleHelper.setLocale(MainActivity.this, lang);
        Intent intent = new Intent(this, getClass());
        Bundle bundle = new Bundle();
        bundle.putInt("tabPosition", tabPosition);
        bundle.putInt("position", position);
        bundle.putBoolean("isPlaying", isPlaying);
        intent.putExtras(bundle);
        // The new activity is started before this one finishes, and the fade animation covers the
        // switch.
        ActivityCompat.startActivity(this, intent, ActivityOptionsCompat.makeCustomAnimation(this, android.R.anim.fade_in, android.R.anim.fade_out).toBundle());
        finish();
    }


    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    /**
     * Supplies one ScreenFragment per verse, built from the verse array and its meaning array at
     * the same index.
     */
    private class ScreenSlideAdapter extends FragmentStatePagerAdapter {
        String[] modelList;
        String[] des;

        public ScreenSlideAdapter(FragmentManager fm, String[] modelList, String[] des) {
            super(fm);
            this.des = des;
            this.modelList = modelList;
        }

        @Override
        public Fragment getItem(int position) {
            ArrayList<String> data = new ArrayList<>();
            // The first and last pages get the doha heading and the others the chaupai heading;
            // with 12 verses, pages 0 and 11 are the doha pages.
            if (position == 0 || position == modelList.length - 1) {
                data.add(getResources().getString(R.string.doha));
            } else {
                data.add(getResources().getString(R.string.chaupai));
            }
            data.add(modelList[position]);
            // The meaning array is read at the same index as the verse, so it must have at least
            // as many entries as the verse array.
            data.add(getResources().getString(R.string.hindi_meaning) + ":- " + des[position]);
            ScreenFragment fragment = ScreenFragment.newInstance(data);
            // Records the fragment's handler at the page index so the floating button can reach
            // it.
            menuButtonClicks[position] = fragment.menuButtonClick;
            return fragment;
        }

        /**
         * After the activity is recreated the pager restores its fragments without getItem, so
         * the FAB's handlers are taken from whichever fragment the pager hands out.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ScreenFragment fragment = (ScreenFragment) super.instantiateItem(container, position);
            menuButtonClicks[position] = fragment.menuButtonClick;
            return fragment;
        }


        @Override
        public int getCount() {
            return modelList.length;
        }
    }


    /**
     * A preloaded interstitial ready to show, or null when none is loaded or the last one has been
     * used.
     */
    InterstitialAd interstitialAd;

    /**
     * Starts loading an interstitial each time the activity becomes visible, so one may be ready
     * by the time play is pressed.
     */
    @Override
    protected void onStart() {
        super.onStart();
        loadAd();
    }

    /**
     * Loads an interstitial and shows it as soon as it arrives, without storing it. It also calls
     * loadAd, so a second ad is preloaded alongside.
     */
    public void startAd() {
        InterstitialAd.load(this, AD_UNIT_ID,
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        ad.show(MainActivity.this);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                });
        loadAd();
    }

    /**
     * On a successful load the ad is stored, and its callback starts the player once the ad is
     * dismissed or fails to show, then clears it and loads the next one.
     */
    public void loadAd() {
        InterstitialAd.load(this, AD_UNIT_ID,
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                interstitialAd = null;
                                loadAd();
                                startPlayer();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                startPlayer();
                                interstitialAd = null;
                                loadAd();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }

                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
    }

    /**
     * When an ad is ready, playback waits for its full-screen callback; otherwise it starts now
     * and another ad is requested.
     */
    public void showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            startPlayer();
            interstitialAd = null;
            loadAd();
        }
    }

    AudioFocusRequest audioFocusRequest;

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onAudioFocusChange(int focusChange) {
        Log.d("TAG", "onAudioFocusChange: " + focusChange);
        try {
            // A short loss pauses but keeps isPlaying set, so a later AUDIOFOCUS_GAIN resumes the
            // track.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                if (player.isPlaying()) {
                    isPlaying = true;
                    pausedMidTrack = true;
                    player.pause();
                    playPauseButton.setImageResource(R.drawable.ic_controls_play);
                }
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                if (isPlaying) {
                    startPlayer();
                }
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                if (player.isPlaying()) {
                    isPlaying = true;
                    pausedMidTrack = true;
                    player.pause();
                    playPauseButton.setImageResource(R.drawable.ic_controls_play);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void registerCallStateListener() {
        if (!callStateListenerRegistered) {
            telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    // The main executor delivers call states on the UI thread, where the callback
                    // changes the play button.
                    telephonyManager.registerTelephonyCallback(ApiCompat.mainExecutor(MainActivity.this), callStateListener);
                    callStateListenerRegistered = true;
                } else {
                    requestPermissionLauncher.launch(Manifest.permission.READ_PHONE_STATE);
                }
            } else {
                // Below API 31 the PhoneStateListener is registered for call states directly, with
                // no permission check.
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                callStateListenerRegistered = true;
            }
        }
    }

    /**
     * Combines TelephonyCallback with its CallStateListener interface, because
     * registerTelephonyCallback delivers call states only to a callback object that implements
     * that interface.
     */
    private abstract static class CallStateListener extends TelephonyCallback implements TelephonyCallback.CallStateListener {
    }
}
