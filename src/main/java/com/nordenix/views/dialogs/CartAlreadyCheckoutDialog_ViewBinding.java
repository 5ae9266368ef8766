/*
 * Connects three views of the cart-checked-out layout to the dialog: the root layout and the clear
 * icon call onRootClick, and the return button calls onReturnToMainMenu. Each listener is
 * debounced, so rapid repeat taps are dropped. The constructor needs the inflated view, and
 * findRequiredView throws if any of the three ids is missing. The bound views are kept so unbind
 * can remove their listeners exactly once.
 */
package com.nordenix.views.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenix.R;

public class CartAlreadyCheckoutDialog_ViewBinding implements Unbinder {
    private CartAlreadyCheckoutDialog target;
    private View rootLayoutView;
    private View imageClearView;
    private View returnToMainMenuView;

    public CartAlreadyCheckoutDialog_ViewBinding(CartAlreadyCheckoutDialog target, View view) {
        this.target = target;
        (this.rootLayoutView = Utils.findRequiredView(view, R.id.rootLayout, "method 'onRootClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onRootClick();
                    }
                });
        (this.imageClearView = Utils.findRequiredView(view, R.id.image_clear, "method 'onRootClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onRootClick();
                    }
                });
        (this.returnToMainMenuView = Utils.findRequiredView(view, R.id.button_return_to_main_menu, "method 'onReturnToMainMenu'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        // The dialog then uses its callback, or opens MainActivity when the
                        // callback is null.
                        target.onReturnToMainMenu();
                    }
                });
    }

    @Override
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first so any later unbind throws; each view's listener is removed
            // before its reference is dropped, so no view keeps the dialog alive.
            this.target = null;
            this.rootLayoutView.setOnClickListener(null);
            this.rootLayoutView = null;
            this.imageClearView.setOnClickListener(null);
            this.imageClearView = null;
            this.returnToMainMenuView.setOnClickListener(null);
            this.returnToMainMenuView = null;
        }
    }
}
