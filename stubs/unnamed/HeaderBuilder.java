// Stand-in for the HTTP client's header builder (OkHttp's Headers.Builder): name and value pairs in the order added.
package unnamed;

import java.util.ArrayList;

public class HeaderBuilder {
    public final ArrayList<String> namesAndValues = new ArrayList<>();
}
