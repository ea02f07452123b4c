package unnamed;

public abstract class JsonPoolConfig {
    public static final int POOL_SIZE;

    static {
        Object result;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            if (property != null) {
                result = NumberParser.parseInt(property);
            } else {
                result = null;
            }
        } catch (Throwable th) {
            result = new FailureResult(th);
        }
        Object obj = result instanceof FailureResult ? null : result;
        POOL_SIZE = obj != null ? ((Integer) obj).intValue() : 2097152;
    }
}
