/*
 * Abstracts loading a URL into an ImageView with placeholder and error resources.
 */
package com.nordenix.util

import android.widget.ImageView

interface ImageLoader {

    fun loadImage(url: String, imageView: ImageView, imagePlaceholder: Int, errorPlaceholder: Int)
}
