/*
 * Holds a shared ModelLogger tagged "RemoteModelUtils" with an empty second argument.
 */
package unnamed;

public abstract class RemoteModelUtils {
    public static final ModelLogger PARAMS = new ModelLogger("RemoteModelUtils", "");
}
