/*
 * Robolectric tests that drive MainActivity as a user would, each starting from the launcher entry
 * through Launcher.launch, which gives the track a length of 60 seconds. Tests click, drag,
 * rotate, change language or fake call and audio-focus events, then advance the paused main looper
 * so that posted work runs before they check the tabs, pages, seek bar, play icon and the player.
 * The player is read from MainActivity's private field by reflection. Rotation and language
 * changes replace the controller and activity fields, so the helpers act on the newest screen.
 */
package com.dev.hanumanchalisa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;

import androidx.viewpager.widget.ViewPager;

import com.dev.hanumanchalisa.databinding.ActivityMainBinding;
import com.dev.hanumanchalisa.databinding.LanguageBinding;
import com.dev.hanumanchalisa.databinding.ScreenFragmentBinding;
import com.google.android.gms.ads.AdView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Reassigned by rotate, choose and languageChangeRestartsWithStateKept, because a recreated or
     * restarted screen is a new Activity instance.
     */
    private ActivityController<? extends Activity> controller;
    private MainActivity activity;

    @Before
    public void openFromLauncher() throws Exception {
        // Set before the launch so that the value is already in place when the activity is
        // created.
        MainActivity.show = false;
        controller = Launcher.launch();
        activity = (MainActivity) controller.get();
    }

    /** A rotation: the system saves the screen's state, destroys it and creates it again. */
    private void rotate() {
        // recreate saves instance state, destroys the activity and builds a new one. The field
        // must be read again, or later calls would reach the destroyed instance.
        controller.recreate();
        activity = (MainActivity) controller.get();
        idle(0);
    }

    /**
     * Moves the main looper's clock forward by millis and runs every task due by then. With
     * idle(0), only tasks already due run, such as work posted by a click.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void click(int id) {
        // The idle after the click lets handlers that post to the main looper finish before the
        // test asserts anything.
        activity.findViewById(id).performClick();
        idle(0);
    }

    private MediaPlayer player() throws Exception {
        // Tests depend on the field keeping the name "player"; renaming it breaks each test that
        // reads the player.
        Field player = MainActivity.class.getDeclaredField("player");
        player.setAccessible(true);
        return (MediaPlayer) player.get(activity);
    }

    private int icon() {
        // The drawable's resource id tells which of ic_controls_play or ic_controls_pause the
        // button shows now.
        return shadowOf(((ImageButton) activity.findViewById(R.id.control_play_pause)).getDrawable()).getCreatedFromResId();
    }

    private SeekBar seekBar() {
        return activity.findViewById(R.id.song_progress);
    }

    private ScreenFragment page(int position) {
        // Gets the fragment for a position through the adapter; tests only read the current page
        // and its neighbours, which ViewPager keeps created by default.
        return (ScreenFragment) activity.viewpager.getAdapter().instantiateItem(activity.viewpager, position);
    }

    private boolean meaningShown(int position) {
        // Only VISIBLE counts as shown; INVISIBLE and GONE both read as hidden.
        return page(position).art.getVisibility() == View.VISIBLE;
    }

    private void choose(int language) {
        click(R.id.fab_lang);
        // Picking a language must make the activity start a new copy of itself and finish; the
        // started intent is taken so that it can be replayed.
        ShadowDialog.getLatestDialog().findViewById(language).performClick();
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertTrue(activity.isFinishing());
        ActivityController<? extends Activity> finishing = controller;
        // setup runs the new screen through create, start and resume, so it sees whatever the old
        // one put in the restart intent.
        controller = Robolectric.buildActivity(MainActivity.class, restart).setup();
        activity = (MainActivity) controller.get();
        // As on a phone, the finishing screen is destroyed only after the new one has started.
        finishing.pause().stop().destroy();
        idle(0);
    }

    @Test
    public void opensOnTwelveVersePagesInHindi() {
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(12, tabs.getTabCount());
        assertEquals("1/12", tabs.getTabAt(0).getText().toString());
        assertEquals("12/12", tabs.getTabAt(11).getText().toString());
        String[] verses = activity.getResources().getStringArray(R.array.chalisa);
        String[] meanings = activity.getResources().getStringArray(R.array.meaning);
        assertEquals("दोहा", page(0).type.getText().toString());
        assertEquals(verses[0], page(0).data.getText().toString());
        // The meaning text is the prefix, the array entry and three newlines, and it starts
        // hidden.
        assertEquals("अर्थ:- " + meanings[0] + "\n\n\n", page(0).art.getText().toString());
        assertFalse(meaningShown(0));
        // Selecting pages 5 and 11 makes the pager create them before their labels are read.
        activity.viewpager.setCurrentItem(5);
        assertEquals("चौपाई", page(5).type.getText().toString());
        activity.viewpager.setCurrentItem(11);
        assertEquals("दोहा", page(11).type.getText().toString());
        assertTrue(activity.findViewById(R.id.adViewTop) instanceof AdView);
        assertTrue(activity.findViewById(R.id.adViewBottom) instanceof AdView);
    }

    @Test
    public void tabsAndPagerFollowEachOther() {
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        ViewPager pager = activity.findViewById(R.id.pager);
        // The link runs both ways: a tab selects its page, and a page selects its tab.
        tabs.getTabAt(3).select();
        assertEquals(3, pager.getCurrentItem());
        pager.setCurrentItem(7);
        assertEquals(7, tabs.getSelectedTabPosition());
    }

    @Test
    public void playFollowsTheTrackAndPauses() throws Exception {
        click(R.id.control_play_pause);
        assertTrue(player().isPlaying());
        assertEquals(R.drawable.ic_controls_pause, icon());
        // Seek bar progress is the playback position in milliseconds. Three seconds of looper time
        // at 60 seconds of track length gives progress 3000, well short of the end.
        idle(3000);
        assertEquals(3000, seekBar().getProgress());
        click(R.id.control_play_pause);
        assertFalse(player().isPlaying());
        assertEquals(R.drawable.ic_controls_play, icon());
    }

    @Test
    public void stopRewinds() throws Exception {
        click(R.id.control_play_pause);
        idle(3000);
        click(R.id.control_stop);
        assertFalse(player().isPlaying());
        assertEquals(0, player().getCurrentPosition());
        assertEquals(0, seekBar().getProgress());
        assertEquals(R.drawable.ic_controls_play, icon());
    }

    @Test
    public void dragSeeksTheTrack() throws Exception {
        SeekBar bar = seekBar();
        // The touch goes down at a quarter of the width and is released at half. The player must
        // then sit at exactly the bar's progress, so the drag is passed on as a seek.
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 4f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
        idle(0);
        assertTrue(bar.getProgress() > 0);
        assertEquals(bar.getProgress(), player().getCurrentPosition());
    }

    @Test
    public void descriptionButtonTogglesMeaningOnPageAndNeighbour() {
        click(R.id.fab_des);
        assertTrue(meaningShown(0));
        assertTrue(meaningShown(1));
        click(R.id.fab_des);
        assertFalse(meaningShown(0));
        assertFalse(meaningShown(1));
        rotate();
        click(R.id.fab_des);
        assertTrue(meaningShown(0) && meaningShown(1));
    }

    @Test
    public void meaningToggleSurvivesPageChange() {
        click(R.id.fab_des);
        // Moving to page 2 creates page 3, which must pick up the shown state already set on pages
        // 0 and 1.
        activity.viewpager.setCurrentItem(2);
        idle(0);
        assertTrue(meaningShown(1) && meaningShown(2) && meaningShown(3));
        click(R.id.fab_des);
        assertFalse(meaningShown(1) || meaningShown(2) || meaningShown(3));
    }

    @Test
    public void languageChangeRestartsWithStateKept() throws Exception {
        activity.viewpager.setCurrentItem(4);
        click(R.id.control_play_pause);
        idle(3000);
        choose(R.id.english);
        assertEquals("Chaupai", page(4).type.getText().toString());
        assertEquals(4, ((TabLayout) activity.findViewById(R.id.tabLayout)).getSelectedTabPosition());
        assertTrue(player().isPlaying());
        // The dialog takes a moment while the track plays on; a lost position would start near 0.
        assertTrue(player().getCurrentPosition() >= 3000 && player().getCurrentPosition() < 4000);
        // A fresh launch without the restart intent still opens in English, so the choice is
        // stored. Choosing Hindi at the end puts it back for later tests.
        controller = Launcher.launch();
        activity = (MainActivity) controller.get();
        assertEquals("Doha", page(0).type.getText().toString());
        choose(R.id.hindi);
        assertEquals("दोहा", page(0).type.getText().toString());
    }

    private void answerPhonePermission(int result) {
        // The activity asks for READ_PHONE_STATE by launch time; the test answers as the system
        // would, with one result for that one permission.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        idle(0);
    }

    private void callState(int state) {
        // Changing the shadow's call state notifies the activity's registered listener, which is
        // needed before the asserts.
        shadowOf(activity.telephonyManager).setCallState(state);
        idle(0);
    }

    @Test
    public void callPausesAndIdleResumes() throws Exception {
        answerPhonePermission(PackageManager.PERMISSION_GRANTED);
        click(R.id.control_play_pause);
        callState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(player().isPlaying());
        assertEquals(R.drawable.ic_controls_play, icon());
        callState(TelephonyManager.CALL_STATE_IDLE);
        assertTrue(player().isPlaying());
        callState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertFalse(player().isPlaying());
    }

    @Test
    public void trackPausedByUserStaysPausedAfterCall() throws Exception {
        answerPhonePermission(PackageManager.PERMISSION_GRANTED);
        click(R.id.control_play_pause);
        click(R.id.control_play_pause);
        callState(TelephonyManager.CALL_STATE_RINGING);
        callState(TelephonyManager.CALL_STATE_IDLE);
        assertFalse(player().isPlaying());
    }

    @Test
    public void deniedPhonePermissionLeavesCallsAlone() throws Exception {
        answerPhonePermission(PackageManager.PERMISSION_DENIED);
        click(R.id.control_play_pause);
        callState(TelephonyManager.CALL_STATE_RINGING);
        assertTrue(player().isPlaying());
    }

    @Test
    public void focusLossPausesAndGainResumes() throws Exception {
        click(R.id.control_play_pause);
        // The listener is taken from the focus request made when playback starts.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(activity.am).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(player().isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(player().isPlaying());
    }

    @Test
    public void endOfTrackResetsBarAndIcon() throws Exception {
        click(R.id.control_play_pause);
        // 61 seconds passes the 60-second length set in Launcher, so completion runs. Playing
        // again must start from 0, which gives progress 3000 three seconds later.
        idle(61_000);
        assertFalse(player().isPlaying());
        assertEquals(0, seekBar().getProgress());
        assertEquals(R.drawable.ic_controls_play, icon());
        click(R.id.control_play_pause);
        idle(3000);
        assertEquals(3000, seekBar().getProgress());
    }

    @Test
    public void backReleasesPlayerAndCloses() throws Exception {
        click(R.id.control_play_pause);
        // Destroying the old screen on rotation must release its player to END; the new screen has
        // its own player, and back must release that one as well.
        MediaPlayer rotated = player();
        rotate();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(rotated).getState());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player()).getState());
    }

    @Test
    public void bindingsBindTheirLayouts() {
        LayoutInflater inflater = activity.getLayoutInflater();
        assertEquals(R.id.pager, ActivityMainBinding.inflate(inflater).pager.getId());
        assertEquals(R.id.hindi, LanguageBinding.inflate(inflater).hindi.getId());
        assertEquals(R.id.art, ScreenFragmentBinding.inflate(inflater).art.getId());
        // bind on a view with no children fails on the first required id that it checks, and the
        // message names english.
        NullPointerException missing = assertThrows(NullPointerException.class, () -> LanguageBinding.bind(new MaterialCardView(activity)));
        assertEquals("Missing required view with ID: com.dev.hanumanchalisa:id/english", missing.getMessage());
    }
}
