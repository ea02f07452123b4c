// Stand-in for a renamed Play services / Firebase internal (AppSetFeatures); only the members the code calls.
package unnamed;

public class AppSetFeatures {
}
