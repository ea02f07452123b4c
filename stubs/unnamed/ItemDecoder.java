// Stand-in for the renamed library class ItemDecoder, with the members that its callers use.
package unnamed;

public class ItemDecoder {
}
