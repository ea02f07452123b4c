/*
 * Supplies reflection behavior chosen by mode: detecting and invoking interface default methods,
 * and naming a method parameter for messages. Default-method detection and invocation are the same
 * in every mode, using Method.isDefault and ReflectionHelper.invokeSpecialMethod. Only
 * describeParameter depends on mode: mode 1 uses the real parameter name when the class file keeps
 * it, and other modes use the inherited description.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;

public final class ReflectionParameterHelper extends FieldSchemaSource {

    public final byte mode;

    public ReflectionParameterHelper(byte mode) {
        super((byte) 17);
        this.mode = mode;
    }

    @Override
    public final boolean isDefaultMethod(Method method) {
        switch (mode) {
            case 0 -> {
                return method.isDefault();
            }
            case 1 -> {
                return method.isDefault();
            }
        }

        return method.isDefault();
    }

    @Override
    public final Object invokeDefault(Class interfaceClass, Object proxy, Method functionMethodOnInterface, Object[] args)
            throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        switch (mode) {
            case 0 -> {
                return ReflectionHelper.invokeSpecialMethod(interfaceClass, proxy, functionMethodOnInterface, args);
            }
            case 1 -> {
                return ReflectionHelper.invokeSpecialMethod(interfaceClass, proxy, functionMethodOnInterface, args);
            }
        }

        return ReflectionHelper.invokeSpecialMethod(interfaceClass, proxy, functionMethodOnInterface, args);
    }

    @Override
    public final String describeParameter(Method functionMethodOnInterface, int parameterIndex) {
        switch (mode) {
            case 1 -> {
                // The index must be below the method's parameter count, or this array access
                // throws. isNamePresent is false unless the class was compiled with parameter
                // names; e.g. a kept name userId gives "parameter 'userId'".
                Parameter parameter = functionMethodOnInterface.getParameters()[parameterIndex];
                return parameter.isNamePresent()
                        ? "parameter '" + parameter.getName() + "'"
                        : super.describeParameter(functionMethodOnInterface, parameterIndex);
            }
        }

        return super.describeParameter(functionMethodOnInterface, parameterIndex);
    }
}
