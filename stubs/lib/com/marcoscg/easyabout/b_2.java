package com.marcoscg.easyabout;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Stand-in for the about-screen library's fragment: a scrolling column to which the subclass,
 * in a(Context, View, Bundle), adds its cards with a(card).
 */
public abstract class b_2 extends Fragment {
    private LinearLayout column;

    protected abstract void a(Context context, View root, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView root = new ScrollView(getContext());
        column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        root.addView(column);
        a(getContext(), root, savedInstanceState);
        return root;
    }

    protected void a(View card) {
        column.addView(card);
    }
}
