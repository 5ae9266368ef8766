/*
 * Passes help category and subcategory requests straight to the remote data source and returns its
 * Result unchanged; retries and error wrapping happen there.
 */
package com.nordenix.data.repositories.help

import com.nordenix.data.entities.Category
import com.nordenix.data.entities.Result
import com.nordenix.data.entities.SubCategory

class HelpRepository(private val helpRemoteDataSource: HelpRemoteDataSource) {

    suspend fun getCategories(): Result<List<Category>> {
        return helpRemoteDataSource.getCategories()
    }

    suspend fun getSubCategories(subCategoryId: String): Result<SubCategory> {
        return helpRemoteDataSource.getSubCategoryById(subCategoryId)
    }
}
