// Stand-in for Kotlin's function type without arguments (kotlin.jvm.functions.Function0) under its shrunk name.
package unnamed;

public interface NoArgFunction extends kotlin.jvm.functions.Function0 {
}
