/*
 * Callback that receives the clicked view and its item position.
 */
package com.quamerel.daycountdownreminder.classes;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);
}
