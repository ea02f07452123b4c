// Stand-in for Firebase's Clearcut transport backend factory, made by reflection from a "backend:" metadata
// entry. Events are not uploaded anywhere here: the factory holds no backend.
package com.google.android.datatransport.cct;

public class CctBackendFactory {
    public CctBackendFactory() {
    }
}
