// Stand-in for LoaderOptions (renamed library class).
package unnamed;

public class LoaderOptions {
}
