package unnamed;

import java.io.IOException;
import java.util.HashMap;

/**
 * Encodes a ClientMetrics as four fields. Each descriptor carries its proto field tag, so
 * renumbering a tag changes the encoded output.
 */
public final class ClientInfoEncoder implements EventListener2 {
    public static final ClientInfoEncoder INSTANCE;
    public static final FieldDescriptor WINDOW;
    public static final FieldDescriptor LOG_SOURCE_METRICS;
    public static final FieldDescriptor GLOBAL_METRICS;
    public static final FieldDescriptor APP_NAMESPACE;

    static {
        ClientInfoEncoder dummy = new ClientInfoEncoder();
        INSTANCE = dummy;
        // Tags run 1 to 4 in declaration order: window, logSourceMetrics, globalMetrics,
        // appNamespace.
        Class<?> cls1 = ProtoField.class;
        Object obj1 = new ProtoFieldTag(1);
        HashMap map1 = QueryBuilder.mapOf(cls1, obj1);
        FieldDescriptor fd1 = new FieldDescriptor("window", Analytics.immutableCopy(map1));
        WINDOW = fd1;

        Class<?> cls2 = ProtoField.class;
        Object obj2 = new ProtoFieldTag(2);
        HashMap map2 = QueryBuilder.mapOf(cls2, obj2);
        FieldDescriptor fd2 = new FieldDescriptor("logSourceMetrics", Analytics.immutableCopy(map2));
        LOG_SOURCE_METRICS = fd2;

        Class<?> cls3 = ProtoField.class;
        Object obj3 = new ProtoFieldTag(3);
        HashMap map3 = QueryBuilder.mapOf(cls3, obj3);
        FieldDescriptor fd3 = new FieldDescriptor("globalMetrics", Analytics.immutableCopy(map3));
        GLOBAL_METRICS = fd3;

        Class<?> cls4 = ProtoField.class;
        Object obj4 = new ProtoFieldTag(4);
        HashMap map4 = QueryBuilder.mapOf(cls4, obj4);
        FieldDescriptor fd4 = new FieldDescriptor("appNamespace", Analytics.immutableCopy(map4));
        APP_NAMESPACE = fd4;
    }

    /**
     * Both arguments are cast unchecked, so anything other than a ClientMetrics and an
     * ObjectEncoderContext throws ClassCastException. Fields are added in tag order.
     */
    @Override
    public final void accept(Object o, Object o2) throws IOException {
        ClientMetrics client = (ClientMetrics) o;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o2;
        objectEncoderContext.add(WINDOW, client.window);
        objectEncoderContext.add(LOG_SOURCE_METRICS, client.logSourceMetrics);
        objectEncoderContext.add(GLOBAL_METRICS, client.globalMetrics);
        objectEncoderContext.add(APP_NAMESPACE, client.appNamespace);
    }
}
