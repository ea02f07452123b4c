// Stand-in for the renamed base of the reactive error-mapping handlers: maps an error through a mapper, passes values
// on, and keeps the result for its owner.
package unnamed;

public abstract class CatchingHandler {
    public final LessonResult owner;
    public final Class errorClass;
    public final Object upstream;
    public Object result;

    public CatchingHandler(LessonResult owner, Class errorClass, Object upstream) {
        this.owner = owner;
        this.errorClass = errorClass;
        this.upstream = upstream;
    }

    public abstract Object mapError(Object mapper, Throwable error);

    public abstract void handleValue(Object value);

    public void setResult(Object value) {
        this.result = value;
    }
}
