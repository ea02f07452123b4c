// Stand-in for a renamed Play services / Firebase internal (EncodingState); only the members the code calls.
package unnamed;

public class EncodingState {
}
