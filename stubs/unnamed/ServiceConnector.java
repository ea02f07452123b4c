// Stand-in for another shrunk name of Play Core's service connection manager.
package unnamed;

import android.content.Context;

public class ServiceConnector extends ServiceBinder {

    public ServiceConnector(Context context, PlayLogger logger) {
        super(context, logger);
    }
}
