/*
 * Feeds a spinner from a list of strings. getView and getDropDownView both go through bindLabel
 * with the platform's spinner item and dropdown layouts, and bindLabel inflates a view only when
 * none is passed in and sets the label into its text1 view. An item's id is its position.
 */
package com.quamerel.daycountdownreminder.adpaters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Adapter of the repeat spinner. Each item shows its label, and getItem gives the label, so the
 * spinner's selected item reads "Daily" to "Custom".
 */
public class CustomSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    public Context context;
    public ArrayList<String> list;

    public CustomSpinnerAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // A position outside zero to getCount minus one makes list.get throw.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindLabel(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindLabel(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    /**
     * A view passed in is reused without inflating, so it must contain an android.R.id.text1
     * TextView, which both platform layouts used here provide.
     */
    public final View bindLabel(int position, View convertView, ViewGroup parent, int layout) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(list.get(position));
        return convertView;
    }
}
