/*
 * Protocol-buffer message with two optional sub-messages, a config and a policy. One default
 * instance is created and registered when the class loads, and it backs the builder, the parser
 * and the dynamicMethod dispatch. The static setters store a field and set its presence bit. The
 * getters fall back to that sub-message type's default instance, so an unset field reads as a
 * default message rather than as null.
 */
package unnamed;

public final class ConfigPolicy extends GeneratedMessage {
   private static final ConfigPolicy DEFAULT_INSTANCE;
   /**
    * Presence bits for the two sub-message fields; the shown setters only ever set bits and never
    * clear them.
    */
   private int bitField0;
   private ConfigMessage config;
   private SizeMessage policy;

   static {
      ConfigPolicy instance = new ConfigPolicy();
      DEFAULT_INSTANCE = instance;
      ProtoMessage.registerDefaultInstance(ConfigPolicy.class, instance);
   }

   public static void setConfig(ConfigPolicy message, ConfigMessage config) {
      message.config = config;
      // marks the config field as present
      message.bitField0 |= 1;
   }

   public static void setPolicy(ConfigPolicy message, SizeMessage policy) {
      message.policy = policy;
      // marks the policy field as present
      message.bitField0 |= 2;
   }

   public static ConfigPolicyBuilder newBuilder() {
      return (ConfigPolicyBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static ConfigPolicy parseFrom(ByteString3 input, EmptyHolder registry) throws InvalidMessageException {
      // Parsing goes through the shared default instance, which supplies the message type for the
      // parsed result.
      return (ConfigPolicy)ProtoMessage.parsePartialFrom(DEFAULT_INSTANCE, input, registry);
   }

   @Override
   public final Object dynamicMethod(int method) {
      // Method numbers start at 1, so index is method minus 1. Method 3 gives the schema info, 4 a
      // new empty message, 5 a new builder bound to the default, and 6 the shared default itself;
      // any other number returns null.
      int index = method - 1;
      if (index != 2) {
         if (index != 3) {
            if (index != 4) {
               return index != 5 ? null : DEFAULT_INSTANCE;
            } else {
               return new ConfigPolicyBuilder(DEFAULT_INSTANCE);
            }
         } else {
            return new ConfigPolicy();
         }
      } else {
         ConfigPolicy instance = DEFAULT_INSTANCE;
         String empty = "";
         return new RawMessageInfo2(instance, "", new Object[]{empty, empty, empty});
      }
   }

   public final ConfigMessage getConfig() {
      ConfigMessage current = this.config;
      ConfigMessage result = current;
      if (current == null) {
         result = ConfigMessage.getDefaultInstance();
      }

      return result;
   }

   public final SizeMessage getPolicy() {
      SizeMessage current = this.policy;
      SizeMessage result = current;
      if (current == null) {
         result = SizeMessage.getDefaultInstance();
      }

      return result;
   }
}
