package com.mivorio.dev597108.app595365;

import android.content.Context;

public final class ResourceHelper {
	
	/**
	 * The id of the app's drawable with that name, 0 when there is none.
	 */
	public int getDrawableId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}
}
