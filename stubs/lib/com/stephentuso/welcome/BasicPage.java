package com.stephentuso.welcome;

/** Stand-in for the welcome-screens library's page: an image, a title and a text on a colour. */
public class BasicPage {
    final int drawable;
    final String title;
    final String description;
    int backgroundColor = android.R.color.black;

    public BasicPage(int drawable, String title, String description) {
        this.drawable = drawable;
        this.title = title;
        this.description = description;
    }

    public BasicPage background(int colorRes) {
        backgroundColor = colorRes;
        return this;
    }
}
