/*
 * Four log environments, each keeping its number as a byte and returning it widened to int from
 * getValue.
 */
package unnamed;

public enum LogEnvironment implements ValueEnum {
    LOG_ENVIRONMENT_UNKNOWN(0),
    LOG_ENVIRONMENT_AUTOPUSH(1),
    LOG_ENVIRONMENT_STAGING(2),
    LOG_ENVIRONMENT_PROD(3);

    public final byte value;

    LogEnvironment(int i) {
        this.value = (byte) i;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
