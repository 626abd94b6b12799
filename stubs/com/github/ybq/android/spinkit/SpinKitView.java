package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A plain stand-in for Android-SpinKit's SpinKitView (com.github.ybq.android:spinkit), which is not
 * served here. The app's loading spinners call only View members on it, so this is an indeterminate
 * ProgressBar under the library's name.
 */
public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
