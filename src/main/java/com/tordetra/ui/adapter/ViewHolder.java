/*
 * Holds one grid cell's views so GridAdapter can rebind a recycled cell without looking them up
 * again.
 */
package com.tordetra.ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

class ViewHolder {
    final GridAdapter adapter;
    ImageView image;
    ImageView indicator;
    RelativeLayout container;

    ViewHolder(GridAdapter adapter) {
        this.adapter = adapter;
    }
}
