/*
 * Shows a ToolTip as a non-cancelable dialog: the captured bitmap is drawn at the tooltip's
 * position, an anchor view goes just below or above it, and a message card sits beside the anchor.
 * newInstance passes the tooltip through fragment arguments as a parcel; onCreateView binds views,
 * unpacks it and calls setupToolTip, which adds the bitmap view and posts applyConstraints for
 * after layout. The OK button dismisses and then calls the listener from setOnDismissListener.
 */
package com.nordenix.customs.tooltip;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.utils.ResourcesUtils;
import com.nordenix.views.dialogs.BaseDialog;

import org.parceler.Parcels;

public class ToolTipDialog extends BaseDialog {

    private static final String KEY_TOOL_TIP = "key_tool_tip";
    LinearLayout buttonOk;
    FrameLayout layoutAnchor;
    FrameLayout layoutContent;
    CardView layoutMessage;
    private DialogInterface.OnDismissListener onDismissListener;
    TextView txtMessage;
    TextView textAddToTroli;
    private ToolTip toolTip;

    /**
     * Needs measured sizes, hence it runs from a posted runnable; the getActivity check covers a
     * dialog detached before that.
     */
    private void applyConstraints() {
        if (getActivity() == null) return;
        int deviceWidth = (int) ResourcesUtils.getDeviceWidth(getActivity());
        int anchorX = -1, anchorY = -1, messageX = -1, messageY = -1;
        // Example for Bottom: positionX 20, positionY 100, content 200x50 and anchor width 30 give
        // anchorY 150 and anchorX 20 + 100 - 15 = 105. Any other anchor gravity than Bottom or TOP
        // leaves all four values at -1.
        if (toolTip.getAnchorGravity() == ToolTip.Gravity.Bottom) {
            anchorY = toolTip.getPositionY() + layoutContent.getHeight();
            anchorX = toolTip.getPositionX() + (layoutContent.getWidth() / 2) - (layoutAnchor.getWidth() / 2);
            messageY = anchorY + layoutAnchor.getHeight();
        } else if (toolTip.getAnchorGravity() == ToolTip.Gravity.TOP) {
            anchorX = toolTip.getPositionX() + (layoutContent.getWidth() / 2) - (layoutAnchor.getWidth() / 2);
            anchorY = toolTip.getPositionY() - layoutAnchor.getHeight();
            messageY = anchorY - layoutMessage.getHeight();
            // Rotating flips the anchor to point down at the content below it.
            layoutAnchor.setRotation(180);
        }

        if (toolTip.getMessageGravity() == ToolTip.Gravity.Left) {
            // Example: anchorX 105 puts the message at x 52.
            messageX = anchorX / 2;
        } else if (toolTip.getMessageGravity() == ToolTip.Gravity.Right) {
            // Example: device width 1080, message width 400 and anchorX 105 give 1080 - 400 - 975
            // / 2 = 193 with integer division. TOP, Bottom or null leaves messageX at -1.
            messageX = deviceWidth - layoutMessage.getWidth() - ((deviceWidth - anchorX) / 2);
        } else if (toolTip.getMessageGravity() == ToolTip.Gravity.CENTER) {
            messageX = anchorX - layoutMessage.getWidth() / 2;
        }
        layoutAnchor.setX(anchorX);
        layoutAnchor.setY(anchorY);
        layoutMessage.setX(messageX);
        layoutMessage.setY(messageY);
    }

    public static ToolTipDialog newInstance(final ToolTip toolTip) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_TOOL_TIP, Parcels.wrap(toolTip));
        ToolTipDialog fragment = new ToolTipDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupToolTip() {
        View contentView;
        FrameLayout.LayoutParams params;
        // This removes the bitmap from ToolTip's static map, so if the view is created again for
        // the same tooltip the bitmap is gone and the dialog dismisses itself.
        Bitmap viewBitmap = toolTip.getViewBitmap();
        if (viewBitmap == null || viewBitmap.getWidth() == 0) {
            dismiss();
            return;
        }
        if (toolTip.isWrapCardView()) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            CardView cardView = new CardView(getActivity());
            cardView.setCardElevation(ResourcesUtils.getDimensInPixel(getActivity(), R.dimen.default_card_elevation));
            cardView.setRadius(ResourcesUtils.getDimensInPixel(getActivity(), R.dimen.default_card_radius));
            FrameLayout.LayoutParams cardParam = new FrameLayout.LayoutParams(viewBitmap.getWidth(), viewBitmap.getHeight());
            ImageView imageView = new ImageView(getActivity());
            imageView.setLayoutParams(cardParam);
            imageView.setImageBitmap(viewBitmap);
            cardView.addView(imageView);
            contentView = cardView;
        } else {
            contentView = new ImageView(getActivity());
            params = new FrameLayout.LayoutParams(viewBitmap.getWidth(), viewBitmap.getHeight());
            ((ImageView) contentView).setImageBitmap(viewBitmap);
        }
        contentView.setLayoutParams(params);
        layoutContent.setX(toolTip.getPositionX());
        layoutContent.setY(toolTip.getPositionY());
        // 0 and -1 both mean no color, and card mode never gets a background.
        if (toolTip.getContentBackgroundColor() != -1 && toolTip.getContentBackgroundColor() != 0 && !toolTip.isWrapCardView()) {
            contentView.setBackgroundColor(ResourcesUtils.getColorResource(getActivity(), toolTip.getContentBackgroundColor()));
        }
        txtMessage.setText(toolTip.getMessage());
        layoutContent.addView(contentView);
        layoutContent.post(this::applyConstraints);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_tool_tip, container, false);
        // Binding comes first because setupToolTip uses the bound views.
        ButterKnife.bind(this, view);
        toolTip = Parcels.unwrap(getArguments().getParcelable(KEY_TOOL_TIP));
        // Back presses and outside touches do not close the dialog; the OK button does.
        setCancelable(false);
        setupToolTip();
        return view;
    }

    public void onOkayClick() {
        dismiss();
        // The listener is given null rather than a DialogInterface.
        if (onDismissListener != null)
            onDismissListener.onDismiss(null);
    }

    public void setOnDismissListener(final DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }
}
