/*
 * Fans activity lifecycle events out to a fixed set of ad-network slots and picks the next
 * fallback network for a banner. All state is static, so every instance shares the slots and the
 * fallback position. dispatchCreate, dispatchResume and dispatchDestroy call each non-null slot in
 * the same fixed order; getNextFallbackNetwork advances currentFallbackIndex, marks the chosen
 * network shown, links it back to this manager and binds it to a matching view inside the banner;
 * resetFallback starts the scan over.
 */
package com.mivorio.dev597108.app595365;

import android.app.Activity;
import android.view.View;

public final class AdFallbackManager implements FallbackNetwork {
	/**
	 * Every slot is private and starts null; within this class only leadBoltNetwork is ever
	 * assigned, and only when it is chosen as a fallback.
	 */
	private static PrimaryAdNetwork primaryNetwork;
	private static SecondAdNetwork secondNetwork;
	private static ThirdAdNetwork thirdNetwork;
	private static FourthAdNetwork fourthNetwork;
	private static FifthAdNetwork fifthNetwork;
	private static SixthAdNetwork sixthNetwork;
	private static LeadBoltAdNetwork leadBoltNetwork;
	private static ActivityLifecycleNetwork activityNetwork;
	private static SeventhAdNetwork seventhNetwork;
	private static EighthAdNetwork eighthNetwork;
	private static NoOpAdView noOpAdView;
	private static NinthAdNetwork ninthNetwork;
	private static TenthAdNetwork tenthNetwork;
	private static EleventhAdNetwork eleventhNetwork;
	private static TwelfthAdNetwork twelfthNetwork;
	/**
	 * Position of the last fallback tried, shared by all instances; 0 means no fallback has been
	 * tried since the last reset.
	 */
	private static int currentFallbackIndex;
	
	/**
	 * Gates the LeadBolt branch in getNextFallbackNetwork; while this is false that branch never
	 * runs, so no fallback is selected.
	 */
	private static final boolean leadBoltEnabled = false;
	
	private static final boolean secondaryFlag = false;
	
	// Unused slot values.
	private static int firstSlot = -1;
	private static int secondSlot = -1;
	private static int thirdSlot = -1;
	private static int fourthSlot = -1;
	private static int fifthSlot = -1;
	private static int sixthSlot = -1;
	private static int seventhSlot = 0;
	private static int eighthSlot = -1;
	private static int ninthSlot = -1;
	private static int tenthSlot = -1;
	private static int eleventhSlot  = -1;
	private static int twelfthSlot = -1;
	private static int thirteenthSlot = -1;
	private static int fourteenthSlot = -1;
	private static int fifteenthSlot = -1;
	private static int sixteenthSlot = -1;
	private static int seventeenthSlot = -1;
	private static int eighteenthSlot = -1;
	private static int nineteenthSlot = -1;
	private static int twentiethSlot = -1;
	private static int twentyFirstSlot = -1;
	private static int twentySecondSlot = -1;
	private static int twentyThirdSlot = -1;
	private static int twentyFourthSlot = -1;
	
	private static int twentyFifthSlot = -1;
	private static int twentySixthSlot = -1;
	private static int twentySeventhSlot = -1;
	private static int twentyEighthSlot = -1;
	private static int twentyNinthSlot = -1;
	private static int thirtiethSlot = -1;
	
	private static boolean fallbackFlag = false;
	
	/**
	 * Upper bound of the fallback scan: with leadBoltEnabled false this is max(0, 9) = 9, and with
	 * it true max(1, 9) is still 9.
	 */
	private static final int maxFallbackIndex = (Math.max((leadBoltEnabled?1:0), 9));
	
	/**
	 * The null checks skip slots that were never created, so calling this before any network
	 * exists does nothing.
	 */
	static void dispatchCreate(Activity context) {
		if (primaryNetwork != null) primaryNetwork.onCreate(context);
		if (secondNetwork != null) secondNetwork.onCreate(context);
		if (thirdNetwork != null) thirdNetwork.onCreate(context);
		if (fourthNetwork != null) fourthNetwork.onCreate(context);
		if (fifthNetwork != null) fifthNetwork.onCreate(context);
		if (sixthNetwork != null) sixthNetwork.onCreate(context);
		if (leadBoltNetwork != null) leadBoltNetwork.onCreate(context);
		if (activityNetwork != null) activityNetwork.onCreate(context);
		if (seventhNetwork != null) seventhNetwork.onCreate(context);
		if (eighthNetwork != null) eighthNetwork.onCreate(context);
		if (noOpAdView != null) noOpAdView.onCreate(context);
		if (ninthNetwork != null) ninthNetwork.onCreate(context);
		if (tenthNetwork != null) tenthNetwork.onCreate(context);
		if (eleventhNetwork != null) eleventhNetwork.onCreate(context);
		if (twelfthNetwork != null) twelfthNetwork.onCreate(context);
		
	}
	
