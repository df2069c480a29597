// Stand-in for the second ad network: no ad service is bundled or rebuilt, so it reports
// unavailable and shows nothing.
package com.mivorio.dev597108.app595365;

public final class SecondAdNetwork extends UnavailableAdNetwork {
}
