package com.landeza.room

import android.content.Context
import data.FavDao
import n1.i0_2
import n1.j0_2

abstract class FavDatabase: j0_2() {

	abstract fun favDao(): FavDao

	companion object{
		/**
		 * Volatile so a thread sees an instance another thread published without entering the
		 * lock.
		 */
		@Volatile
		private var instance: FavDatabase? = null

		private fun buildDatabase(context: Context) =
			i0_2.a(context, FavDatabase::class.java, "gif_fav_room_database")
				.c()
				.e()
				.d()

		// Double-checked creation of the single shared database instance
		fun getDatabase(context: Context) = instance ?: synchronized(this) {
			instance ?: buildDatabase(context).also { instance = it }
		}
	}

}
