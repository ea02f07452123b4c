/*
 * Protobuf-lite style message with a single repeated items field. A shared default instance is
 * created and registered with CommandHost when the class loads. parseFrom and dynamicMethod both
 * build on that default instance.
 */
package unnamed;

import java.util.List;

public final class ProtoListMessage extends CommandHost {
  private static final ProtoListMessage DEFAULT_INSTANCE;

  static {
    ProtoListMessage defaultProtoListMessage = new ProtoListMessage();
    DEFAULT_INSTANCE = defaultProtoListMessage;
    // Registering at class load pairs ProtoListMessage.class with DEFAULT_INSTANCE before
    // parseFrom or dynamicMethod can use it.
    CommandHost.registerDefaultInstance(ProtoListMessage.class, defaultProtoListMessage);
  }

  public static ProtoListMessage parseFrom(byte[] data, DefaultInstanceHolder extensionRegistry) throws ProtoParseException {
    return (ProtoListMessage) CommandHost.parseFromBytes(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  @Override
  public final Object dynamicMethod(int methodToInvoke) {
    // The switch is on methodToInvoke - 1. So methodToInvoke 3 returns message info, 4 a new
    // instance, 5 a factory, 6 the default instance and 7 the parser, and any other value returns
    // null.
    switch (methodToInvoke - 1) {
      case 2:
        Object[] objects = { "" };
        ProtoListMessage defaultProtoListMessage = DEFAULT_INSTANCE;
        return new RawMessageInfo(defaultProtoListMessage, "", objects);
      case 3:
        return new ProtoListMessage();
      case 4:
        return new DefaultInstanceFactory(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return CommandHost.getParserForType(ProtoListMessage.class);
      default:
        return null;
    }
  }

  public final List getItems() {
    return this.items;
  }

  /**
   * items starts as the shared EmptyProtoList.EMPTY, so a new message reports no items.
   */
  private ProtoArrayList items = EmptyProtoList.EMPTY;
}
