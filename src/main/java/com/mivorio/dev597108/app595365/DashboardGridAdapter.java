/*
 * Grid adapter for the dashboard in which each row shows a title, an optional subtitle and a
 * thumbnail, with titles and subtitles read from resource arrays. Thumbnails come from
 * ThumbnailLoader's cache when present; otherwise a ThumbnailRequest is queued for the background
 * worker, whose result reaches the ImageView through an ImageViewDrawableCallback posted on the
 * loader's handler. The row position stored as the thumbnail's tag ties each delivery to the row
 * the view still shows.
 */
package com.mivorio.dev597108.app595365;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public final class DashboardGridAdapter extends BaseAdapter {
	private final Context context;
	protected final LayoutInflater inflater;
	private final boolean showSubtitles;
	private String[] titles;
	private String[] subtitles;
	private ThumbnailLoader thumbnailLoader = null;
	private TypedArray iconArray;
	/**
	 * Taken from the secondary_color resource, or from the fixed fallback in the constructor when
	 * resources are null or the color is missing.
	 */
	private int accentColor;

	private Bitmap placeholder = null;

	protected int layoutResId;
	protected int thumbnailViewId;
	protected int titleViewId;
	protected int subtitleViewId;

	public DashboardGridAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);

		this.layoutResId = R.layout.mivorio_dashboard_buttongrid_row;
		this.thumbnailViewId = R.id.dashboard_thumbnail;
		this.titleViewId = R.id.dashboard_title;
		this.subtitleViewId = R.id.dashboard_subtitle;
		this.showSubtitles = true;
		
		Resources res = context.getResources();
		if (res != null) {
			titles = res.getStringArray(R.array.activity_000_titles);
			subtitles = res.getStringArray(R.array.activity_000_subtitles);
			
			thumbnailLoader = new ThumbnailLoader(new LruDrawableCache(context), context);
	        try {
	        	accentColor = res.getColor(R.color.secondary_color); 
	        	// Returning here skips the fallback below, which is reached only when resources
	        	// are null or the color lookup throws.
	        	return;
	        } catch (Resources.NotFoundException e){
	        }
		}
		accentColor = 0xFF0084C1;
	}
	
	/**
	 * The recycled icons are reopened by refreshResources, or by the worker when it next needs them.
	 */
	public void releaseResources() {
		if (iconArray != null) {
			iconArray.recycle();
		}

		if (thumbnailLoader != null) {
			thumbnailLoader.recycleIcons();
		}
	}
	
	public void refreshResources(Context context) {
		if (context != null && thumbnailLoader != null) {
			Resources res = context.getResources();
			if (res != null) {
				thumbnailLoader.reloadIcons(res);
			}
		}
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		// Positions double as ids, which hasStableIds relies on while the arrays stay unchanged.
		return i;
	}

	@Override
	public View getView(int row, View convertView, ViewGroup parent) {
		View v = convertView;
		DashboardViewHolder holder = null;
		// Only freshly inflated rows get a new holder; a recycled convertView reuses the holder
		// stored in its tag.
		if (v == null) {
			v = inflater.inflate(layoutResId, parent, false);
			if (v != null) {
				holder = new DashboardViewHolder();
				holder.title = (TextView) v.findViewById(titleViewId);
				holder.subtitle = (TextView) v.findViewById(subtitleViewId);
				holder.thumbnail = (ImageView) v.findViewById(thumbnailViewId);
				v.setTag(holder);
			}
		}

		if (v != null) {
			holder = (DashboardViewHolder) v.getTag();
			
			if (holder != null) {
				if (holder.thumbnail != null) {
				    ImageViewDrawableCallback cb = new ImageViewDrawableCallback(holder.thumbnail, row);
				    // The tag marks which row this ImageView is waiting for; a delivery meant for
				    // an earlier row finds a different tag and is dropped.
				    holder.thumbnail.setTag(row);
				    Drawable d = null;
				    // getDrawable can still return null after containsDrawable is true, for
				    // example once the context is gone, so d is checked again below.
				    if (thumbnailLoader.cache.containsDrawable(row)) {
				    	d = thumbnailLoader.cache.getDrawable(row);
				    }
				    if (d == null) {
				    	// Queue the thumbnail and make sure the worker thread is running.
				    	ThumbnailRequest request = new ThumbnailRequest(thumbnailLoader, (byte) 0);
				    	request.position = row;
				    	request.callback = cb;
				    	boolean wasEmpty;
				    	synchronized (thumbnailLoader.pendingRequests) {
				    		wasEmpty = thumbnailLoader.pendingRequests.isEmpty();
				    		thumbnailLoader.pendingRequests.add(request);
				    	}
				    	// A Thread cannot be restarted. A finished worker run leaves it
				    	// TERMINATED, so a new Thread wraps the same worker. A run that found the
				    	// queue empty may still be leaving, so an empty queue gets a new Thread too;
				    	// the worker's runs go one at a time.
				    	if (thumbnailLoader.workerThread.getState() == Thread.State.NEW) {
				    		thumbnailLoader.workerThread.start();
				    	} else if (wasEmpty || thumbnailLoader.workerThread.getState() == Thread.State.TERMINATED) {
				    		thumbnailLoader.workerThread = new Thread(thumbnailLoader.worker);
				    		thumbnailLoader.workerThread.start();
				    	}
				    }
				    if (d != null) {
				    	holder.thumbnail.setImageDrawable(d);
				    	// Clearing the tag makes any delivery still queued for this view be
				    	// ignored, since a null tag never matches a position.
				    	holder.thumbnail.setTag(null);
				    } else {
				    	// Without this, a recycled view would keep showing the previous row's
				    	// thumbnail until the queued one arrives.
				    	holder.thumbnail.setImageBitmap(null);
				    }
				}
	
				if (holder.subtitle != null) {
					// subtitles must have at least as many entries as titles, because the row
					// count comes from titles.length.
					String s = subtitles[row];
					holder.subtitle.setText(s);
					// showSubtitles is set true in the constructor, so only an empty subtitle
					// hides the view.
					if (!showSubtitles || s.equals("")) {
						holder.subtitle.setVisibility(View.GONE);
					} else {
						holder.subtitle.setVisibility(View.VISIBLE);
					}
				}
				
				if (holder.title != null) {
					holder.title.setText(titles[row]);
				}
			}
		}
		
		return v;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}
}
