/*
 * Four priority levels, from IMMEDIATE (ordinal 0) to LOW (ordinal 3).
 */
package unnamed;

public enum JobPriority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW

}
