/*
 * Gives typed access to the art, data and type text views of the screen_fragment layout. inflate
 * inflates the layout, attaches it only on request and hands the root to bind. bind checks each
 * view in order and either builds the binding or throws an exception naming the first missing id.
 */
package com.dev.hanumanchalisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dev.hanumanchalisa.R;

public final class ScreenFragmentBinding implements ViewBinding {
    public final TextView art;
    public final TextView data;
    /**
     * Exposed through getRoot; bind casts the root to ScrollView, so the layout must have a
     * ScrollView at its root.
     */
    private final ScrollView rootView;
    public final TextView type;

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    private ScreenFragmentBinding(ScrollView rootView, TextView art, TextView data, TextView type) {
        this.rootView = rootView;
        this.art = art;
        this.data = data;
        this.type = type;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching.
     */
    public static ScreenFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScreenFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.screen_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order art, data, type and stop at the first missing view. id keeps that
     * view's id for the exception message.
     */
    public static ScreenFragmentBinding bind(View rootView) {
        int id = R.id.art;
        TextView art = ViewBindings.findChildViewById(rootView, id);
        if (art != null) {
            id = R.id.data;
            TextView data = ViewBindings.findChildViewById(rootView, id);
            if (data != null) {
                id = R.id.type;
                TextView type = ViewBindings.findChildViewById(rootView, id);
                if (type != null) {
                    // Only reached when art, data and type were all found, so the fields are never
                    // null.
                    return new ScreenFragmentBinding((ScrollView) rootView, art, data, type);
                }
            }
        }
        // For example, if art and data exist but type does not, id is R.id.type here and the
        // message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
