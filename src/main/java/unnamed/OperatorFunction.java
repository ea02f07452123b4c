/*
 * Evaluates one operator, chosen by kind, over a list of operand functions. Each operand is
 * invoked with the same ChangeSource and yields a ListOpsHolder, whose Bound value is classified
 * through a type mapping table. Kinds 0 and 1 test list overlap and containment, 2 builds a list,
 * 3 XORs booleans, and 4 and 5 pick the largest or smallest value. Kinds 6 to 8 test string
 * prefix, suffix and substring, and any other kind concatenates strings. An error holder or a
 * value of an unsupported category gives DefaultValue.INSTANCE, while in most kinds a missing or
 * category 1 value gives ListOpsHolder.NULL_RESULT.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class OperatorFunction implements Function {
    /**
     * Operand functions, evaluated in list order. Kinds 0, 1 and 6 to 8 read only the first two,
     * so fewer than two makes List.get throw outside any catch.
     */
    public final java.util.List<Function> operands;
    /**
     * Selects the switch branch in invoke; values outside 0 to 8 fall to string concatenation.
     */
    public final byte kind;

    public OperatorFunction(java.util.List<Function> list, byte i) {
        this.kind = i;
        this.operands = list;
    }

    /**
     * Defaults kind to 2, so this form builds a list from the operand values.
     */
    public OperatorFunction(java.util.List<Function> list) {
        this.kind = 2;
        this.operands = list;
    }

    @Override // unnamed.Function
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // true when the two lists share at least one element
                ChangeSource merged = (ChangeSource) obj;
                ListOpsHolder left = (ListOpsHolder) ((Function) operands.get(0)).invoke(merged);
                // An error from the first operand returns before the second operand is invoked, so
                // the second one never runs.
                if (left.isError()) {
                    return DefaultValue.INSTANCE;
                }
                Bound binding = left.getValue();
                ListOpsHolder compare = (ListOpsHolder) ((Function) operands.get(1)).invoke(merged);
                if (compare.isError()) {
                    return DefaultValue.INSTANCE;
                }
                Bound value = compare.getValue();
                // A missing value maps to category -1 without consulting the table. Categories -1
                // and 1 leave the item list null, 2 reads the list items, and any other category
                // returns DefaultValue before the second operand is classified.
                int binding_int = binding != null ? binding.getType() : 0;
                int bindingCat = binding_int == 0 ? -1 : ListTypeMapping.mapping[Analytics.ordinal(binding_int)];
                java.util.List<Bound> bindings = null;
                if (bindingCat != -1 && bindingCat != 1) {
                    if (bindingCat != 2) {
                        return DefaultValue.INSTANCE;
                    }
                    bindings = binding.asList().getItems();
                }
                int cmpInt = value != null ? value.getType() : 0;
                int cmpCat = cmpInt == 0 ? -1 : ListTypeMapping.mapping[Analytics.ordinal(cmpInt)];
                java.util.List<Bound> cmpBindings = null;
                if (cmpCat != -1 && cmpCat != 1) {
                    if (cmpCat != 2) {
                        return DefaultValue.INSTANCE;
                    }
                    cmpBindings = value.asList().getItems();
                }

                // Both operands are classified before this null check. An unsupported second
                // operand therefore still gives DefaultValue even when the first one is missing.
                if (bindings == null || cmpBindings == null) {
                    return ListOpsHolder.NULL_RESULT;
                }

                // Pairs are compared in nested order and the first equal pair returns at once. For
                // example, [1,2] against [3,2] stops at (2,2) after four comparisons, and an empty
                // list on either side falls through to FALSE_RESULT.
                for (Bound item : bindings) {
                    Iterator<Bound> secondIterator = cmpBindings.iterator();
                    while (secondIterator.hasNext()) {
                        Bound itemFromSecond = secondIterator.next();
                        boolean result = BoundFormatter.valuesEqual(item, itemFromSecond);
                        if (result) {
                            return ListOpsHolder.TRUE_RESULT;
                        }
                    }
                }

                return ListOpsHolder.FALSE_RESULT;
            }
            case 1: {
                // true when every element of the second list is found in the first
                ChangeSource merged2 = (ChangeSource) obj;
                // Evaluation and classification follow the same steps as kind 0, so errors,
                // unsupported categories and missing lists end the same way; only the final test
                // differs.
                ListOpsHolder left2 = (ListOpsHolder) ((Function) operands.get(0)).invoke(merged2);
                if (left2.isError()) {
                    return DefaultValue.INSTANCE;
                }
                Bound binding2 = left2.getValue();
                ListOpsHolder right2 = (ListOpsHolder) ((Function) operands.get(1)).invoke(merged2);
                if (right2.isError()) {
                    return DefaultValue.INSTANCE;
                }
                Bound value2 = right2.getValue();
                int leftTypeId = binding2 != null ? binding2.getType() : 0;
                int leftType = leftTypeId == 0 ? -1 : ListTypeMapping.mapping[Analytics.ordinal(leftTypeId)];
                java.util.List<Bound> left2Bindings = null;
                if (leftType != -1 && leftType != 1) {
                    if (leftType != 2) {
                        return DefaultValue.INSTANCE;
                    }
                    left2Bindings = binding2.asList().getItems();
                }
                int cmpType = value2 != null ? value2.getType() : 0;
                int cmpCat = cmpType == 0 ? -1 : ListTypeMapping.mapping[Analytics.ordinal(cmpType)];
                java.util.List<Bound> cmpBindings = null;
                if (cmpCat != -1 && cmpCat != 1) {
                    if (cmpCat != 2) {
                        return DefaultValue.INSTANCE;
                    }
                    cmpBindings = value2.asList().getItems();
                }
                if (left2Bindings == null || cmpBindings == null) {
                    return ListOpsHolder.NULL_RESULT;
                }

                // Each element of the second list is searched for in the first; a match jumps to
                // the next element through the labeled continue. One unmatched element returns
                // FALSE_RESULT. For example, first [a,b,c] with second [c,a] gives TRUE_RESULT,
                // second [a,d] gives FALSE_RESULT, and an empty second list gives TRUE_RESULT.
                outer:
                for (Bound itemFromFirst : cmpBindings) {
                    Iterator<Bound> secondIterator = left2Bindings.iterator();
                    while (secondIterator.hasNext()) {
                        Bound itemFromSecond = secondIterator.next();
                        // The first list's element is passed first, the same argument order kind 0
                        // uses.
                        boolean result = BoundFormatter.valuesEqual(itemFromSecond, itemFromFirst);
                        if (result) {
                            continue outer;
                        }
                    }
                    return ListOpsHolder.FALSE_RESULT;
                }

                return ListOpsHolder.TRUE_RESULT;
            }
            case 2: {
                ChangeSource merged3 = (ChangeSource) obj;
                java.util.List<Function> funcOperands = operands;
                // Every operand is invoked before any value is inspected, so all of them run even
                // if a later check fails. The helper's result only sets the ArrayList's initial
                // capacity.
                java.util.List<ListOpsHolder> holders = new ArrayList<>(ListSizeUtils.collectionSizeOrDefault(funcOperands, 10));
                Iterator<Function> operandIterator = funcOperands.iterator();
                while (operandIterator.hasNext()) {
                    holders.add((ListOpsHolder) operandIterator.next().invoke(merged3));
                }
                Bound binding3;
                List<Bound> bindingList3;
                try {
                    bindingList3 = new ArrayList<Bound>(ListSizeUtils.collectionSizeOrDefault(holders, 10));
                    for (ListOpsHolder holder : holders) {
                        binding3 = holder.getValue();
                        // isError is not consulted in this kind. A null value from any holder
                        // replaces the whole result with DefaultValue, so values x, null, z give
                        // DefaultValue rather than a partial list.
                        if (binding3 == null) {
                            return DefaultValue.INSTANCE;
                        }
                        bindingList3.add(binding3);
                    }
                    // Values keep operand order in the tagged list.
                    return TaggedValue.ofList(bindingList3);
                } catch (Exception e) {
                    return DefaultValue.INSTANCE;
                }
            }
            case 3: {
                ChangeSource merged4 = (ChangeSource) obj;
                java.util.List<Function> funcOperands2 = operands;
                // One slot per operand, filled by position as the loop advances.
                boolean[] booleanOperands = new boolean[funcOperands2.size()];
                Iterator<Function> operandIterator3 = funcOperands2.iterator();
                boolean isAny = false;
                int index3 = 0;
                while (operandIterator3.hasNext()) {
                    Object operandFn = operandIterator3.next();
                    int index = index3 + 1;
                    // index3 goes negative only if the count overflows int. The throw null ends
                    // this branch even if the helper returns.
                    if (index3 < 0) {
                        CollectionUtils4.throwIndexOverflow();
                        throw null;
                    } else {
                        ListOpsHolder holder = (ListOpsHolder) ((Function) operandFn).invoke(merged4);
                        if (holder.isError()) {
                            return DefaultValue.INSTANCE;
                        }
                        Bound binding4 = holder.getValue();
                        int bindingType = binding4 != null ? binding4.getType() : 0;
                        int bindingCat = bindingType == 0 ? -1 : BooleanTypeMapping.mapping[Analytics.ordinal(bindingType)];
                        // Category 2 values are read with asBoolean, while -1 and 1 only mark the
                        // result as null. The loop keeps going, so a later unsupported operand
                        // still returns DefaultValue.
                        if (bindingCat != -1 && bindingCat != 1) {
                            if (bindingCat == 2) {
                                booleanOperands[index3] = binding4.asBoolean();
                            } else {
                                return DefaultValue.INSTANCE;
                            }
                        } else {
                            isAny = true;
                        }
                    }
                    index3 = index;
                }

                if (isAny) {
                    return ListOpsHolder.NULL_RESULT;
                } else {
                    try {
                        boolean finalResult = false;
                        // Folds the booleans with XOR, so the result is true when an odd number
                        // are true. [true, true, false] gives false, [true, false, false] gives
                        // true, and no operands gives false.
                        for (int index4 = 0; index4 < booleanOperands.length; index4++) {
                            boolean operand = booleanOperands[index4];
                            finalResult ^= operand;
                        }
                        return TaggedValue.ofBoolean(finalResult);
                    } catch (Exception e) {
                        return DefaultValue.INSTANCE;
                    }
                }
            }
            case 4: {
                ChangeSource merged5 = (ChangeSource) obj;
                java.util.List<Function> funcOperands3 = operands;
                java.util.List<ListOpsHolder> holders2 = new ArrayList<>(ListSizeUtils.collectionSizeOrDefault(funcOperands3, 10));
                Iterator<Function> operandIterator5 = funcOperands3.iterator();
                while (operandIterator5.hasNext()) {
                    holders2.add((ListOpsHolder) operandIterator5.next().invoke(merged5));
                }
                try {
                    // Fewer than two operands is rejected with DefaultValue, even when the single
                    // operand holds a valid value.
                    if (holders2.size() >= 2) {
                        Bound max = null;
                        for (ListOpsHolder holder : holders2) {
                            // Errors are checked inside the loop, so an error after a valid value
                            // still discards it.
                            if (holder.isError()) {
                                return DefaultValue.INSTANCE;
                            }
                            Bound binding5 = holder.getValue();
                            int bindingType2 = binding5 != null ? binding5.getType() : 0;
                            int bindingCat2 = bindingType2 == 0 ? -1 : EnumIndexMap.mapping[Analytics.ordinal(bindingType2)];
                            // Values of category -1 or 1 are skipped instead of nulling the
                            // result, and the first accepted value seeds max.
                            if (bindingCat2 != -1 && bindingCat2 != 1) {
                                if (max != null) {
                                    int comparison = ((Number) BoundComparison.COMPARATOR.invoke(max, binding5)).intValue();
                                    // max is kept when the comparator returns zero or a positive
                                    // number, so ties keep the earlier operand. With 3, 7, 7 the
                                    // first 7 replaces 3 and is then kept.
                                    if (comparison == 0 || comparison > 0) {
                                        continue;
                                    }
                                }
                                max = binding5;
                            }
                        }
                        // NULL_RESULT comes only when every operand was skipped.
                        if (max != null) {
                            return new ListOpsProvider(max);
                        }
                        return ListOpsHolder.NULL_RESULT;
                    }
                    return DefaultValue.INSTANCE;
                } catch (Exception e) {
                    return DefaultValue.INSTANCE;
                }
            }
            case 5: {
                ChangeSource merged6 = (ChangeSource) obj;
                java.util.List<Function> funcOperands4 = operands;
                java.util.List<ListOpsHolder> holders3 = new ArrayList<>(ListSizeUtils.collectionSizeOrDefault(funcOperands4, 10));
                Iterator<Function> operandIterator6 = funcOperands4.iterator();
                while (operandIterator6.hasNext()) {
                    holders3.add((ListOpsHolder) operandIterator6.next().invoke(merged6));
                }
                try {
                    // Mirrors kind 4 with the opposite test: it needs at least two operands,
                    // errors abort, and categories -1 and 1 are skipped.
                    if (holders3.size() >= 2) {
                        Bound min = null;
                        for (ListOpsHolder holder : holders3) {
                            if (holder.isError()) {
                                return DefaultValue.INSTANCE;
                            }
                            Bound binding8 = holder.getValue();
                            int bindingType3 = binding8 != null ? binding8.getType() : 0;
                            int bindingCat3 = bindingType3 == 0 ? -1 : EnumIndexMap.mapping[Analytics.ordinal(bindingType3)];
                            if (bindingCat3 != -1 && bindingCat3 != 1) {
                                if (min != null) {
                                    int comparison = ((Number) BoundComparison.COMPARATOR.invoke(min, binding8)).intValue();
                                    // min changes only when the comparator returns a positive
                                    // result for (min, candidate). Ties keep the earlier operand,
                                    // so 5, 2, 9, 2 ends with the first 2.
                                    if (comparison == 0 || comparison <= 0) {
                                        continue;
                                    }
                                }
                                min = binding8;
                            }
                        }
                        if (min != null) {
                            return new ListOpsProvider(min);
                        }
                        return ListOpsHolder.NULL_RESULT;
                    }
                    return DefaultValue.INSTANCE;
                } catch (Exception e) {
                    return DefaultValue.INSTANCE;
                }
            }
            case 6: {

                ChangeSource merged7 = (ChangeSource) obj;
                java.util.List<Function> functions = operands;

                ListOpsHolder leftHolder = (ListOpsHolder) functions.get(0).invoke(merged7);
                if (leftHolder.isError()) {
                    return DefaultValue.INSTANCE;
                }
                Bound leftBinding = leftHolder.getValue();
                ListOpsHolder rightHolder = (ListOpsHolder) functions.get(1).invoke(merged7);
                if (rightHolder.isError()) {
                    return DefaultValue.INSTANCE;
                }
                Bound rightBinding = rightHolder.getValue();

                int leftBindingType = leftBinding != null ? leftBinding.getType() : 0;
                int leftBindingCat = leftBindingType == 0 ? -1 : StringTypeMapping.mapping[Analytics.ordinal(leftBindingType)];
                // The left operand is classified first. A missing or category 1 left value gives
                // NULL_RESULT without looking at the right one, so a missing left with an
                // unsupported right gives NULL_RESULT, not DefaultValue.
                if (leftBindingCat == -1 || leftBindingCat == 1) {
                    return ListOpsHolder.NULL_RESULT;
                }
                // Only type 6 values take the string path; any other left type with an accepted
                // category gives DefaultValue.
                if (leftBindingType == 6) {
                    int rightBindingType = rightBinding != null ? rightBinding.getType() : 0;
                    int rightBindingCat = rightBindingType == 0 ? -1 : StringTypeMapping.mapping[Analytics.ordinal(rightBindingType)];
                    // The right operand gets the same null handling, checked only once the left
                    // value is type 6.
                    if (rightBindingCat == -1 || rightBindingCat == 1) {
                        return ListOpsHolder.NULL_RESULT;
                    }
                    if (rightBindingType == 6) {
                        try {
                            String leftWord = leftBinding.asString();
                            String rightWord = rightBinding.asString();
                            // Tests whether leftWord begins with rightWord, passing false as the
                            // helper's flag. Exceptions from reading the strings or from the
                            // search give DefaultValue.
                            return TaggedValue.ofBoolean(StringSearch.startsWith(leftWord, rightWord, false));
                        } catch (Exception e) {
                            return DefaultValue.INSTANCE;
                        }
                    }
                    return DefaultValue.INSTANCE;

                }
                return DefaultValue.INSTANCE;
            }
            case 7: {

                ChangeSource merged8 = (ChangeSource) obj;
                java.util.List<Function> functions2 = operands;

                ListOpsHolder leftHolder2 = (ListOpsHolder) functions2.get(0).invoke(merged8);
                if (leftHolder2.isError()) {
                    return DefaultValue.INSTANCE;
                }
                Bound leftBinding2 = leftHolder2.getValue();
                ListOpsHolder rightHolder2 = (ListOpsHolder) functions2.get(1).invoke(merged8);
                if (rightHolder2.isError()) {
                    return DefaultValue.INSTANCE;
                }
                Bound rightBinding2 = rightHolder2.getValue();

                // Uses the same operand checks and null precedence as kind 6; only the string test
                // differs.
                int leftBindingType2 = leftBinding2 != null ? leftBinding2.getType() : 0;
                int leftBindingCat2 = leftBindingType2 == 0 ? -1 : StringTypeMapping.mapping[Analytics.ordinal(leftBindingType2)];
                if (leftBindingCat2 == -1 || leftBindingCat2 == 1) {
                    return ListOpsHolder.NULL_RESULT;
                }
                if (leftBindingType2 == 6) {
                    int rightBindingType2 = rightBinding2 != null ? rightBinding2.getType() : 0;
                    int rightBindingCat2 = rightBindingType2 == 0 ? -1 : StringTypeMapping.mapping[Analytics.ordinal(rightBindingType2)];
                    if (rightBindingCat2 == -1 || rightBindingCat2 == 1) {
                        return ListOpsHolder.NULL_RESULT;
                    }
                    if (rightBindingType2 == 6) {
                        try {
                            String leftWord = leftBinding2.asString();
                            String rightWord = rightBinding2.asString();
                            // Tests whether leftWord ends with rightWord, with the same false flag
                            // as kind 6.
                            return TaggedValue.ofBoolean(StringUtils2.endsWith(leftWord, rightWord, false));
                        } catch (Exception e) {
                            return DefaultValue.INSTANCE;
                        }
                    }
                    return DefaultValue.INSTANCE;

                }
                return DefaultValue.INSTANCE;
            }
            case 8: {

                ChangeSource merged9 = (ChangeSource) obj;
                java.util.List<Function> functions3 = operands;

                ListOpsHolder leftHolder3 = (ListOpsHolder) functions3.get(0).invoke(merged9);
                if (leftHolder3.isError()) {
                    return DefaultValue.INSTANCE;
                }
                Bound leftBinding3 = leftHolder3.getValue();
                ListOpsHolder rightHolder3 = (ListOpsHolder) functions3.get(1).invoke(merged9);
                if (rightHolder3.isError()) {
                    return DefaultValue.INSTANCE;
                }
                Bound rightBinding3 = rightHolder3.getValue();

                // Uses the same operand checks and null precedence as kind 6.
                int leftBindingType3 = leftBinding3 != null ? leftBinding3.getType() : 0;
                int leftBindingCat3 = leftBindingType3 == 0 ? -1 : StringTypeMapping.mapping[Analytics.ordinal(leftBindingType3)];
                if (leftBindingCat3 == -1 || leftBindingCat3 == 1) {
                    return ListOpsHolder.NULL_RESULT;
                }
                if (leftBindingType3 == 6) {
                    int rightBindingType3 = rightBinding3 != null ? rightBinding3.getType() : 0;
                    int rightBindingCat3 = rightBindingType3 == 0 ? -1 : StringTypeMapping.mapping[Analytics.ordinal(rightBindingType3)];
                    if (rightBindingCat3 == -1 || rightBindingCat3 == 1) {
                        return ListOpsHolder.NULL_RESULT;
                    }
                    if (rightBindingType3 == 6) {
                        try {
                            String leftWord = leftBinding3.asString();
                            String rightWord = rightBinding3.asString();
                            // Tests whether rightWord occurs anywhere in leftWord.
                            return TaggedValue.ofBoolean(StringUtils2.contains(leftWord, rightWord));
                        } catch (Exception e) {
                            return DefaultValue.INSTANCE;
                        }
                    }
                    return DefaultValue.INSTANCE;

                }
                return DefaultValue.INSTANCE;
            }
            default: {

                ChangeSource merged = (ChangeSource) obj;
                java.util.List<Function> functions = operands;
                // Collects the string parts in operand order; operands that only flag a null
                // result add nothing.
                java.util.List<String> stringList = new ArrayList<>(functions.size());
                Iterator<Function> operandIterator = functions.iterator();
                // Turns true when any single operand is missing or of category 1.
                boolean allNotString = false;
                while (operandIterator.hasNext()) {
                    Function function = operandIterator.next();
                    ListOpsHolder holder = (ListOpsHolder) function.invoke(merged);
                    if (holder.isError()) {
                        return DefaultValue.INSTANCE;
                    }
                    Bound binding9 = holder.getValue();
                    int bindingType5 = binding9 != null ? binding9.getType() : 0;
                    int bindingCat5 = bindingType5 == 0 ? -1 : ConcatTypeMapping.mapping[Analytics.ordinal(bindingType5)];
                    // A value of an accepted category must also be type 6. Any other type stops
                    // evaluation with DefaultValue, even if an earlier operand already set the
                    // null flag.
                    if (bindingCat5 != -1 && bindingCat5 != 1) {
                        if (bindingType5 == 6) {
                            String stringValue2 = holder.getValue().asString();
                            stringList.add(stringValue2);
                        } else {
                            return DefaultValue.INSTANCE;
                        }
                    } else {
                        allNotString = true;
                    }
                }

                // Null wins only after every operand has been checked. Parts "ab", missing, "c"
                // give NULL_RESULT, while "ab" and "c" alone give a value built from "abc".
                if (allNotString) {
                    return ListOpsHolder.NULL_RESULT;
                } else {
                    try {
                        StringBuilder sb = new StringBuilder();
                        Iterator<String> stringIterator2 = stringList.iterator();
                        while (stringIterator2.hasNext()) {
                            String part = stringIterator2.next();
                            sb.append(part);
                        }
                        String result = sb.toString();
                        // The joined text is converted back to a Bound and wrapped in a
                        // ListOpsProvider; with no operands the joined text is empty.
                        return new ListOpsProvider(BoundFormatter.fromString(result));
                    } catch (Exception e) {
                        return DefaultValue.INSTANCE;
                    }
                }
            }
        }
    }
}
