/*
 * Evaluates three sub-functions against a ChangeSource and combines their bound values, with
 * unitCode choosing how. Code 0 is a conditional: xs is read as the condition, and ys or zs
 * supplies the result. Code 1 adds the number from zs to the timestamp from xs, in the unit named
 * by the string from ys. Every other code subtracts instead. A sub-function error, an unexpected
 * kind or any exception yields DefaultValue.INSTANCE, while a missing timestamp or amount yields
 * ListOpsHolder.EMPTY.
 */
package unnamed;

import java.time.Instant;

public final class TemporalOffsetFunction implements Function {
    public final byte unitCode;
    public final Function xs;
    public final Function ys;
    public final Function zs;

    public TemporalOffsetFunction(Function baseTime, Function unit, Function offset, byte unitCode) {
        this.unitCode = unitCode;
        this.xs = baseTime;
        this.ys = unit;
        this.zs = offset;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast and the null check sit outside the try blocks. A null or non-ChangeSource input
        // therefore throws instead of returning the default.
        ChangeSource changeSource = (ChangeSource) obj;
        changeSource.getClass();
        switch (this.unitCode) {
            case 0:
                try {
                    // In code 0 xs is invoked once, unlike the two later branches.
                    ListOpsHolder listHolder = (ListOpsHolder) this.xs.invoke(changeSource);
                    if (listHolder.isError()) {
                        return DefaultValue.INSTANCE;
                    }

                    Bound boundValue = listHolder.value();
                    // A null bound counts as kind 0, which maps to index -1 without a table
                    // lookup.
                    int codeKind = boundValue != null ? boundValue.kind() : 0;
                    int index = codeKind == 0 ? -1 : EnumIndexMap.INDEX_MAP[Analytics.indexOf(codeKind)];

                    // A missing value, or index 1, takes the zs result.
                    if (index == -1 || index == 1) {
                        return (ListOpsHolder) this.zs.invoke(changeSource);
                    }

                    // Index 2 is read as a boolean: true picks ys, false picks zs.
                    if (index == 2) {
                        return boundValue.booleanValue() ? (ListOpsHolder) this.ys.invoke(changeSource) : (ListOpsHolder) this.zs.invoke(changeSource);
                    }

                    // Any other index of the condition yields the default value.
                    return DefaultValue.INSTANCE;
                } catch (Exception e) {
                    // An exception inside a sub-function, for example a failed cast, also yields
                    // the default.
                    return DefaultValue.INSTANCE;
                }
            case 1:
                try {
                    // Each of xs, ys and zs is invoked twice here, once for its error check and
                    // once for its value.
                    if (((ListOpsHolder) this.xs.invoke(changeSource)).isError()) {
                        return DefaultValue.INSTANCE;
                    }
                    Bound boundValueFirstSubject = ((ListOpsHolder) this.xs.invoke(changeSource)).value();

                    if (((ListOpsHolder) this.ys.invoke(changeSource)).isError()) {
                        return DefaultValue.INSTANCE;
                    }
                    Bound cutoffsVal = ((ListOpsHolder) this.ys.invoke(changeSource)).value();

                    if (((ListOpsHolder) this.zs.invoke(changeSource)).isError()) {
                        return DefaultValue.INSTANCE;
                    }
                    Bound boundValueSecondSubject = ((ListOpsHolder) this.zs.invoke(changeSource)).value();

                    TimestampValue tempFirstSubject = null;
                    // Codes 1 and up use ValueKindIndexMap, while code 0 uses EnumIndexMap.
                    int kindFirstSubject = boundValueFirstSubject != null ? boundValueFirstSubject.kind() : 0;
                    int indexFirstSubject = kindFirstSubject == 0 ? -1 : ValueKindIndexMap.INDEX_MAP[Analytics.indexOf(kindFirstSubject)];

                    if (indexFirstSubject == -1 || indexFirstSubject == 1) {
                        // Already null
                    } else if (indexFirstSubject == 3) {
                        tempFirstSubject = boundValueFirstSubject.timestampValue();
                    } else {
                        return DefaultValue.INSTANCE;
                    }

                    Number amountFirstSubject = null;
                    int kindCutoffs = cutoffsVal != null ? cutoffsVal.kind() : 0;
                    int indexCutoffs = kindCutoffs == 0 ? -1 : ValueKindIndexMap.INDEX_MAP[Analytics.indexOf(kindCutoffs)];

                    // The unit must be a string, index 4, even when the timestamp is missing. A
                    // null timestamp with a non-string unit therefore gives the default, not
                    // EMPTY.
                    if (indexCutoffs != 4) {
                        return DefaultValue.INSTANCE;
                    }

                    String cutoffString = cutoffsVal.stringValue();
                    // Throws NullPointerException on a null string, which the catch turns into the
                    // default.
                    cutoffString.getClass();

                    int kindNextColonHour = boundValueSecondSubject != null ? boundValueSecondSubject.kind() : 0;
                    int indexNextColonHour = kindNextColonHour == 0 ? -1 : ValueKindIndexMap.INDEX_MAP[Analytics.indexOf(kindNextColonHour)];

                    if (indexNextColonHour == -1 || indexNextColonHour == 1) {
                        // Already null
                    } else if (indexNextColonHour == 5) {
                        amountFirstSubject = boundValueSecondSubject.numberValue();
                    } else {
                        return DefaultValue.INSTANCE;
                    }

                    // Either operand missing makes the result an empty value rather than an error.
                    if (tempFirstSubject == null || amountFirstSubject == null) {
                        return ListOpsHolder.EMPTY;
                    }

                    // longValue truncates, so an amount of 2.9 adds 2 units.
                    long amountVal = amountFirstSubject.longValue();

                    // With 1000 s, 0 ns and an amount of 90 in a unit that unitOf maps to seconds,
                    // the result is 1090 s, 0 ns. Overflow, or a unit that Instant rejects, throws
                    // and is caught as the default.
                    Instant instant = Instant.ofEpochSecond(tempFirstSubject.seconds(), tempFirstSubject.nanos())
                            .plus(amountVal, ExpressionFactory.unitOf(cutoffString));

                    // A result outside the accepted nanos and seconds range gives the default.
                    if (!ExpressionFactory.isInRange(instant.getNano(), instant.getEpochSecond())) {
                        return DefaultValue.INSTANCE;
                    }
                    HolderProvider provider = ListOpsHolder.provider;
                    // Both calls take nanos before seconds.
                    return TimestampValues.of(instant.getNano(), instant.getEpochSecond());
                } catch (Exception e) {
                    return DefaultValue.INSTANCE;
                }
            // Any unitCode other than 0 and 1 lands here, with the same checks and order as code
            // 1.
            default:
                try {
                    if (((ListOpsHolder) this.xs.invoke(changeSource)).isError()) {
                        return DefaultValue.INSTANCE;
                    }

                    Bound boundValue = ((ListOpsHolder) this.xs.invoke(changeSource)).value();

                    if (((ListOpsHolder) this.ys.invoke(changeSource)).isError()) {
                        return DefaultValue.INSTANCE;
                    }

                    Bound value2 = ((ListOpsHolder) this.ys.invoke(changeSource)).value();

                    if (((ListOpsHolder) this.zs.invoke(changeSource)).isError()) {
                        return DefaultValue.INSTANCE;
                    }

                    Bound value3 = ((ListOpsHolder) this.zs.invoke(changeSource)).value();

                    TimestampValue tempSecond = null;

                    int kind = boundValue != null ? boundValue.kind() : 0;
                    int index = (kind == 0 ? -1 : ValueKindIndexMap.INDEX_MAP[Analytics.indexOf(kind)]);

                    if (index == -1 || index == 1) {
                        tempSecond = null;
                    } else if (index == 3) {
                        tempSecond = boundValue.timestampValue();
                    } else {
                        return DefaultValue.INSTANCE;
                    }

                    Number num = null;

                    int kind2 = value2 != null ? value2.kind() : 0;
                    int index2 = (kind2 == 0 ? -1 : ValueKindIndexMap.INDEX_MAP[Analytics.indexOf(kind2)]);

                    if (index2 != 4) {
                        return DefaultValue.INSTANCE;
                    }

                    String string = value2.stringValue();
                    string.getClass();


                    int kind3 = value3 != null ? value3.kind() : 0;
                    int index3 = (kind3 == 0 ? -1 : ValueKindIndexMap.INDEX_MAP[Analytics.indexOf(kind3)]);

                    if (index3 == -1 || index3 == 1) {
                        num = null;
                    } else if (index3 == 5) {
                        num = value3.numberValue();
                    } else {
                        return DefaultValue.INSTANCE;
                    }

                    if (tempSecond != null && num != null) {
                        long value4 = num.longValue();

                        // This subtracts instead: 1000 s minus 90 seconds gives 910 s.
                        Instant instant = Instant.ofEpochSecond(tempSecond.seconds(), tempSecond.nanos()).minus(value4, ExpressionFactory.unitOf(string));

                        if (!ExpressionFactory.isInRange(instant.getNano(), instant.getEpochSecond())) {
                            return DefaultValue.INSTANCE;
                        }

                        HolderProvider provider = ListOpsHolder.provider;
                        return TimestampValues.of(instant.getNano(), instant.getEpochSecond());
                    }

                    // Reached when the timestamp or the amount is missing.
                    return ListOpsHolder.EMPTY;
                } catch (Exception e2) {
                    return DefaultValue.INSTANCE;
                }
        }
    }
}
