// Stand-in for GeneratedMessage (renamed library class).
package unnamed;

public class GeneratedMessage {
}
