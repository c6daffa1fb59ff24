/*
 * Gives typed access to the views of the activity_main layout. inflate inflates that layout, adds
 * it to the parent only when asked, and passes the root to bind. bind looks up each required child
 * by id and either builds the binding or throws an exception naming the first id it could not
 * find. getRoot returns the root LinearLayout, and the public final fields hold the child views.
 */
package com.dev.hanumanchalisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dev.hanumanchalisa.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Every field is set once in the private constructor, and bind passes it only views it has already
 * checked for null.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final AdView adViewBottom;
    public final AdView adViewTop;
    public final LinearLayout bottomLayout;
    public final ImageButton controlPlayPause;
    public final ImageButton controlStop;
    public final FloatingActionButton fabDes;
    public final FloatingActionButton fabLang;
    public final ViewPager pager;
    /**
     * Private and exposed through getRoot; bind casts the root to LinearLayout, so a layout whose
     * root has another type fails with ClassCastException.
     */
    private final LinearLayout rootView;
    public final SeekBar songProgress;
    public final TabLayout tabLayout;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so instances come only from bind once all ten child views have been found.
     */
    private ActivityMainBinding(LinearLayout rootView, AdView adViewBottom, AdView adViewTop, LinearLayout bottomLayout, ImageButton controlPlayPause, ImageButton controlStop, FloatingActionButton fabDes, FloatingActionButton fabLang, ViewPager pager, SeekBar songProgress, TabLayout tabLayout) {
        this.rootView = rootView;
        this.adViewBottom = adViewBottom;
        this.adViewTop = adViewTop;
        this.bottomLayout = bottomLayout;
        this.controlPlayPause = controlPlayPause;
        this.controlStop = controlStop;
        this.fabDes = fabDes;
        this.fabLang = fabLang;
        this.pager = pager;
        this.songProgress = songProgress;
        this.tabLayout = tabLayout;
    }

    /**
     * Uses a null parent and no attaching, so the inflated root gets no layout params from a
     * parent.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false is always passed to the inflater, and attaching is done by hand below. With
        // attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the root was attached, so a missing view fails the same way in
        // both paths.
        return bind(root);
    }

    /**
     * Views are looked up in a fixed order, and the first missing one ends the chain. id always
     * holds the id being tried at that moment, so the error names the exact view. For example, if
     * pager is absent, id equals R.id.pager when the lookup stops.
     */
    public static ActivityMainBinding bind(View rootView) {
        int id = R.id.adViewBottom;
        // findChildViewById searches rootView's children for the id; null means the inflated
        // layout has no such view.
        AdView adViewBottom = ViewBindings.findChildViewById(rootView, id);
        if (adViewBottom != null) {
            id = R.id.adViewTop;
            AdView adViewTop = ViewBindings.findChildViewById(rootView, id);
            if (adViewTop != null) {
                id = R.id.bottom_layout;
                LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
                if (bottomLayout != null) {
                    id = R.id.control_play_pause;
                    ImageButton controlPlayPause = ViewBindings.findChildViewById(rootView, id);
                    if (controlPlayPause != null) {
                        id = R.id.control_stop;
                        ImageButton controlStop = ViewBindings.findChildViewById(rootView, id);
                        if (controlStop != null) {
                            id = R.id.fab_des;
                            FloatingActionButton fabDes = ViewBindings.findChildViewById(rootView, id);
                            if (fabDes != null) {
                                id = R.id.fab_lang;
                                FloatingActionButton fabLang = ViewBindings.findChildViewById(rootView, id);
                                if (fabLang != null) {
                                    id = R.id.pager;
                                    ViewPager pager = ViewBindings.findChildViewById(rootView, id);
                                    if (pager != null) {
                                        id = R.id.song_progress;
                                        SeekBar songProgress = ViewBindings.findChildViewById(rootView, id);
                                        if (songProgress != null) {
                                            id = R.id.tabLayout;
                                            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (tabLayout != null) {
                                                // Reached only when all ten lookups returned
                                                // non-null views.
                                                return new ActivityMainBinding((LinearLayout) rootView, adViewBottom, adViewTop, bottomLayout, controlPlayPause, controlStop, fabDes, fabLang, pager, songProgress, tabLayout);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns id into its
        // "package:type/entry" name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries the resource name of whichever id was current when the chain
        // stopped.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
