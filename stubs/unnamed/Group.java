// Stand-in for the address group of the remote-call library: one endpoint's addresses.
package unnamed;

import java.util.List;

public class Group {
    public final List addresses;

    public Group(List addresses) {
        this.addresses = addresses;
    }
}
