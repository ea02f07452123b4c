// Stand-in for a renamed library class that ActionDispatcher4, CallbackDispatcher, ProtoWriter use.
package unnamed;

public class UrlPair {
    public String fileDir;

    public String fileName;

    public String url;

    public String first;
}
