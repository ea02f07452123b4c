// Stand-in for a renamed library internal (ReadCompleteListener); only the members the code calls.
package unnamed;

public class ReadCompleteListener {
}
