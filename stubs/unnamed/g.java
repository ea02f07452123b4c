// Stand-in for the renamed type of ByteStreamState's sink field (a codec's state holder); nothing reads the field.
package unnamed;

public class g {
}
