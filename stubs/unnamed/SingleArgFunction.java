// Stand-in for Kotlin's one-argument function type (kotlin.jvm.functions.Function1) under its shrunk name.
package unnamed;

public interface SingleArgFunction extends kotlin.jvm.functions.Function1 {
}
