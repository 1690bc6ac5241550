package com.stephentuso.welcome;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the welcome-screens library's configuration. Builder: a(String) names the asset
 * font of the titles, b(String) the one of the texts, a(boolean) whether a Skip button lets the
 * user leave before the last page.
 */
public class WelcomeConfiguration {
    final List<BasicPage> pages = new ArrayList<>();
    String titleFont;
    String textFont;
    boolean canSkip;
    int exitAnimation;

    public static class Builder {
        private final WelcomeConfiguration configuration = new WelcomeConfiguration();

        public Builder(Context context) {
        }

        public Builder a(String titleFont) {
            configuration.titleFont = titleFont;
            return this;
        }

        public Builder b(String textFont) {
            configuration.textFont = textFont;
            return this;
        }

        public Builder page(BasicPage page) {
            configuration.pages.add(page);
            return this;
        }

        public Builder a(boolean canSkip) {
            configuration.canSkip = canSkip;
            return this;
        }

        public Builder exitAnimation(int animation) {
            configuration.exitAnimation = animation;
            return this;
        }

        public WelcomeConfiguration build() {
            return configuration;
        }
    }
}
