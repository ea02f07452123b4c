// Another name of Firebase Remote Config's component (RemoteConfigService): one config per namespace.
package unnamed;

public class RemoteConfigRegistry extends RemoteConfigService {
}
