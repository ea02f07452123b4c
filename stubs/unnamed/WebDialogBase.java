// Stand-in for a renamed library class that the code names WebDialogBase.
package unnamed;

public class WebDialogBase {
}
