// Stand-in for the image decoder's bitmap source (MultiTypeHolder2 kind 19 keeps only the context and the bitmap).
package unnamed;

public class RangeSource {
}
