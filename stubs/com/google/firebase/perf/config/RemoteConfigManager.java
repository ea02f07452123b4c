// Stand-in for Firebase Performance's remote config manager: no remote config is fetched here.
package com.google.firebase.perf.config;

public class RemoteConfigManager {
}
