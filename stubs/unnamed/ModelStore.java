// Stand-in for a renamed Play services / Firebase internal (ModelStore); only the members the code calls.
package unnamed;

public class ModelStore {
}
