/*
 * Binds the favourites list and its progress bar from the inflated layout by id and clears both on
 * unbind; a missing or mistyped view fails at binding time.
 */
package com.nordenix.views.fragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;

public class FavoriteFragment_ViewBinding implements Unbinder {
    private FavoriteFragment target;

    public FavoriteFragment_ViewBinding(FavoriteFragment target, View source) {
        this.target = target;

        target.rvFavoriteProducts = Utils.findRequiredViewAsType(source, R.id.rv_favorite_products, "field 'rvFavoriteProducts'", RecyclerView.class);
        target.progressFavoriteProducts = Utils.findRequiredViewAsType(source, R.id.progress_favorite_products, "field 'progressFavoriteProducts'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        FavoriteFragment target = this.target;
        // Calling unbind twice throws, because the first call cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFavoriteProducts = null;
        target.progressFavoriteProducts = null;
    }
}
