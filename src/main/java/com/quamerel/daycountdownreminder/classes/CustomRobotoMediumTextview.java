/*
 * A TextView for XML layouts that replaces its typeface with a font file loaded from the app
 * assets, skipping that load in the layout editor, where isInEditMode is true.
 */
package com.quamerel.daycountdownreminder.classes;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomRobotoMediumTextview extends AppCompatTextView {
    public CustomRobotoMediumTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init()
    {
        if (isInEditMode()) {
            return;
        }

        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/ROBOTO-MEDIUM.TTF");
        this.setTypeface(tf);
    }
}
