package unnamed;

/** The billing client's purchase update handler: keeps the last result it was handed (RunnableTask2 kind 10). */
public class PurchaseHandler {
    public PurchaseResult lastResult;

    public void handleResult(PurchaseResult result) {
        lastResult = result;
    }
}
