// Stand-in for the ad network driven by the activity lifecycle: no ad service is bundled or
// rebuilt, so it reports unavailable and shows nothing.
package com.mivorio.dev597108.app595365;

public final class ActivityLifecycleNetwork extends UnavailableAdNetwork {
}
