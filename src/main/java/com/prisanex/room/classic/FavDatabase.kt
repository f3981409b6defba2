/*
 * Keeps one process-wide Room database of WallpaperModel rows and exposes its WallpaperDao;
 * getDatabase builds it on first use and returns the cached instance on every later call.
 */
package com.prisanex.room.classic

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.prisanex.model.WallpaperModel
import wallpaperfav.WallpaperDao

@Database(entities = [WallpaperModel::class], version = 1, exportSchema = false)
abstract class FavDatabase : RoomDatabase() {
    abstract fun getWallpaperDao(): WallpaperDao

    companion object {
        /**
         * Volatile lets the unlocked first read see an instance that another thread has already
         * written.
         */
        @Volatile
        private var INSTANCE: FavDatabase? = null

        fun getDatabase(context: Context): FavDatabase {
            return INSTANCE ?: synchronized(this) {
                // Checked again under the lock so only one instance is built
                var instance = INSTANCE
                if (instance == null) {
                    instance = buildDatabase(context)
                    INSTANCE = instance
                }
                instance
            }
        }

        private fun buildDatabase(context: Context): FavDatabase {
            // The application context keeps the cached database from holding on to an Activity;
            // with no migrations registered, a schema version change drops and recreates the
            // tables and loses the saved favourites.
            return Room.databaseBuilder(
                context.applicationContext,
                FavDatabase::class.java,
                "wallpaper_fav_room_database"
            ).fallbackToDestructiveMigration().build()
        }
    }
}
