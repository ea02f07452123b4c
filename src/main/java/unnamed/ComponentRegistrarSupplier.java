/*
 * Returns a ComponentRegistrar or a provider when get is called, with kind choosing how. Kind 0
 * treats value as a class name and instantiates that class reflectively through its no-argument
 * constructor. Kind 1 returns value as an existing registrar. Any other kind wraps value, a
 * FirebaseAppProvider, in a new ComponentProvider. Each get call for kind 0 builds a new instance.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;

import java.lang.reflect.InvocationTargetException;

public final class ComponentRegistrarSupplier implements ValueProvider {
   public final byte kind;
   public final Object value;

   public ComponentRegistrarSupplier(Object value, byte kind) {
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final Object get() {
      byte kind = this.kind;
      Object value = this.value;
      switch (kind) {
         case 0: {
            String className = (String) value;
            ComponentRegistrar registrar = null;
            try {
               Class<ComponentRegistrar> registrarType = ComponentRegistrar.class;
               // If the class cannot be found, the ClassNotFoundException catch leaves registrar
               // null, so get returns null for kind 0.
               Class registrarClass = Class.forName(className);
               // Checked before construction, so an unrelated class raises a RegistrationException
               // rather than failing at the cast below.
               if (!registrarType.isAssignableFrom(registrarClass)) {
                  throw new RegistrationException("Class " + className
                        + " is not an instance of com.google.firebase.components.ComponentRegistrar");
               }
               // Passing null as the parameter types and arguments selects and calls the
               // no-parameter constructor; a missing or throwing constructor is wrapped in a
               // RegistrationException.
               registrar = (ComponentRegistrar) registrarClass.getDeclaredConstructor(null).newInstance(null);
            } catch (ClassNotFoundException e) {
               // a missing registrar class yields no registrar
            } catch (IllegalAccessException e) {
               throw new RegistrationException(Analytics.concat("Could not instantiate ", className, "."), e);
            } catch (InstantiationException e) {
               throw new RegistrationException(Analytics.concat("Could not instantiate ", className, "."), e);
            } catch (NoSuchMethodException e) {
               throw new RegistrationException(ExceptionFactory.concat("Could not instantiate ", className), e);
            } catch (InvocationTargetException e) {
               throw new RegistrationException(ExceptionFactory.concat("Could not instantiate ", className), e);
            }
            return registrar;
         }
         case 1:
            return (ComponentRegistrar) value;
         default:
            return new ComponentProvider((FirebaseAppProvider) value);
      }
   }
}
