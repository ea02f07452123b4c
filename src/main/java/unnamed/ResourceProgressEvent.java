/*
 * Plain holder pairing a string key with an integer status, both set directly by callers.
 */
package unnamed;

public class ResourceProgressEvent {
    public String key;

    public int status;
}
