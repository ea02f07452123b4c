// Stand-in for Firebase Storage's component registrar. There is no storage service here: the component it makes for
// a container only keeps that container.
package com.google.firebase.storage;

import java.util.ArrayList;
import java.util.List;

import unnamed.ComponentContainer;

public class StorageRegistrar implements com.google.firebase.components.ComponentRegistrar {
    public static final class StorageComponent {
        public final ComponentContainer container;

        public StorageComponent(ComponentContainer container) {
            this.container = container;
        }
    }

    /** The registrar's component factory: a storage component for the container. */
    public static Object a(StorageRegistrar registrar, ComponentContainer container) {
        return new StorageComponent(container);
    }

    @Override
    public List getComponents() {
        return new ArrayList();
    }
}
