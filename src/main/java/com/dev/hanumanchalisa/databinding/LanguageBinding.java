/*
 * Gives typed access to the two text views of the language layout. inflate inflates the layout,
 * adds it to the parent if asked and calls bind, which finds both views or throws an exception
 * naming the missing one.
 */
package com.dev.hanumanchalisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dev.hanumanchalisa.R;
import com.google.android.material.card.MaterialCardView;

public final class LanguageBinding implements ViewBinding {
    public final TextView english;
    public final TextView hindi;
    /**
     * bind casts the root to MaterialCardView, so a root of any other type throws
     * ClassCastException.
     */
    private final MaterialCardView rootView;

    @Override
    public MaterialCardView getRoot() {
        return this.rootView;
    }

    private LanguageBinding(MaterialCardView rootView, TextView english, TextView hindi) {
        this.rootView = rootView;
        this.english = english;
        this.hindi = hindi;
    }

    public static LanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching is done by addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * english is checked before hindi. id keeps the id of whichever lookup failed so the exception
     * names it.
     */
    public static LanguageBinding bind(View rootView) {
        int id = R.id.english;
        TextView english = ViewBindings.findChildViewById(rootView, id);
        if (english != null) {
            id = R.id.hindi;
            TextView hindi = ViewBindings.findChildViewById(rootView, id);
            if (hindi != null) {
                // Reached only when both english and hindi were found.
                return new LanguageBinding((MaterialCardView) rootView, english, hindi);
            }
        }
        // If english is missing, hindi is never looked up, so the message names english.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
