package com.mivorio.dev597108.app595365;

/**
 * The way a banner slides away: UP, DOWN, or NONE to stay.
 */
public enum AnimationDirection {
	UP,
	DOWN,
	NONE
}
