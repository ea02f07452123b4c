package unnamed;

import java.io.File;

/**
 * Kind 10: told when a model's rule file is on the device (downloaded or cached); the model then has both its
 * weights and its rules.
 */
public class RuleFileCallback implements FileConsumer {
    public final ModelVersion model;
    public final ModelWeights weights;
    public final byte kind;

    public RuleFileCallback(ModelVersion model, ModelWeights weights, byte kind) {
        this.model = model;
        this.weights = weights;
        this.kind = kind;
    }

    @Override
    public void accept(File file) {
        if (file != null && file.exists()) {
            model.ruleFile = file;
            model.weights = weights;
        }
    }
}
