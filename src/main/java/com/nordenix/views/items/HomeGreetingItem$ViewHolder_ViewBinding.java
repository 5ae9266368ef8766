/*
 * Fills the two TextView fields of HomeGreetingItem.ViewHolder from the item's view. unbind sets
 * both fields back to null and can run only once.
 */
package com.nordenix.views.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenix.R;

public class HomeGreetingItem$ViewHolder_ViewBinding implements Unbinder {
  private HomeGreetingItem.ViewHolder target;

  public HomeGreetingItem$ViewHolder_ViewBinding(HomeGreetingItem.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, naming the
    // field in the message.
    target.txtGreetingTitle = Utils.findRequiredViewAsType(source, R.id.txt_greeting_title, "field 'txtGreetingTitle'", TextView.class);
    target.txtGreetingSubtitle = Utils.findRequiredViewAsType(source, R.id.txt_greeting_subtitle, "field 'txtGreetingSubtitle'", TextView.class);
  }

  /**
   * Clears the fields so the holder no longer references the views; a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    HomeGreetingItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtGreetingTitle = null;
    target.txtGreetingSubtitle = null;
  }
}
