/*
 * Builds a new message from a descriptor, using one builder for the message and a fresh builder
 * per item. Loading the class sets DEFAULT_FLAGS to zero and looks up the UTF-8 charset.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class ProtoMapper {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        Charset.forName("UTF-8");
    }

    // copies the flags and each item's name, count, offset and kind into a new message
    public static ProtoTarget toMessage(Keyset descriptor) {
        MessageBuilder builder = ProtoTarget.newBuilder();
        int flags = descriptor.getFlags();
        // Every setter on a builder's instance is preceded by copyOnWrite; keep that pairing when
        // adding fields.
        builder.copyOnWrite();
        ProtoTarget.setFlags((ProtoTarget) builder.instance, flags);
        // An empty item list yields a message with only the flags set.
        for (KeysetKey item : descriptor.getItemsList()) {
            MessageBuilder entryBuilder = ProtoTargetItem.newBuilder();
            String name = item.getKey().getStringValue();
            entryBuilder.copyOnWrite();
            ProtoTargetItem.setName((ProtoTargetItem) entryBuilder.instance, name);
            int count = item.getCount();
            entryBuilder.copyOnWrite();
            ProtoTargetItem.setCount((ProtoTargetItem) entryBuilder.instance, count);
            int offset = item.getOffset();
            entryBuilder.copyOnWrite();
            ProtoTargetItem.setOffset((ProtoTargetItem) entryBuilder.instance, offset);
            int kind = item.getKind();
            entryBuilder.copyOnWrite();
            ProtoTargetItem.setKind((ProtoTargetItem) entryBuilder.instance, kind);
            // Each item is built before being added, so items keep the descriptor's order.
            ProtoTargetItem entry = (ProtoTargetItem) entryBuilder.build();
            builder.copyOnWrite();
            ProtoTarget.addItems((ProtoTarget) builder.instance, entry);
        }
        return (ProtoTarget) builder.build();
    }
}
