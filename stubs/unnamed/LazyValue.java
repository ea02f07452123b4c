// Stand-in for Firebase's Provider: a value made when first asked for.
package unnamed;

public interface LazyValue {
    Object get();
}
