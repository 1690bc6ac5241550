package com.marcoscg.easyabout.c.a;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.marcoscg.easyabout.c.d;

/** Stand-in for the about-screen library's card builder: an optional title, then items; a() builds it. */
public class a_2 {
    private final LinearLayout card;

    public a_2(Context context) {
        card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundColor(Color.WHITE);
        card.setPadding(16, 16, 16, 16);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.setMargins(16, 16, 16, 0);
        card.setLayoutParams(params);
    }

    public a_2 a(String title) {
        TextView view = new TextView(card.getContext());
        view.setText(title);
        view.setTypeface(Typeface.DEFAULT_BOLD);
        view.setTextColor(Color.rgb(0, 121, 107));
        card.addView(view);
        return this;
    }

    public a_2 a(d item) {
        card.addView(item.view(card.getContext()));
        return this;
    }

    public a_2 a(d.a item) {
        return a(item.a());
    }

    public View a() {
        return card;
    }
}
