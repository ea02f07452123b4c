// Stand-in for a renamed Play services internal (AppSetFeatures): the features that the app set client asks of the
// service; there is no Play services here to check them, so it names none.
package unnamed;

public class AppSetFeatures {
    public static final Option[] ALL = new Option[0];
}
