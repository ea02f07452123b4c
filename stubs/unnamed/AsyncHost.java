// Stand-in for a media player's asynchronous loading host: its pending requests and its extractor session.
package unnamed;

import java.util.ArrayList;

public class AsyncHost {
    public final ArrayList<AsyncRequest> requests = new ArrayList<>();
    public final ExtractorSession inflater = new ExtractorSession();
}
