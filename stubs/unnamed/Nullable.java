// Stand-in for a name the shrinker gave to one of the merged handlers' callback interfaces (MultiListener,
// MultiCallbackHolder); the implementers keep their own callback methods, so it declares none. Not the annotation:
// files that use @Nullable import androidx.annotation.Nullable.
package unnamed;

public interface Nullable {
}
