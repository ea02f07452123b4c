/*
 * Static setup builds a RefCountedRegistry from two maps. One maps the TypeRegistry,
 * MessagingEventExtension and MessagingEvent classes to their consumer INSTANCE objects; the other
 * stays empty, since only remove is called on it. Both maps are copied into fresh HashMaps before
 * the registry is built.
 */
package unnamed;

import java.util.HashMap;

/**
 * Registry keyed by type.
 */
public abstract class TypeRegistry {

	public static final RefCountedRegistry registry;

    static {
    	
        HashMap valueMap = new HashMap();
        HashMap removedMap = new HashMap();

        Object consumer;
        
        valueMap.put(TypeRegistry.class, MessagingExtensionConsumer.INSTANCE);
        removedMap.remove(TypeRegistry.class);
        
        consumer = MessagingEventExtensionConsumer.INSTANCE;
        valueMap.put(MessagingEventExtension.class, consumer);
        removedMap.remove(MessagingEventExtension.class);
        
        consumer = MessagingEventConsumer.INSTANCE;
        valueMap.put(MessagingEvent.class, consumer);
        removedMap.remove(MessagingEvent.class);
        
        HashMap registryMap 	   = new HashMap(valueMap);
        HashMap 			registryRemoveMap  = new HashMap(removedMap);
        
        registry		      = new RefCountedRegistry(registryMap, registryRemoveMap);
    	
    }
}
