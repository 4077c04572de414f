// Stand-in for Firebase Remote Config's settings (see FirebaseRemoteConfig): only the builder the
// app calls. The stand-in reads its values file on every fetch, so the interval is not kept.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    public static class Builder {

        /**
         * Negative seconds pass here; Firebase throws.
         */
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
