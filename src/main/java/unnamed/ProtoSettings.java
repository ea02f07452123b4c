/*
 * Protocol-buffer style message holding an enabled flag, an item list and a label, with one shared
 * default instance registered with BuilderParent when the class loads. dispatch maps method
 * numbers 1, 3, 4, 5 and 6 to an initialized flag, schema info, a new instance, a builder and the
 * default instance, and throws for any other number.
 */
package unnamed;

public final class ProtoSettings extends BuilderParent {
   private static final ProtoSettings DEFAULT_INSTANCE = new ProtoSettings();
   private int bitField;
   private boolean enabled;
   private FieldList items = EmptyProtoLists.EMPTY;
   private String label = "";

   static {
      BuilderParent.registerDefaultInstance(ProtoSettings.class, DEFAULT_INSTANCE);
   }

   public static ProtoSettings getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static void setEnabled(ProtoSettings settings, boolean enabled) {
      // Bit value 2 in bitField is set along with the flag, so an assignment of false can still be
      // told apart from no assignment.
      settings.bitField |= 2;
      settings.enabled = enabled;
   }

   @Override
   public final Object dispatch(int method) {
      int step = method - 1;
      if (step != 0) {
         if (step != 2) {
            if (step != 3) {
               if (step != 4) {
                  if (step != 5) {
                     throw null;
                  } else {
                     return DEFAULT_INSTANCE;
                  }
               } else {
                  return new ProtoBuilder2(DEFAULT_INSTANCE);
               }
            } else {
               return new ProtoSettings();
            }
         } else {
            Object[] objects = new Object[]{"", "", ItemType.class, "", ""};
            ProtoSettings defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo3(defaultInstance, "", objects);
         }
      } else {
         return (byte) 1;
      }
   }
}