	static void checkNetworksForResume() {
	}
	
	/**
	 * Same order as dispatchCreate, so networks see resume in the order they saw create.
	 */
	static void dispatchResume(Activity context) {
		if (primaryNetwork != null) primaryNetwork.onResume(context);
		if (secondNetwork != null) secondNetwork.onResume(context);
		if (thirdNetwork != null) thirdNetwork.onResume(context);
		if (fourthNetwork != null) fourthNetwork.onResume(context);
		if (fifthNetwork != null) fifthNetwork.onResume(context);
		if (sixthNetwork != null) sixthNetwork.onResume(context);
		if (leadBoltNetwork != null) leadBoltNetwork.onResume(context);
		if (activityNetwork != null) activityNetwork.onResume(context);
		if (seventhNetwork != null) seventhNetwork.onResume(context);
		if (eighthNetwork != null) eighthNetwork.onResume(context);
		if (noOpAdView != null) noOpAdView.onResume(context);
		if (ninthNetwork != null) ninthNetwork.onResume(context);
		if (tenthNetwork != null) tenthNetwork.onResume(context);
		if (eleventhNetwork != null) eleventhNetwork.onResume(context);
		if (twelfthNetwork != null) twelfthNetwork.onResume(context);
	}
	
	static void checkNetworksForDestroy() {
	}
	
	/**
	 * Slots are not cleared after onDestroy, so the same objects receive any later create and
	 * resume calls too.
	 */
	static void dispatchDestroy(Activity context) {
		if (primaryNetwork != null) primaryNetwork.onDestroy(context);
		if (secondNetwork != null) secondNetwork.onDestroy(context);
		if (thirdNetwork != null) thirdNetwork.onDestroy(context);
		if (fourthNetwork != null) fourthNetwork.onDestroy(context);
		if (fifthNetwork != null) fifthNetwork.onDestroy(context);
		if (sixthNetwork != null) sixthNetwork.onDestroy(context);
		if (leadBoltNetwork != null) leadBoltNetwork.onDestroy(context);
		if (activityNetwork != null) activityNetwork.onDestroy(context);
		if (seventhNetwork != null) seventhNetwork.onDestroy(context);
		if (eighthNetwork != null) eighthNetwork.onDestroy(context);
		if (noOpAdView != null) noOpAdView.onDestroy(context);
		if (ninthNetwork != null) ninthNetwork.onDestroy(context);
		if (tenthNetwork != null) tenthNetwork.onDestroy(context);
		if (eleventhNetwork != null) eleventhNetwork.onDestroy(context);
		if (twelfthNetwork != null) twelfthNetwork.onDestroy(context);
	}
	
	static void clearNetworks() {
	}

	@Override
	public void resetFallback() {
		// Only the index is reset; networks already created stay in their slots.
		currentFallbackIndex = 0;
	}

	@Override
	public void getNextFallbackNetwork(Activity context, View banner) {
		// A null banner returns before the index moves, so such a call does not use up a fallback
		// position.
		if (banner == null) return;
		
		BaseAdView nextFallback = null;
		// The pre-increment makes each call start one past the last position: from 0 the first
		// call scans 1 to 9, and since the index keeps its incremented value when nothing matches,
		// the tenth call after a reset starts at 10 and scans nothing.
		for (int ii = ++currentFallbackIndex; ii <= maxFallbackIndex; ii ++) {
			
			// LeadBolt
			if (leadBoltEnabled && ii == -1) {
				// Records where the match was found so the next call resumes after it.
				currentFallbackIndex = ii;
				// Created on first selection, then reused by later selections and by the lifecycle
				// dispatches.
				if (leadBoltNetwork == null) {
					leadBoltNetwork = new LeadBoltAdNetwork();
				}
				nextFallback = leadBoltNetwork;
				break;
			}
		}
		
		if (nextFallback != null) {
			// Links the network back to this manager and flags it shown before any view is bound.
			nextFallback.network = this;
			nextFallback.shown = true;
		}
		
		if (nextFallback != null) {
			// The banner is searched via ViewFinder with the network's layout id; without a result
			// nothing is bound, though the index and shown flag are already updated.
			View previous = ViewFinder.findView(banner, nextFallback.getLayoutResId());
			if (previous != null) {
				nextFallback.bindView(context, previous);
			}
		}
	}
}
