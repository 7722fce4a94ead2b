/*
 * Adapter for a grid of square image cells built from Selector items, using each item's name as
 * the image address. The cell size comes from the screen width. Cells that have a name load their
 * image through BitmapHelper and show an indicator; a tap on the indicator sends the cell's
 * position to the constructor's handler through ItemClickListener.
 */
package com.tordetra.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tordetra.R;
import com.tordetra.bean.Selector;
import com.tordetra.cache.BitmapHelper;
import com.tordetra.utils.ApplicationUtils;

import java.util.List;

public class GridAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	private List<Selector> items;

	Handler handler;

	public GridAdapter(Context context, Handler handler, List<Selector> items) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.items = items;
		this.handler = handler;
	}

	@Override
	public int getCount() {
		// A null list counts as empty; getItem and getView index the list directly.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Cells are inflated and sized only when no recycled view is given; a recycled view brings
		// its holder in its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_published_grida, null);
			holder = new ViewHolder(this);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.item_grid_container);
			holder.image = (ImageView) convertView.findViewById(R.id.item_grid_image);

			AbsListView.LayoutParams containerParams = new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT,
					AbsListView.LayoutParams.MATCH_PARENT);
			// Four cells per row with 70 reserved for spacing; a screen width of 1080 gives (1080
			// - 70) / 4 = 252, and integer division drops any remainder.
			int size = (ApplicationUtils.getInstance().getScreenWidth() - 70) / 4;
			containerParams.width = size;
			containerParams.height = size;
			holder.container.setLayoutParams(containerParams);

			RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			imageParams.width = size;
			imageParams.height = size;
			holder.image.setLayoutParams(imageParams);
			holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);

			holder.indicator = (ImageView) convertView.findViewById(R.id.item_grid_img_red);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// This is set on every bind, including recycled views, so a click reads the position the
		// cell shows now.
		holder.indicator.setTag(position);

		// Cells without a name load no image and hide their indicator, so they offer nothing to
		// tap.
		if (!TextUtils.isEmpty(items.get(position).getName())) {
			BitmapHelper.getBitmapUtils(context).display(holder.image, items.get(position).getName());
			holder.indicator.setVisibility(View.VISIBLE);
		} else {
			holder.indicator.setVisibility(View.GONE);
		}

		bindClickListener(holder);

		return convertView;
	}

	/**
	 * A new listener is attached on each bind; it reads the position from the view tag when
	 * clicked.
	 */
	private void bindClickListener(ViewHolder holder) {
		holder.indicator.setOnClickListener(new ItemClickListener(this));
	}
}
