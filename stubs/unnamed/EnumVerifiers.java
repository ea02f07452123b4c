// Stand-in for the renamed library class EnumVerifiers, with the members that its callers use.
package unnamed;

public final class EnumVerifiers {
    // The protobuf enum checks of SettingsMessage: whether a stored number is a known value
    // (mode 0 to 4, flag 0 to 2, as its getMode and getFlagMode read them).
    public static final java.util.function.IntPredicate MODE_VERIFIER = value -> value >= 0 && value <= 4;
    public static final java.util.function.IntPredicate FLAG_VERIFIER = value -> value >= 0 && value <= 2;
}
