/*
 * Reads the JVM's default file encoding and path separator once, when the interface is
 * initialized.
 */
package unnamed;

public interface SystemConstants {
    public static final String fileEncoding = System.getProperty("file.encoding");
    public static final String fileSeparator = System.getProperty("file.separator");
}
