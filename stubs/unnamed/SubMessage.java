// Stand-in for SubMessage (renamed library class).
package unnamed;

public class SubMessage {
}
