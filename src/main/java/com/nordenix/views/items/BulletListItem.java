/*
 * Represents one line of text in a list shown by FastAdapter. The adapter inflates
 * item_bullet_list and wraps it in the public ViewHolder, then bindView copies the stored string
 * into its text view.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordenix.R;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class BulletListItem extends AbstractItem<BulletListItem, BulletListItem.ViewHolder> {
  /**
   * This field is package-visible and not final, so code in this package can change the text; the
   * change shows only after the next bindView.
   */
  String item;

  public BulletListItem(String item) {
    this.item = item;
  }

  @Override
  public void bindView(ViewHolder viewHolder, List<Object> list) {
    super.bindView(viewHolder, list);

    // The text is copied on every bind, so a recycled holder never keeps the previous item's text.
    viewHolder.txtItem.setText(item);
  }

  @Override
  public ViewHolder getViewHolder(View v) {
    return new ViewHolder(v);
  }

  @Override
  public int getLayoutRes() {
    return R.layout.item_bullet_list;
  }

  @Override
  public int getType() {
    return R.id.fastadapter_item_bullet_list;
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    TextView txtItem;

    public ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
