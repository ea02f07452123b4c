package unnamed;

import java.io.File;

public class RuleFileCallback implements FileConsumer {
    public void acceptFile(File p0) {
    }

    @Override
    public void accept(File file) {
    }
}
