package com.mivorio.dev597108.app595365;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries no state, so nothing is written to the Parcel and AudioItemCreator reads nothing.
 */
public final class AudioItem implements Parcelable {
	public static final Parcelable.Creator CREATOR = new AudioItemCreator();
	
	private AudioItem() {}
	
	// Package-level entry point to the private constructor.
	AudioItem(byte unused) {
		this();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {}
}
