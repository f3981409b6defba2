/*
 * Keeps one process-wide Room database holding VideoRoomModel rows in the videoRoomDB table and
 * hands out its VideoDao, built once and then reused.
 */
package com.prisanex.room.video

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import videofav.VideoDao

@Database(entities = [VideoRoomModel::class], version = 1, exportSchema = false)
abstract class VideoFavDatabase : RoomDatabase() {
    abstract fun  getVideoDao(): VideoDao

    companion object{
        /**
         * Volatile lets threads that skip the lock still see the published instance.
         */
        @Volatile
        private  var INSTANCE : VideoFavDatabase ?= null

        fun getDatabase(context: Context): VideoFavDatabase {
            return INSTANCE?: synchronized(this){
                // Checked again under the lock so only one instance is built
                var instance = INSTANCE
                if (instance == null) {
                    instance = buildDatabase(context)
                    INSTANCE = instance
                }
                instance
            }
        }

        private fun buildDatabase(context: Context): VideoFavDatabase {
            // The application context avoids tying the singleton to a short-lived component;
            // destructive fallback wipes stored videos when the version changes.
            return Room.databaseBuilder(
                context.applicationContext,
                VideoFavDatabase::class.java,
                "p_video_fav_room_database"
            ).fallbackToDestructiveMigration().build()
        }
    }
}
