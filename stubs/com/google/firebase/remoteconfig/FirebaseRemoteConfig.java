// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config, not
// served by any registry). No Firebase project or network is reached: a fetch completes
// successfully at once with nothing new, so the values are the defaults that were set.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    /** What getString answers for a key with no value, as the real library does. */
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> values = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Nothing is fetched, so the fetch interval changes nothing. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Task.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        values.clear();
        for (Map.Entry<String, Object> e : defaults.entrySet()) {
            values.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return Task.forResult(null);
    }

    /** Completes successfully; false means no newly fetched values were activated. */
    public Task<Boolean> fetchAndActivate() {
        return Task.forResult(false);
    }

    public synchronized String getString(String key) {
        String value = values.get(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }
}
