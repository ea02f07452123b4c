// Stand-in for a renamed library class that MultiCallbackHolder uses.
package unnamed;

public class ScriptBridge {
    public Object proxy;
}
