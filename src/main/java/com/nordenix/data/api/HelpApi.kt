package com.nordenix.data.api

import com.nordenix.data.entities.Category
import com.nordenix.data.entities.SubCategory

import java.util.List

import retrofit2.b
import retrofit2.x.e_2
import retrofit2.x.q

/**
 * The sub-category id is placed straight into the path.
 */
interface HelpApi {

    @e_2("help/")
    fun fetchHelp(): b<List<Category>>


    @e_2("help/{sub_category_Id}/")
    fun fetchSubCategoryDetails(@q("sub_category_Id") subCategoryId: String): b<SubCategory>


}
