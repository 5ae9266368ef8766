/*
 * Implements ImageLoader with Glide: it builds request options from the placeholder and error
 * drawable resources, then loads the URL into the given ImageView through the stored Context.
 */
package com.nordenix.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class GlideImageLoader(private val context: Context) : ImageLoader {

    override fun loadImage(url: String, target: ImageView, placeholder: Int, error: Int) {
        val options = RequestOptions().placeholder(placeholder).error(error)
        Glide.with(context).setDefaultRequestOptions(options).load(url).into(target)
    }
}
