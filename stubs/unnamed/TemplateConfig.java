// Stand-in for CameraX's repeating capture config: template type, target surfaces and options.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TemplateConfig {
    public int templateType = -1;
    public final List surfaces = new ArrayList();
    public ConfigSource2 options = ConfigSource2.EMPTY;
}
