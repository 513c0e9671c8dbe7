/*
 * Defines the Room database that stores History rows, and hands out one shared instance of it,
 * through which callers reach HistoryDao.
 */
package com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.data

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import history.History
import history.HistoryDao

@androidx.room.Database(
    entities = [
        History::class
    ],
    version = 1
)
@TypeConverters(DatabaseTypeConverter::class)
abstract class Database : RoomDatabase() {
    abstract fun getDao() : HistoryDao

    companion object {
        @Volatile
        private var INSTANCE: Database? = null

        /**
         * The volatile field is checked without the lock first, then again under it, so only one
         * instance gets built. If context is null and nothing is built yet, the cast below throws.
         */
        fun getDatabase(context: Context?): Database {
            return INSTANCE ?: synchronized(this){
                // Queries may run on the main thread, and a version change drops the old data
                // rather than migrating it.
                INSTANCE = INSTANCE ?: context?.let { context ->
                    Room.databaseBuilder(
                        context.applicationContext,
                        Database::class.java,
                        "Database"
                    )
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration()
                        .build()
                }
                INSTANCE as Database
            }

        }
    }
}
