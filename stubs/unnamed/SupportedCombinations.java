// Stand-in for the camera library's supported surface combinations of each camera, keyed by camera id; read and
// written under lock.
package unnamed;

import java.util.HashMap;

public class SupportedCombinations {
    public final Object lock = new Object();
    public final HashMap<String, CameraSurfaceCombination> cameraCombinations = new HashMap<>();
}
