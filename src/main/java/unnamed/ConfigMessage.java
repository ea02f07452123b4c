/*
 * A message type with four fields: a byte-string data field, an optional settings sub-message
 * whose presence is bit 0 of bitField0, an int value and a string-keyed map. One shared default
 * instance is built and registered with MessageBase when the class loads. newBuilder, parseFrom
 * and dynamicMethod all start from that instance. The static setters change the given message in
 * place.
 */
package unnamed;

import java.util.Objects;

public final class ConfigMessage extends MessageBase {
	private static final ConfigMessage DEFAULT_INSTANCE;

	static {
		DEFAULT_INSTANCE = new ConfigMessage();
		MessageBase.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
	}

	private ByteString3 data;
	private SettingsMessage3 settings;
	private int bitField0;
	private int value;

	public ConfigMessage() {
		// Data starts as ByteString3.EMPTY rather than null, so getData never returns null for a
		// new message.
		this.data = ByteString3.EMPTY;
	}

	public static final int VERSION = 0;

	public static void setSettings(ConfigMessage message, SettingsMessage3 value) {
		message.settings = value;
		// Marks settings as present by setting bit 0. With a null value the bit is still set, and
		// getSettings falls back to the default instance.
		message.bitField0 |= 1;
	}

	public static void setData(ConfigMessage message, ByteStringValue value) {
		Objects.requireNonNull(value);
		message.data = value;
	}

	public static void clearValue(ConfigMessage message) {
		message.value = 0;
	}

	public static ConfigBuilder newBuilder() {
		return (ConfigBuilder) DEFAULT_INSTANCE.createBuilder();
	}

	public static ConfigMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static ConfigMessage parseFrom(ByteString3 byteString, EmptyHolder emptyRegistry) throws MessageParseException {
		return (ConfigMessage) MessageBase.parse(DEFAULT_INSTANCE, byteString, emptyRegistry);
	}

	@Override
	public final Object dynamicMethod(int operation) {
		// The switch works on operation minus one. Operation 3 returns the message info, 4 a new
		// empty message, 5 a builder over the default instance and 6 the default instance itself.
		// Any other operation returns null.
		switch (operation-1) {
			case 2:
				Object[] objects = new Object[]{ "", "", "", "" };
				return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
			case 3:
				return new ConfigMessage();
			case 4:
				return new ConfigBuilder(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			default:
				return null;
		}
	}

	public final int getValue() {
		return this.value;
	}

	public final SettingsMessage3 getSettings() {
		SettingsMessage3 value = this.settings;
		// An unset settings field reads as the shared default instance, never as null.
		return value == null ? SettingsMessage3.getDefaultInstance() : value;
	}

	public final ByteString3 getData() {
		return this.data;
	}

	// The message's map field of named config values; the builder puts into it while mutable.
	private final java.util.Map<String, Bound> configMap = new java.util.LinkedHashMap<>();

	public final java.util.Map<String, Bound> getConfigMap() {
		return this.configMap;
	}

}
