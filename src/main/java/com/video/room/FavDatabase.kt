/*
 * Keeps one shared Room database of VideoModel rows and exposes its FavDao. Callers go through
 * getDatabase, which builds the database on first use and returns the same instance afterwards.
 */
package com.video.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.video.VideoModel
import mh.FavDao

@Database(entities = [VideoModel::class], version = 1, exportSchema = false)
abstract class FavDatabase : RoomDatabase() {

    abstract fun favDao(): FavDao

    companion object {

        @Volatile
        private var INSTANCE: FavDatabase? = null

        private fun buildDatabase(context: Context): FavDatabase {
            return Room.databaseBuilder(
                context.applicationContext,
                FavDatabase::class.java,
                "video_fav_room_database"
            ).fallbackToDestructiveMigration().build()
        }

        fun getDatabase(context: Context): FavDatabase {
            return INSTANCE ?: synchronized(this) {
                // INSTANCE is read again inside the lock so two threads racing past the first
                // check don't each build a database.
                val instance = INSTANCE ?: buildDatabase(context)
                INSTANCE = instance

                instance
            }
        }
    }
}
