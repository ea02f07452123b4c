package unnamed;

public abstract class ContextElement implements CoroutineElement {
    public final ElementKey key;

    public ContextElement(ElementKey key) {
        this.key = key;
    }

    @Override  // unnamed.CoroutineElement
    public final Object fold(Object initial, ProxyManager operation) {
        return operation.invoke(initial, this);
    }

    @Override  // unnamed.CoroutineElement
    public CoroutineElement get(ElementKey otherKey) {
        return JsonTypeAdapters.getElement(this, otherKey);
    }

    @Override  // unnamed.CoroutineElement
    public final ElementKey getKey() {
        return this.key;
    }

    @Override  // unnamed.CoroutineElement
    public ElementContext minusKey(ElementKey otherKey) {
        return JsonTypeAdapters.removeKey(this, otherKey);
    }

    @Override  // unnamed.ElementContext
    public final ElementContext plus(ElementContext context) {
        return JsonTypeAdapters.combine(this, context);
    }
}
