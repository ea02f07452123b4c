// Stand-in for LoaderSpec (renamed library class).
package unnamed;

public class LoaderSpec {
}
