package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.logging.Logger;

public final class ProviderRegistry {
    public static ProviderRegistry instance;
    public static final Logger LOGGER = Logger.getLogger(ProviderRegistry.class.getName());
    public List services = Collections.EMPTY_LIST;
    // Tink's engine factory for key factories (another role of this shrunk name).
    public static final JcaEngine KEY_FACTORY = new JcaEngine();
    public final LinkedHashSet listeners = new LinkedHashSet<>();
}
