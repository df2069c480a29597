package com.mivorio.dev597108.app595365;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one grid row, kept in the row's tag by DashboardGridAdapter.
 */
final class DashboardViewHolder {
	TextView title;
	TextView subtitle;
	ImageView thumbnail;
}
