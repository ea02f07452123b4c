// Stand-in for a renamed library internal (AesSivKeyProto); only the members the code calls.
package unnamed;

public class AesSivKeyProto {
}
