// Stand-in for a renamed library class that the code names KeyDataProto.
package unnamed;

public class KeyDataProto {
}
