// The app's store theme colours as html hex text ("#4caf50"), put into the dialogs' html in place of #000000.
package unnamed;

public class ThemeColors {
    public String accentColor;
}
