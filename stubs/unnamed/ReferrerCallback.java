// Stand-in for the install referrer library's state listener under its shrunk name (another name of
// InstallReferrerStateListener with nothing of its own).
package unnamed;

import com.android.installreferrer.api.InstallReferrerStateListener;

public interface ReferrerCallback extends InstallReferrerStateListener {
}
