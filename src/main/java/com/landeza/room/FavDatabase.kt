/*
 * Holds one shared Room database with the favourites table, which getDatabase builds lazily and
 * then reuses for every later call.
 */
package com.landeza.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import data.FavDao

@Database(entities = [FavModel::class], version = 1, exportSchema = false)
abstract class FavDatabase: RoomDatabase() {

	abstract fun favDao(): FavDao

	companion object{
		/**
		 * Volatile makes an instance built inside the synchronized block visible to other threads'
		 * unsynchronized first check.
		 */
		@Volatile
		private var instance: FavDatabase? = null

		/**
		 * Queries may run on the main thread, and a schema version change drops and recreates the
		 * tables, losing stored favourites.
		 */
		private fun buildDatabase(context: Context) =
			Room.databaseBuilder(context, FavDatabase::class.java, "gif_fav_room_database")
				.allowMainThreadQueries()
				.fallbackToDestructiveMigration()
				.build()

		// Double-checked creation of the single shared database instance
		fun getDatabase(context: Context) = instance ?: synchronized(this) {
			instance ?: buildDatabase(context).also { instance = it }
		}
	}

}
