package unnamed;

import java.util.List;

public class ProxyHolder {
    public ProxyHolder(Object p0, List p1) {
    }
}
