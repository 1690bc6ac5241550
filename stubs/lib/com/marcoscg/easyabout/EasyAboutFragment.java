package com.marcoscg.easyabout;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.marcoscg.easyabout.items.AboutCard;

/**
 * Stand-in for the about-screen library's fragment: a scrolling column to which the subclass,
 * in configureFragment, adds its cards with addCard.
 */
public abstract class EasyAboutFragment extends Fragment {
    private LinearLayout column;

    protected abstract void configureFragment(Context context, View rootView, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView root = new ScrollView(getContext());
        column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        root.addView(column);
        configureFragment(getContext(), root, savedInstanceState);
        return root;
    }

    public void addCard(AboutCard card) {
        column.addView(card.view());
    }
}
