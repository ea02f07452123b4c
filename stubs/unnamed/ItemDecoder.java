// Stand-in for ItemDecoder (renamed library class).
package unnamed;

public class ItemDecoder {
}
