/*
 * Enumerates four playback states: stopped, preparing, playing and paused.
 */
package com.mivorio.dev597108.app595365;

enum PlaybackState {
	Stopped,
	Preparing,
	Playing,
	Paused
}
