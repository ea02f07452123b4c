// Stand-in for a renamed library class that the code names ReferenceHolderBase.
package unnamed;

public class ReferenceHolderBase {
}
