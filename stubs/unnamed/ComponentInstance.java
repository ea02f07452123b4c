// Stand-in for the translation library's model component (renamed ComponentInstance): the remote model manager and
// the model file helper that the translators of each language pair share, as registered.
package unnamed;

public class ComponentInstance {
    public Object modelManager;
    public Object fileHelper;
}
