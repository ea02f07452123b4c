/*
 * Mutable set of four int fields added to ColorPairValue, with no logic.
 */
package unnamed;

public final class FourIntState extends ColorPairValue {

    public int width;

    public int height;

    public int columns;

    public int rows;

}
