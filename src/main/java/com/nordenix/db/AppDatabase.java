/*
 * Keeps one process-wide Room database for cart data, built on the first getDatabase call and then
 * reused, with accessors for its two DAOs. destroyInstance drops the cached reference so the next
 * call builds a new instance.
 */
package com.nordenix.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.nordenix.db.dao.CartItemDao;
import com.nordenix.db.dao.CartStatusDao;

public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase INSTANCE;

    public static void destroyInstance() {
        INSTANCE = null;
    }

    private static final androidx.room.migration.Migration MIGRATION_2_3 = new androidx.room.migration.Migration(2, 3) {
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
            // Existing rows get 0, so the column can be NOT NULL, which is how the schema check
            // expects isLimited.
            database.execSQL("ALTER TABLE global_cart_item ADD COLUMN isLimited INTEGER NOT NULL DEFAULT 0");
        }
    };


    public static AppDatabase getDatabase(Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    // The application context keeps the cached instance from holding an Activity.
                    // Without a matching migration path, Room drops and recreates the tables
                    // instead of failing.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                                    AppDatabase.class, "nordenix_database")
                            .fallbackToDestructiveMigration()
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    public abstract CartItemDao cartItemDao();

    public abstract CartStatusDao cartStatusDao();

}
