// Stand-in for a renamed time source of the download URL signer; there is no time server here, so it is the device clock.
package unnamed;

import java.util.Date;

public final class NetworkTimeClock {
    private NetworkTimeClock() {
    }

    public static Date now() {
        return new Date();
    }
}
