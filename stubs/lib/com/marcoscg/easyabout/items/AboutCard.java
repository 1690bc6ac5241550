package com.marcoscg.easyabout.items;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Stand-in for the about-screen library's card: an optional title, then items, made by its Builder. */
public final class AboutCard {
    private final View view;

    private AboutCard(View view) {
        this.view = view;
    }

    public View view() {
        return view;
    }

    public static class Builder {
        private final LinearLayout card;

        public Builder(Context context) {
            card = new LinearLayout(context);
            card.setOrientation(LinearLayout.VERTICAL);
            card.setBackgroundColor(Color.WHITE);
            card.setPadding(16, 16, 16, 16);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            params.setMargins(16, 16, 16, 0);
            card.setLayoutParams(params);
        }

        public Builder setTitle(String title) {
            TextView view = new TextView(card.getContext());
            view.setText(title);
            view.setTypeface(Typeface.DEFAULT_BOLD);
            view.setTextColor(Color.rgb(0, 121, 107));
            card.addView(view);
            return this;
        }

        public Builder addItem(NormalAboutItem item) {
            card.addView(item.view(card.getContext()));
            return this;
        }

        public Builder addItem(NormalAboutItem.Builder item) {
            return addItem(item.build());
        }

        public AboutCard build() {
            return new AboutCard(card);
        }
    }
}
