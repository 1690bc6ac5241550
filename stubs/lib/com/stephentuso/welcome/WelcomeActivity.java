package com.stephentuso.welcome;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the welcome-screens library's activity: shows the pages of configuration() one at
 * a time, Next moves on, and Done on the last page or Skip leaves with the exit animation.
 */
public abstract class WelcomeActivity extends AppCompatActivity {
    private WelcomeConfiguration configuration;
    private int index;
    private LinearLayout root;
    private ImageView image;
    private TextView title;
    private TextView text;
    private Button next;

    protected abstract WelcomeConfiguration configuration();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configuration = configuration();
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        image = new ImageView(this);
        title = new TextView(this);
        title.setTypeface(Typeface.createFromAsset(getAssets(), configuration.headerFont));
        title.setTextSize(24);
        text = new TextView(this);
        next = new Button(this);
        // Only the Next, Done and Skip buttons change or close the page in this stub, whereas the
        // library's activity also lets the user swipe between pages.
        next.setOnClickListener(v -> {
            if (index == configuration.pages.size() - 1) {
                leave();
            } else {
                showPage(index + 1);
            }
        });
        for (View view : new View[]{image, title, text, next}) {
            root.addView(view);
        }
        for (TextView view : new TextView[]{title, text}) {
            view.setTextColor(Color.WHITE);
            view.setGravity(Gravity.CENTER);
            view.setPadding(32, 16, 32, 16);
        }
        Button skip = new Button(this);
        skip.setText("Skip");
        skip.setOnClickListener(v -> leave());
        root.addView(skip);
        setContentView(root);
        showPage(0);
    }

    private void showPage(int index) {
        this.index = index;
        BasicPage page = configuration.pages.get(index);
        root.setBackgroundColor(ContextCompat.getColor(this, page.backgroundColor));
        image.setImageResource(page.drawable);
        title.setText(page.title);
        text.setText(page.description);
        next.setText(index == configuration.pages.size() - 1 ? "Done" : "Next");
    }

    private void leave() {
        finish();
        overridePendingTransition(0, configuration.exitAnimation);
    }
}
