package com.andexert.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Stand-in for the ripple button library, which no registry here serves. It is a plain clickable
 * container: the app's layouts inflate it and give it children and a background, and the app sets
 * its click listener, background and visibility. It draws no ripple.
 */
public class RippleView extends RelativeLayout {

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
