/*
 * Fetches the help categories and, by ID, one sub-category's details. The ID string is substituted
 * into the path.
 */
package com.nordenix.data.api

import com.nordenix.data.entities.Category
import com.nordenix.data.entities.SubCategory

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface HelpApi {

    @GET("help/")
    fun fetchHelp(): Call<List<Category>>


    @GET("help/{sub_category_Id}/")
    fun fetchSubCategoryDetails(@Path("sub_category_Id") subCategoryId: String): Call<SubCategory>


}
