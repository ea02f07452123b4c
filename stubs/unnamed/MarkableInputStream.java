// Stand-in for the renamed library class MarkableInputStream, with the members that its callers use.
package unnamed;

public class MarkableInputStream {
}
