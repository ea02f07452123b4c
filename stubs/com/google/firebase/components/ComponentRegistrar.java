// Stand-in for Firebase's ComponentRegistrar: a class named in the manifest that lists components.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List getComponents();
}
