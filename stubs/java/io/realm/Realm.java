// Stand-in for Realm Java (io.realm.Realm): Realm's native library cannot load under Robolectric.
// Keeps the objects of each configuration in memory, shared by every instance opened on it, and
// writes them as JSON to the configuration's file on each commit, so they outlive the process.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Store reads a class's list from the file on first use; commit rewrites the file with every list
 * loaded so far, and classes never loaded keep what was read.
 */
public class Realm {
    private static final Gson GSON = new Gson();
    private static final Map<String, Store> STORES = new HashMap<>();
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private final Store store;
    private boolean inTransaction;

    private Realm(RealmConfiguration configuration) {
        synchronized (STORES) {
            Store s = STORES.get(configuration.getPath());
            if (s == null) {
                s = new Store(configuration.getRealmDirectory() == null ? null : new File(configuration.getPath()));
                STORES.put(configuration.getPath(), s);
            }
            this.store = s;
        }
    }

    /** Must run before any Realm is opened; sets a default configuration ("default.realm"). */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A new application (a new process, or the host's next run) reads its own files afresh.
        if (applicationContext != appContext) {
            applicationContext = appContext;
            STORES.clear();
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    static synchronized Context getApplicationContext() {
        return applicationContext;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            if (getApplicationContext() == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            throw new IllegalStateException("Set default configuration by using `Realm.setDefaultConfiguration(RealmConfiguration)`.");
        }
        // Each call makes a new instance, not Realm's cached one per thread, so transaction state
        // is per instance, and no thread check is made where Realm throws.
        return new Realm(configuration);
    }

    /** The stand-in holds no native handle, so closing frees nothing. */
    public void close() {
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        inTransaction = true;
    }

    /** Ends the write transaction and saves the objects to the configuration's file. */
    public void commitTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        inTransaction = false;
        store.save();
    }

    /** Stores a copy of the object and returns that copy, which belongs to this Realm. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealm(E object) {
        checkWrite();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        // No primary-key check is made, so an object whose key is already stored is added a second
        // time, where Realm throws.
        E copy = (E) GSON.fromJson(GSON.toJsonTree(object), object.getClass());
        store.list(object.getClass()).add(copy);
        if (copy instanceof RealmObject) {
            ((RealmObject) copy).realm = this;
        }
        return copy;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** The stored objects of a class, in insertion order. */
    @SuppressWarnings("unchecked")
    <E extends RealmModel> List<E> objects(Class<E> clazz) {
        List<E> found = new ArrayList<>();
        for (RealmModel model : store.list(clazz)) {
            if (model instanceof RealmObject) {
                ((RealmObject) model).realm = this;
            }
            // The stored objects themselves are returned, so field changes reach the store with no
            // transaction check, unlike Realm, and are written at the next commit.
            found.add((E) model);
        }
        return found;
    }

    void remove(RealmModel object) {
        checkWrite();
        store.list(object.getClass()).remove(object);
        if (object instanceof RealmObject) {
            ((RealmObject) object).realm = null;
        }
    }

    private void checkWrite() {
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /** The objects of one configuration, by class, read from and written to one JSON file. */
    private static final class Store {
        private final File file;
        private JsonObject saved;
        private final Map<String, List<RealmModel>> lists = new HashMap<>();

        Store(File file) {
            this.file = file;
        }

        synchronized List<RealmModel> list(Class<?> clazz) {
            String key = clazz.getName();
            List<RealmModel> list = lists.get(key);
            if (list == null) {
                list = new ArrayList<>();
                JsonElement stored = load().get(key);
                if (stored != null && stored.isJsonArray()) {
                    for (JsonElement element : stored.getAsJsonArray()) {
                        list.add((RealmModel) GSON.fromJson(element, clazz));
                    }
                }
                lists.put(key, list);
            }
            return list;
        }

        private JsonObject load() {
            if (saved == null) {
                saved = new JsonObject();
                if (file != null && file.isFile()) {
                    try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                        JsonElement root = JsonParser.parseReader(reader);
                        if (root.isJsonObject()) {
                            saved = root.getAsJsonObject();
                        }
                    } catch (IOException | RuntimeException e) {
                        throw new IllegalStateException("Cannot read Realm file " + file, e);
                    }
                }
            }
            return saved;
        }

        synchronized void save() {
            JsonObject root = load();
            for (Map.Entry<String, List<RealmModel>> entry : lists.entrySet()) {
                JsonArray array = new JsonArray();
                for (RealmModel model : entry.getValue()) {
                    array.add(GSON.toJsonTree(model));
                }
                root.add(entry.getKey(), array);
            }
            if (file == null) {
                return;
            }
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IllegalStateException("Cannot create directory " + dir);
            }
            try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
                GSON.toJson(root, writer);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot write Realm file " + file, e);
            }
        }
    }
}
