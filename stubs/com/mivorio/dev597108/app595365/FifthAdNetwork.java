// Stand-in for the fifth ad network: no ad service is bundled or rebuilt, so it reports
// unavailable and shows nothing.
package com.mivorio.dev597108.app595365;

public final class FifthAdNetwork extends UnavailableAdNetwork {
}
