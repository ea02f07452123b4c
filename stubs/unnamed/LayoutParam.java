// Stand-in for a renamed library class that the code names LayoutParam.
package unnamed;

public class LayoutParam {
}
