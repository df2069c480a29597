/*
 * Parcelable creator that reads nothing from the parcel and returns a fresh AudioItem.
 */
package com.mivorio.dev597108.app595365;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator implements Parcelable.Creator {
	public AudioItem createFromParcel(Parcel source) {
		return new AudioItem((byte) 0);
	}

	public Object[] newArray(int size) {
		return new AudioItem[size];
	}
}
