// Stand-in for the Facebook SDK's on-device model entry: its name, version and where its rule file downloads from;
// the rule file and weights once they are there.
package unnamed;

import java.io.File;

public class ModelVersion {
    public String name;
    public int version;
    public String downloadUrl;
    public File ruleFile;
    public ModelWeights weights;
}
