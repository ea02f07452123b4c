// Stand-in for the download library's connection interface (renamed): request headers are added one value at a time.
package unnamed;

public interface HeaderConnection {
    void addHeader(String name, String value);
}
