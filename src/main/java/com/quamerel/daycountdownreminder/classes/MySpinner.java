/*
 * A spinner that calls an extra listener on each setSelection(int) call, whether or not the
 * position changed. That listener gets null for the parent and the view and 0 for the id, so it
 * can rely only on the position.
 */
package com.quamerel.daycountdownreminder.classes;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

public class MySpinner extends AppCompatSpinner {

    public AdapterView.OnItemSelectedListener listener;

    public MySpinner(Context context,AttributeSet attrs) {
        super(context,attrs);
    }

    // notifies the listener even when the same position is selected again
    @Override
    public void setSelection(int position) {
        super.setSelection(position);

        try {
            if (listener != null) {
                // This runs after super.setSelection, so the spinner already holds the new
                // position when the listener is called.
                listener.onItemSelected(null, null, position, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnItemSelectedEvenIfUnchangedListener(AdapterView.OnItemSelectedListener listener) {
        try {
            this.listener = listener;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
