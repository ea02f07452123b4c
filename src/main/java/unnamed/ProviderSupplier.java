/*
 * A Function0 that fetches one dependency from the owning module by its type byte: 0 returns the
 * store provider's value, 1 the client provider's, and any other byte the config provider's.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProviderSupplier implements Function0 {
 public final byte type;
 
 public final DependencyModule owner;
 
 public ProviderSupplier(DependencyModule module, byte type) {
   this.type 	   = type;        
   this.owner = module;
 }
 
 @Override
 public final Object invoke() {
	 
	 DependencyModule module = owner;
	 
	 switch(type) {
	    case 0:
	       return (DataStore)module.storeProvider.get();
	    case 1:         
	       return (ServiceClient)module.clientProvider.get();
	    default:
	       return (AppConfig)module.configProvider.get();
	 }
	 
 }
}
