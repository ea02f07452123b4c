/*
 * Creates an empty EnumSet when kind is 0, or an EnumMap for any other kind, taking the enum class
 * from the first type argument of the declared type. A raw type, or a first argument that is not a
 * plain Class, such as a wildcard or a nested parameterized type, raises TypeException with code
 * 9.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

/**
 * Factory to create instances of {@link java.util.EnumSet} and {@link java.util.EnumMap} from the first
 * type argument of the declared type.
 */
public final class EnumCollectionFactory implements ObjectFactory {

   /**
    * 0 selects EnumSet; every other value selects EnumMap.
    */
   public final byte kind;
   public final Type type;

   public EnumCollectionFactory(Type type, byte kind) {
      this.kind = kind;
      this.type = type;
   }

   @SuppressWarnings({"unchecked", "rawtypes"})
   @Override
   public final Object create() {
      switch (kind) {
         case 0:
            if (!(type instanceof ParameterizedType)) {
               throw new TypeException("Invalid EnumSet type: " + type, (byte) 9);
            } else {

               // For EnumSet<Color> this is Color.class and the result is an empty set of that
               // enum; for EnumMap<K, V> only the key type K is used.
               Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
               if (!(elementType instanceof Class)) {
                  throw new TypeException("Invalid EnumSet type: " + type, (byte) 9);
               } else {
                  return EnumSet.noneOf((Class) elementType);
               }
            }
         default:
            if (!(type instanceof ParameterizedType)) {
               throw new TypeException("Invalid EnumMap type: " + type, (byte) 9);
            } else {

               Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
               if (!(elementType instanceof Class)) {
                  throw new TypeException("Invalid EnumMap type: " + type, (byte) 9);
               } else {
                  return new EnumMap((Class) elementType);
               }
            }
      }
   }
}
