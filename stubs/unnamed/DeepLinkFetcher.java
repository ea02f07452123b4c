// Stand-in for the measurement SDK's deferred deep link component; like the other measurement components, its base
// holds the measurement app (app, read as owner).
package unnamed;

public class DeepLinkFetcher extends AlignmentBase {
    public DeepLinkFetcher(Object app) {
        super(app);
    }
}
