// Stand-in for Realm Java (io.realm.RealmConfiguration): Realm's native library cannot load under
// Robolectric. A configuration names the file a Realm (see Realm.java) keeps its objects in.
package io.realm;

import android.content.Context;

import java.io.File;

public class RealmConfiguration {
    public static final String DEFAULT_REALM_NAME = "default.realm";

    private final File directory;
    private final String realmFileName;
    private final long schemaVersion;

    RealmConfiguration(File directory, String realmFileName, long schemaVersion) {
        this.directory = directory;
        this.realmFileName = realmFileName;
        this.schemaVersion = schemaVersion;
    }

    File getRealmDirectory() {
        return directory;
    }

    String getPath() {
        return directory == null ? realmFileName : new File(directory, realmFileName).getAbsolutePath();
    }

    public static class Builder {
        private File directory;
        private String fileName = DEFAULT_REALM_NAME;
        private long schemaVersion;

        /**
         * Like Realm's, it needs Realm.init(Context) to have run: the file goes in the app's files
         * dir.
         */
        public Builder() {
            Context context = Realm.getApplicationContext();
            if (context == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            this.directory = context.getFilesDir();
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.fileName = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(directory, fileName, schemaVersion);
        }
    }
}
