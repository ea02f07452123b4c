// Stand-in for Glide's ModelLoader, what a model loader factory builds; no member is called.
package unnamed;

public class ModelLoader {
}
