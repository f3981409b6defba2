/*
 * Exposes the repository's favourites and runs inserts and deletes on the IO dispatcher inside
 * viewModelScope, so writes still pending are cancelled when the view model is cleared.
 */
package com.landeza.room

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import data.FavDao
import data.FavRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FavViewModel(application: Application): AndroidViewModel(application) {
	private val favDao: FavDao = FavDatabase.getDatabase(application).favDao()
	private val repository: FavRepository = FavRepository(favDao)
	/**
	 * Fetched once at construction, so getFavorites returns this same object on every call.
	 */
	private val favorites = repository.favorites()

	fun getFavorites() = favorites

	fun deleteData(previewUrl: String) = viewModelScope.launch(Dispatchers.IO) {
		repository.delete(previewUrl)
	}

	fun insertData(favModel: FavModel) = viewModelScope.launch(Dispatchers.IO) {
		repository.insert(favModel)
	}

}
