// Stand-in for the fourth ad network: no ad service is bundled or rebuilt, so it reports
// unavailable and shows nothing.
package com.mivorio.dev597108.app595365;

public final class FourthAdNetwork extends UnavailableAdNetwork {
}
