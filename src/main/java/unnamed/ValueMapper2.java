package unnamed;

public interface ValueMapper2 {

    /**
     * Maps one input to one output; ObservableOperator2 uses it for kind 1.
     */
    Object apply(Object input);
}
