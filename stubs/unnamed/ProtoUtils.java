// Stand-in for the measurement service's renamed proto utilities component, which its upload components read from
// their host.
package unnamed;

public class ProtoUtils {
}
