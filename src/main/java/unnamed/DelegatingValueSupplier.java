/*
 * Resolves at once: each resolve call wraps the held value in a new ApiClient with OK status.
 */
package unnamed;

public final class DelegatingValueSupplier extends PendingResolver {
    public final ResolvedValue holder;

    public DelegatingValueSupplier(ResolvedValue value) {
        this.holder = value;
    }

    @Override
    public final ApiClient resolve() {
        return new ApiClient(OperationStatus.OK, this.holder);
    }
}
