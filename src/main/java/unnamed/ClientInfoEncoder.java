/*
 * Encodes a ClientMetrics object field by field into an ObjectEncoderContext. Four static
 * FieldDescriptors are built once at class load, each naming a field and carrying a ProtoField tag
 * from 1 to 4. accept casts its two arguments and adds window, logSourceMetrics, globalMetrics and
 * appNamespace under those descriptors, in tag order.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class ClientInfoEncoder implements EventListener2 {
    public static final ClientInfoEncoder INSTANCE;
    public static final FieldDescriptor WINDOW;
    public static final FieldDescriptor LOG_SOURCE_METRICS;
    public static final FieldDescriptor GLOBAL_METRICS;
    public static final FieldDescriptor APP_NAMESPACE;

    static {
        INSTANCE = new ClientInfoEncoder();
        // Each descriptor's property map holds one entry, keyed by ProtoField.class, with the
        // field's tag number; the map is passed through Analytics.immutableCopy before use.
        HashMap map1 = QueryBuilder.mapOf(ProtoField.class, new ProtoFieldTag(1));
        WINDOW = new FieldDescriptor("window", Analytics.immutableCopy(map1));

        HashMap map2 = QueryBuilder.mapOf(ProtoField.class, new ProtoFieldTag(2));
        LOG_SOURCE_METRICS = new FieldDescriptor("logSourceMetrics", Analytics.immutableCopy(map2));

        HashMap map3 = QueryBuilder.mapOf(ProtoField.class, new ProtoFieldTag(3));
        GLOBAL_METRICS = new FieldDescriptor("globalMetrics", Analytics.immutableCopy(map3));

        HashMap map4 = QueryBuilder.mapOf(ProtoField.class, new ProtoFieldTag(4));
        APP_NAMESPACE = new FieldDescriptor("appNamespace", Analytics.immutableCopy(map4));
    }

    @Override
    public final void accept(Object o, Object o2) throws IOException {
        // Arguments of the wrong type fail here with ClassCastException before any field is added.
        ClientMetrics client = (ClientMetrics) o;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o2;
        objectEncoderContext.add(WINDOW, client.window);
        objectEncoderContext.add(LOG_SOURCE_METRICS, client.logSourceMetrics);
        objectEncoderContext.add(GLOBAL_METRICS, client.globalMetrics);
        objectEncoderContext.add(APP_NAMESPACE, client.appNamespace);
    }
}
