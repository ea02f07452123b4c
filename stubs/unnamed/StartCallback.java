// Stand-in for the database builder's callback on opening a copied-in database; the builder only holds it.
package unnamed;

public interface StartCallback {
}
