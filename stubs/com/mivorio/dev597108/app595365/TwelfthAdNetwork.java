// Stand-in for the twelfth ad network: no ad service is bundled or rebuilt, so it reports
// unavailable and shows nothing.
package com.mivorio.dev597108.app595365;

public final class TwelfthAdNetwork extends UnavailableAdNetwork {
}
