package com.mivorio.dev597108.app595365;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Dialog 0 of every web screen: the About box. Its OK button only closes it.
 */
public final class DialogFactory {
	public static Dialog createDialog(Activity activity) {
		return new AlertDialog.Builder(activity)
				.setTitle(R.string.app_name)
				.setMessage(R.string.about_text)
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}
}
