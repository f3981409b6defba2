/*
 * Keeps one process-wide Room database of PixabayContent rows in a file separate from the
 * wallpaper favourites, and hands out its PixabayDao, building it lazily on the first call.
 */
package com.prisanex.room.pixabay

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.prisanex.model.PixabayContent
import pixabayfav.PixabayDao

@Database(entities = [PixabayContent::class], version = 1, exportSchema = false)
abstract class PixabayFavDatabase : RoomDatabase() {
    abstract fun getPixabayDao(): PixabayDao

    companion object {
        /**
         * Volatile makes a write from one thread visible to the unlocked read on other threads.
         */
        @Volatile
        private var INSTANCE: PixabayFavDatabase? = null

        fun getDatabase(context: Context): PixabayFavDatabase {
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

        private fun buildDatabase(context: Context): PixabayFavDatabase {
            // With no migrations registered, raising the version drops and recreates the table.
            return Room.databaseBuilder(
                context.applicationContext,
                PixabayFavDatabase::class.java,
                "p_wallpaper_fav_room_database"
            ).fallbackToDestructiveMigration().build()
        }
    }
}
