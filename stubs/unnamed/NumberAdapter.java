// Stand-in for the JSON library's renamed number adapter, as the number factory hands it out.
package unnamed;

public abstract class NumberAdapter extends TypeAdapterBase {
}
