/*
 * Bottom-sheet dialog fragment that styles its dialog with BottomSheetDialogTheme.
 */
package com.nordenix.views.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.nordenix.R;

public class RoundBottomSheetDialogFragment extends BottomSheetDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Passing getTheme() explicitly gives the BottomSheetDialog that style instead of the
        // context's default.
        return new BottomSheetDialog(requireContext(), getTheme());
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }
}
