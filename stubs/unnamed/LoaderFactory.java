// Stand-in for a renamed Play services / Firebase internal (LoaderFactory); only the members the code calls.
package unnamed;

public interface LoaderFactory {
}
