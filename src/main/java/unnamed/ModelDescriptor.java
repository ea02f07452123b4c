/*
 * Abstract description of a model whose name comes from subclasses through getModelName. Equality,
 * hash and text form are built only from fixed values: a null name slot, ModelSource.TRANSLATE and
 * ModelType.TRANSLATE. None of them read getModelName or any subclass state.
 */
package unnamed;

import java.util.Arrays;
import java.util.EnumMap;

public abstract class ModelDescriptor
{

    public ModelDescriptor() {

    }

    public abstract String getModelName();

    @Override
    public boolean equals(final Object obj) {

        boolean flag = true;
        if(obj != this) {
            if((obj instanceof ModelDescriptor) && ObjectsUtil.equal(
                    null,
                    null
                ) && ObjectsUtil.equal(
                    ModelSource.TRANSLATE,
                    ModelSource.TRANSLATE
                ) && ObjectsUtil.equal(
                    ModelType.TRANSLATE,
                    ModelType.TRANSLATE
                )) {
                return flag;
            }
            flag = false;
        }
        return flag;
    }

    @Override
    public int hashCode()
    {
        // Hashes the same three values equals checks, so every instance gets the same hash within
        // a run.
        return Arrays.hashCode(new Object[] {
            null, ModelSource.TRANSLATE, ModelType.TRANSLATE
        });
    }

    @Override
    public final String toString()
    {
        // Builds a linked chain of labelled entries in the order modelName, baseModel, modelType.
        // Each new ParamBuilder hangs off the previous one's holder, and the describer's tail is
        // left on the last entry.
        ObjectDescriber objectdescriber = new ObjectDescriber( (byte) 8);
        ParamBuilder paambuilder = new ParamBuilder( (byte) 6);
        ((ParamBuilder) objectdescriber.tail).holder = paambuilder;
        paambuilder.extra = null;
        paambuilder.payload = "modelName";
        ParamBuilder paambuilder1 = new ParamBuilder( (byte) 6);
        paambuilder.holder = paambuilder1;
        paambuilder1.extra = ModelSource.TRANSLATE;
        paambuilder1.payload = "baseModel";
        ParamBuilder paambuilder2 = new ParamBuilder( (byte) 6);
        paambuilder1.holder = paambuilder2;
        objectdescriber.tail = paambuilder2;
        paambuilder2.extra = ModelType.TRANSLATE;
        paambuilder2.payload = "modelType";
        return objectdescriber.toString();
    }

    static
    {
        new EnumMap(ModelSource.class);
        new EnumMap(ModelSource.class);
    }
}
