/*
 * Shows a title, subtitle, button text and optional image, all read from the arguments bundle. The
 * button runs an optional OnClickListener, set through withOnButtonClickListener or
 * setOnClickListener, and then dismisses. The root layout and clear image only dismiss. The
 * listener is a plain field, so unlike the texts and image it is not restored if the fragment is
 * recreated.
 */
package com.nordenix.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.nordenix.R;

public class SimpleAlertDialog extends BaseDialog {

    private static final String TAG = SimpleAlertDialog.class.getName();

    private static final String KEY_TITLE = "key_title";
    private static final String KEY_SUB_TITLE = "key_sub_title";
    private static final String KEY_BITTON_TEXT = "key_button_text";
    private static final String KEY_IMAGE = "key_image";
    /**
     * Sentinel for no image: the three-argument newInstance passes it, and updateViews hides
     * imageMain when it sees it.
     */
    private static final int EMPTY_IMAGE_VALUE = -1;

    ImageView imageMain;
    TextView textTitle;
    TextView textSubtitle;
    Button button;
    FrameLayout rootLayout;
    private OnClickListener onClickListener;

    public static SimpleAlertDialog newInstance(String title, String subTitle, String buttonText) {
        return newInstance(title, subTitle, buttonText, EMPTY_IMAGE_VALUE);
    }

    public static SimpleAlertDialog newInstance(String title, String subTitle, String buttonText,
                                                @DrawableRes int imageResource) {

        Bundle args = new Bundle();

        args.putString(KEY_TITLE, title);
        args.putString(KEY_SUB_TITLE, subTitle);
        args.putString(KEY_BITTON_TEXT, buttonText);
        // The image value is stored even when it is the sentinel, so updateViews always reads an
        // explicit value.
        args.putInt(KEY_IMAGE, imageResource);

        SimpleAlertDialog fragment = new SimpleAlertDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = View.inflate(getContext(), R.layout.dialog_simple_alert, null);
        ButterKnife.bind(this, contentView);
        updateViews();
        return contentView;

    }

    private void updateViews() {
        // Relies on the arguments that both factory methods set.
        textTitle.setText(getArguments().getString(KEY_TITLE));
        textSubtitle.setText(getArguments().getString(KEY_SUB_TITLE));
        button.setText(getArguments().getString(KEY_BITTON_TEXT));
        // For example, newInstance(title, sub, text) stores -1 and the image is hidden, while the
        // four-argument form with a drawable id sets and shows that image.
        int imageResId = getArguments().getInt(KEY_IMAGE);

        if (imageResId != EMPTY_IMAGE_VALUE) {
            imageMain.setImageResource(imageResId);
            VISIBLE(imageMain);
        } else {
            GONE(imageMain);
        }
    }

    public void onButtonClick(View view) {
        // A null listener is skipped; otherwise it receives the clicked button before the dialog
        // dismisses.
        if (!isNull(onClickListener)) {
            onClickListener.onClick(view);
        }
        dismiss();
    }

    public void onRootClick() {
        dismiss();
    }

    /**
     * Returns this so creation and listener can be chained, e.g.
     * newInstance(...).withOnButtonClickListener(l).show(fm).
     */
    public SimpleAlertDialog withOnButtonClickListener(@Nullable OnClickListener listener) {
        this.onClickListener = listener;
        return SimpleAlertDialog.this;
    }

    /**
     * Same effect as withOnButtonClickListener without the chained return; passing null removes
     * the listener.
     */
    public void setOnClickListener(@Nullable OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * getTag() is the tag from this fragment's last add, or null for a fresh instance.
     */
    public void show(@NonNull FragmentManager manager) {
        super.show(manager, getTag());
    }
}
