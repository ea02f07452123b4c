/*
 * Maps an integer code to the first ResultCode whose code matches, using a linear scan, and falls
 * back to ResultCode.Unknown.
 */
package unnamed;

public abstract class CodeEnumLookup {
    public static ResultCode fromCode(int code) {
        for (ResultCode resultCode : ResultCode.values()) {
            if (resultCode.code == code) {
                return resultCode;
            }
        }
        return ResultCode.Unknown;
    }
}
