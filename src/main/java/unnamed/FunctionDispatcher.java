/*
 * Turns one input into a result according to a fixed kind: kind 0 builds a value from a render
 * context's frame info, kind 1 logs surface setup failures, kind 2 always throws, and every higher
 * kind treats the input as a List of argument functions. For those, the list size is checked
 * against the operation's arity, then the elements go to a BinaryOperation, UnaryOperation or
 * QueryExpression with a sub-kind byte that selects the operation. Binary sub-kinds 0 to 14 and
 * unary sub-kinds 0 to 8 are each produced by exactly one case, so adding an operation means
 * choosing an unused kind and sub-kind together.
 */
package unnamed;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CancellationException;

/** Builds the operation selected by {@code kind} from its argument list. */
public final class FunctionDispatcher implements Function {
    /**
     * Shared instances for kinds 0 to 2; instances for the argument-list kinds come from the
     * constructor.
     */
    public static final FunctionDispatcher TYPE_ZERO = new FunctionDispatcher((byte) 0);
    public static final FunctionDispatcher TYPE_ONE = new FunctionDispatcher((byte) 1);
    public static final FunctionDispatcher TYPE_TWO = new FunctionDispatcher((byte) 2);
    /**
     * Any byte outside 0 to 28, negatives included, takes the default branch and becomes unary
     * sub-kind 8.
     */
    public final byte kind;

