// Stand-in for a renamed library class that the code names AesCmacProto.
package unnamed;

public class AesCmacProto {
}
