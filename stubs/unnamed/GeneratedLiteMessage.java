// Stand-in for GeneratedLiteMessage (renamed library class).
package unnamed;

public class GeneratedLiteMessage {
}
