// Stand-in for a renamed library class that the code names TitleHolder.
package unnamed;

public class TitleHolder {
}
