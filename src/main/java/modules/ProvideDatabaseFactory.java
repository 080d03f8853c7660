package modules;

import android.content.Context;

import androidx.room.Room;

import com.renlavel.gps.tracker.roomDB.AppDatabase;

/** Provides the app's Room database (one per application component). */
public final class ProvideDatabaseFactory {
    private ProvideDatabaseFactory() {
    }

    public static AppDatabase provideDatabase(Context context) {
        return Room.databaseBuilder(context, AppDatabase.class, "app_database").build();
    }
}
