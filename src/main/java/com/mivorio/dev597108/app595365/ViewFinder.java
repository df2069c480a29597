package com.mivorio.dev597108.app595365;

import android.view.View;

final class ViewFinder {
	
	/**
	 * The view with that id inside parent, or null.
	 */
	static View findView(View parent, int id) {
		return (parent != null) ? parent.findViewById(id) : null;
	}
}
