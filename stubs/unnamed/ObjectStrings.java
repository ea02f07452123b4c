// Stand-in for a renamed Play services / Firebase internal (ObjectStrings); only the members the code calls.
package unnamed;

public class ObjectStrings {
}
