package unnamed;

public interface ValueMapper2 {

    /**
     * Maps one input to one output; ObservableOperator2 uses it for kind 1.
     */
    Object apply(Object input);

    // Maps an error to a value through the same function.
    default Object apply_2(Throwable error) {
        return apply(error);
    }
}
