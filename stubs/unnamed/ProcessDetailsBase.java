// Stand-in for a renamed library class that the code names ProcessDetailsBase.
package unnamed;

public class ProcessDetailsBase {
}
