/*
 * Shows one page built from a list of three strings: a heading in type, body text in data, and a
 * third text in art whose visibility can change. newInstance stores the list in the fragment's
 * arguments, and onCreateView inflates screen_fragment, finds the three views and fills them from
 * that list. onResume sets art's visibility from the shared MainActivity.show flag, and
 * menuButtonClick flips it for this fragment only.
 */
package com.dev.hanumanchalisa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class ScreenFragment extends Fragment {

    /**
     * Bundle key for the fragment's string list, written by newInstance and read by onCreateView.
     */
    static final String DATA_KEY = "data";
    // Toggles visibility of the meaning text
    public MenuButtonClick menuButtonClick = () -> {
        // Each call flips the meaning text between hidden and shown.
        if (this.art.getVisibility() == View.GONE) {
            this.art.setVisibility(View.VISIBLE);
        } else {
            this.art.setVisibility(View.GONE);
        }
    };
    /**
     * Assigned in onCreateView, so menuButtonClick and onResume rely on the view having been
     * created first.
     */
    TextView art;
    TextView data;
    TextView type;

    public interface MenuButtonClick {
        void onButtonClick();
    }

    /**
     * values needs at least three entries: index 0 goes to type, 1 to data and 2 to art.
     */
    public static ScreenFragment newInstance(ArrayList<String> values) {
        ScreenFragment fragment = new ScreenFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(DATA_KEY, values);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.screen_fragment, container, false);
        this.type = rootView.findViewById(R.id.type);
        this.data = rootView.findViewById(R.id.data);
        this.art = rootView.findViewById(R.id.art);
        // A list with fewer than three entries makes the get calls below throw
        // IndexOutOfBoundsException.
        ArrayList<String> values = getArguments().getStringArrayList(DATA_KEY);
        this.type.setText(values.get(0));
        this.data.setText(values.get(1));
        // The three trailing newlines add blank space below the text inside the page.
        this.art.setText(values.get(2) + "\n\n\n");
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the shared flag overrides any earlier toggle made through
        // menuButtonClick.
        if (MainActivity.show) {
            this.art.setVisibility(View.VISIBLE);
        } else {
            this.art.setVisibility(View.GONE);
        }
    }
}
