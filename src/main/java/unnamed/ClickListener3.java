package unnamed;

// A name the shrinker gave to several of the app's click callbacks; the classes that implement it
// keep their own click methods (onClick, handleClick, onViewClicked), so it declares none. The
// merged handler that MultiTypeHolder2 creates with new ClickListener3(...) is another class.
public interface ClickListener3 {
}
