// Stand-in for the database library's SQLite query: its SQL text, and the bindings it copies onto a
// compiled program.
package unnamed;

public interface BindableProgram {
    String getSql();

    void copyBindingsTo(BindingVisitor destination);
}
