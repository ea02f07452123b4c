package unnamed;

import java.io.File;

public class RuleFileCallback {
    public void acceptFile(File p0) {
    }
}