    public FunctionDispatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        switch(this.kind) {
            case 0: {
                // Input must be a RenderContext; its frame info is wrapped in an adapter and
                // paired with the constant key before being passed to FutureUtils2.of.
                RenderContext renderContext = (RenderContext)input;
                FrameInfoKey unusedKey = FrameConstants.key;
                FrameInfo frameInfo = renderContext.getFrameInfo();
                FrameInfoAdapter adapter = new FrameInfoAdapter(frameInfo);
                FrameInfoKey key = FrameConstants.key;
                frameInfo.frame.getFrameNumber();
                return FutureUtils2.of(new FormulaUtils3(key, adapter), true);
            }
            case 1: {
                Throwable throwable = (Throwable)input;
                // Null and CancellationException are never logged, and logging also needs the CXCP
                // tag to be loggable at ERROR; the result is Unit in every case.
                if(throwable != null && !(throwable instanceof CancellationException) && AppLog.isLoggable(Log.ERROR, "CXCP")) {
                    Log.e("CXCP", "Surface setup error!", throwable);
                }

                return KotlinUnit.INSTANCE;
            }
            case 2: {
                // Throws for any input, null included.
                throw new ProcessingError("An operation is not implemented.");
            }
            case 3: {
                List list = (List)input;
                // A wrong arity reports the actual size, e.g. three elements give "exactly 2
                // params, but 3 were given."; the throw that follows keeps the case from reaching
                // the constructor even if fail returns, since throw null raises
                // NullPointerException.
                if(list.size() != 2) {
                    ArgumentChecker.fail("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }
                // Element 0 becomes the first operand and element 1 the second; an element that is
                // not a Function fails with ClassCastException. This is binary sub-kind 0.
                return new BinaryOperation(((Function)list.get(0)), ((Function)list.get(1)), ((byte)0));
            }
            case 4: {
                List list = (List)input;
                // Unary cases require exactly one element.
                if(list.size() != 1) {
                    ArgumentChecker.fail("Function should have exactly 1 params, but %d were given.", list.size());
                    throw null;
                }
                // Unary sub-kind 0 over the single element.
                return new UnaryOperation(((Function)list.get(0)), ((byte)0));
            }
            case 5: {
                List list = (List)input;
                if(list.size() != 2) {
                    ArgumentChecker.fail("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }
                // Same checks as kind 3, building binary sub-kind 1.
                return new BinaryOperation(((Function)list.get(0)), ((Function)list.get(1)), ((byte)1));
            }
            case 6: {
                List list = (List)input;
                if(list.size() != 1) {
                    ArgumentChecker.fail("Function should have exactly 1 params, but %d were given.", list.size());
                    throw null;
                }
                // Unary sub-kind 1.
                return new UnaryOperation(((Function)list.get(0)), ((byte)1));
            }
            case 7: {
                List list = (List)input;
                if(list.size() != 2) {
                    ArgumentChecker.fail("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }
                // Binary sub-kind 2.
                return new BinaryOperation(((Function)list.get(0)), ((Function)list.get(1)), ((byte)2));
            }
            case 8: {
                List list = (List)input;
                if(list.size() != 1) {
                    ArgumentChecker.fail("Function should have exactly 1 params, but %d were given.", list.size());
                    throw null;
                }
                // Unary sub-kind 2.
                return new UnaryOperation(((Function)list.get(0)), ((byte)2));
            }
            case 9: {
                List list = (List)input;
                if(list.size() != 2) {
                    ArgumentChecker.fail("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }
                // Binary sub-kind 3; kind 10 below builds sub-kind 4.
                return new BinaryOperation(((Function)list.get(0)), ((Function)list.get(1)), ((byte)3));
            }
            case 10: {
                List list = (List)input;
                if(list.size() != 2) {
                    ArgumentChecker.fail("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }
                return new BinaryOperation(((Function)list.get(0)), ((Function)list.get(1)), ((byte)4));
            }
            case 11: {
                List list = (List)input;
                if(list.size() != 1) {
                    ArgumentChecker.fail("Function should have exactly 1 params, but %d were given.", list.size());
                    throw null;
                }
                // Unary sub-kind 3.
                return new UnaryOperation(((Function)list.get(0)), ((byte)3));
            }
            case 12: {
                List list = (List)input;
                if(list.size() != 2) {
                    ArgumentChecker.fail("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }
                // Binary sub-kind 5.
                return new BinaryOperation(((Function)list.get(0)), ((Function)list.get(1)), ((byte)5));
            }
            case 13: {
                List list = (List)input;
                if(list.size() != 2) {
                    ArgumentChecker.fail("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }
                // Unlike the binary cases, QueryExpression receives the whole two-element list
                // rather than unpacked functions, with variant 0; kind 14 uses variant 1.
                return new QueryExpression(list, ((byte)0));
            }
            case 14: {
                List list = (List)input;
                if(list.size() != 2) {
                    ArgumentChecker.fail("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }
                return new QueryExpression(list, ((byte)1));
            }
            case 15: {
                List list = (List)input;
                if(list.size() != 2) {
                    ArgumentChecker.fail("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }
                // Kinds 15, 16 and 17 map to binary sub-kinds 6, 7 and 8.
                return new BinaryOperation(((Function)list.get(0)), ((Function)list.get(1)), ((byte)6));
            }
            case 16: {
                List list = (List)input;
                if(list.size() != 2) {
                    ArgumentChecker.fail("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }
                return new BinaryOperation(((Function)list.get(0)), ((Function)list.get(1)), ((byte)7));
            }
            case 17: {
                List list = (List)input;
                if(list.size() != 2) {
                    ArgumentChecker.fail("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }
                return new BinaryOperation(((Function)list.get(0)), ((Function)list.get(1)), ((byte)8));
            }
            case 18: {
                List list = (List)input;
                if(list.size() != 1) {
                    ArgumentChecker.fail("Function should have exactly 1 params, but %d were given.", list.size());
                    throw null;
                }
                // Unary sub-kind 4.
                return new UnaryOperation(((Function)list.get(0)), ((byte)4));
            }
            case 19: {
                List list = (List)input;
                ExpressionConfig defaults = ExpressionDefaults.DEFAULT;
                // No arity check here: a list of any length, even empty, goes to the
                // single-argument QueryExpression constructor.
                return new QueryExpression(list);
            }
            case 20: {
                List list = (List)input;
                if(list.size() != 2) {
                    ArgumentChecker.fail("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }
                // Kinds 20 to 25 map in order to binary sub-kinds 9 to 14.
                return new BinaryOperation(((Function)list.get(0)), ((Function)list.get(1)), ((byte)9));
            }
            case 21: {
                List list = (List)input;
                if(list.size() != 2) {
                    ArgumentChecker.fail("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }
                return new BinaryOperation(((Function)list.get(0)), ((Function)list.get(1)), ((byte)10));
            }
            case 22: {
                List list = (List)input;
                if(list.size() != 2) {
                    ArgumentChecker.fail("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }
                return new BinaryOperation(((Function)list.get(0)), ((Function)list.get(1)), ((byte)11));
            }
            case 23: {
                List list = (List)input;
                if(list.size() != 2) {
                    ArgumentChecker.fail("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }
                return new BinaryOperation(((Function)list.get(0)), ((Function)list.get(1)), ((byte)12));
            }
            case 24: {
                List list = (List)input;
                if(list.size() != 2) {
                    ArgumentChecker.fail("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }
                return new BinaryOperation(((Function)list.get(0)), ((Function)list.get(1)), ((byte)13));
            }
            case 25: {
                List list = (List)input;
                if(list.size() != 2) {
                    ArgumentChecker.fail("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }
                return new BinaryOperation(((Function)list.get(0)), ((Function)list.get(1)), ((byte)14));
            }
            case 26: {
                List list = (List)input;
                if(list.size() != 1) {
                    ArgumentChecker.fail("Function should have exactly 1 params, but %d were given.", list.size());
                    throw null;
                }
                // Kinds 26, 27 and 28 map to unary sub-kinds 5, 6 and 7.
                return new UnaryOperation(((Function)list.get(0)), ((byte)5));
            }
            case 27: {
                List list = (List)input;
                if(list.size() != 1) {
                    ArgumentChecker.fail("Function should have exactly 1 params, but %d were given.", list.size());
                    throw null;
                }
                return new UnaryOperation(((Function)list.get(0)), ((byte)6));
            }
            case 28: {
                List list = (List)input;
                if(list.size() != 1) {
                    ArgumentChecker.fail("Function should have exactly 1 params, but %d were given.", list.size());
                    throw null;
                }
                return new UnaryOperation(((Function)list.get(0)), ((byte)7));
            }
            default: {
                List list = (List)input;
                if(list.size() != 1) {
                    ArgumentChecker.fail("Function should have exactly 1 params, but %d were given.", list.size());
                    throw null;
                }
                // Unary sub-kind 8 for every remaining kind.
                return new UnaryOperation(((Function)list.get(0)), ((byte)8));
            }
        }
    }
}
