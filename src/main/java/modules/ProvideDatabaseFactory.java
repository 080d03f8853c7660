package modules;

import android.content.Context;

import androidx.room.Room;

import com.renlavel.gps.tracker.roomDB.AppDatabase;

/** Provides the app's Room database (AppDatabase_Impl), stored in the file vehicle_database. */
public final class ProvideDatabaseFactory {

    private ProvideDatabaseFactory() {
    }

    public static AppDatabase provideDatabase(Context context) {
        return Room.databaseBuilder(context, AppDatabase.class, "vehicle_database").build();
    }
}
