package com.nordenix.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.nordenix.R;

/**
 * Notice that the order cannot be reported; a tap on the background or the clear icon closes it.
 */
public class CannotReportComplaintDialog extends BaseDialog {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = View.inflate(getContext(), R.layout.dialog_cannot_report_complaint, null);
        // The bound clicks on the background and the clear icon both call onRootClick.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    public void onRootClick() {
        dismiss();
    }
}
