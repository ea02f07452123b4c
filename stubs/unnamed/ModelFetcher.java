// Stand-in for ML Kit's remote model info fetcher: the model server cannot be reached from here, so
// every fetch fails as it does offline.
package unnamed;

import java.util.ArrayList;

public class ModelFetcher {
    public ArrayList fetch(Object environment, TranslateAccountKey key) throws ModelException {
        throw new ModelException("Failed to fetch model info for " + key.getModelName() + ": no connection to the model server");
    }
}
