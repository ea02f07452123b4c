package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.logging.Logger;

public final class ProviderRegistry {
    public static ProviderRegistry instance;
    public static final Logger LOGGER = Logger.getLogger(ProviderRegistry.class.getName());
    public List services = Collections.EMPTY_LIST;
    public final LinkedHashSet listeners = new LinkedHashSet<>();
}
