// Stand-in for the profile installer's diagnostics callback: hears each install result code with its data.
package unnamed;

import java.io.Serializable;

public interface ProfileSource {
    void logResult(int code, Serializable data);
}
