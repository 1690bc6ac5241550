package com.stephentuso.welcome;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the welcome-screens library's configuration. Builder: defaultHeaderTypefacePath
 * names the asset font of the pages' headings. This stand-in shows basic pages only, moved by their
 * buttons, so the font of title pages and swipeToDismiss are taken and not used.
 */
public class WelcomeConfiguration {
    final List<BasicPage> pages = new ArrayList<>();
    String headerFont;
    int exitAnimation;

    public static class Builder {
        private final WelcomeConfiguration configuration = new WelcomeConfiguration();

        public Builder(Context context) {
        }

        public Builder defaultTitleTypefacePath(String titleFont) {
            return this;
        }

        public Builder defaultHeaderTypefacePath(String headerFont) {
            configuration.headerFont = headerFont;
            return this;
        }

        public Builder page(BasicPage page) {
            configuration.pages.add(page);
            return this;
        }

        /**
         * In the library, true lets a swipe past the last page close the welcome screen.
         */
        public Builder swipeToDismiss(boolean swipeToDismiss) {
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
