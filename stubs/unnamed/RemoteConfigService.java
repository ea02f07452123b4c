// Stand-in for a renamed Play services / Firebase internal (RemoteConfigService); only the members the code calls.
package unnamed;

public class RemoteConfigService {
    public Object get(String a0) {
        return null;
    }
}
