package com.marcoscg.easyabout.items;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Stand-in for the about-screen library's item: icon, title and subtitle; a tap runs its action. */
public class NormalAboutItem {
    private String title;
    private String subtitle;
    private int icon;
    private View.OnClickListener listener;

    public View view(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setPadding(0, 16, 0, 16);
        ImageView image = new ImageView(context);
        image.setImageResource(icon);
        row.addView(image, 72, 72);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(24, 0, 0, 0);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.BLACK);
        texts.addView(titleView);
        TextView subtitleView = new TextView(context);
        subtitleView.setText(subtitle);
        subtitleView.setTextColor(Color.DKGRAY);
        texts.addView(subtitleView);
        row.addView(texts);
        row.setOnClickListener(listener);
        return row;
    }

    public static class Builder {
        private final NormalAboutItem item = new NormalAboutItem();

        public Builder(Context context) {
        }

        public Builder setTitle(String title) {
            item.title = title;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            item.subtitle = subtitle;
            return this;
        }

        public Builder setIcon(int icon) {
            item.icon = icon;
            return this;
        }

        public Builder setOnClickListener(View.OnClickListener listener) {
            item.listener = listener;
            return this;
        }

        public NormalAboutItem build() {
            return item;
        }
    }
}
