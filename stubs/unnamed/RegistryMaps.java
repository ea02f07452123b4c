// Stand-in for the renamed inner maps of the crypto key registry (parsers and serializers of parameters and keys).
package unnamed;

import java.util.HashMap;

public class RegistryMaps extends ParamSet {
    public final HashMap first;
    public final HashMap second;
    public final HashMap third;
    public final HashMap fourth;

    public RegistryMaps(HashMap first, HashMap second, HashMap third, HashMap fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
