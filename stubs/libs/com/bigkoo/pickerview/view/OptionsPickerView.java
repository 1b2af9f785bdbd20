// Stand-in for Android-PickerView's OptionsPickerView (not served by Maven Central). It lives in
// stubs/libs. Instead of wheels, show() opens a plain list dialog (android.app.AlertDialog) of the
// first-level options; picking one opens a second list of its second-level options (skipped when
// there are none, which reports 0), and the final pick calls the listener with
// (options1, options2, 0, null). Tests can pick without the dialogs through select(o1, o2), on
// the picker itself or on getLastShown().
// Items are shown with toString().
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private static OptionsPickerView<?> lastShown;

    private final Context context;
    private final String titleText;
    private final OnOptionsSelectListener listener;
    private List<? extends T> options1 = new ArrayList<T>();
    private List<? extends List<? extends T>> options2;
    private AlertDialog dialog;

    public OptionsPickerView(Context context, String titleText, OnOptionsSelectListener listener) {
        this.context = context;
        this.titleText = titleText;
        this.listener = listener;
    }

    /** A third level is not offered by this stand-in; options3 is ignored. */
    public void setPicker(List<? extends T> options1, List<? extends List<? extends T>> options2,
                          List<? extends List<? extends List<? extends T>>> options3) {
        this.options1 = options1 == null ? new ArrayList<T>() : options1;
        this.options2 = options2;
    }

    public void show() {
        dismiss();
        lastShown = this;
        dialog = new AlertDialog.Builder(context)
                .setTitle(titleText)
                .setItems(labels(options1), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        dialog = null;
                        showSecondLevel(which);
                    }
                })
                .create();
        dialog.show();
    }

    private void showSecondLevel(final int first) {
        List<? extends T> second = secondLevel(first);
        if (second.isEmpty()) {
            select(first, 0);
            return;
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle(String.valueOf(options1.get(first)))
                .setItems(labels(second), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        dialog = null;
                        select(first, which);
                    }
                })
                .create();
        dialog.show();
    }

    private List<? extends T> secondLevel(int first) {
        if (options2 == null || first >= options2.size() || options2.get(first) == null) {
            return new ArrayList<T>();
        }
        return options2.get(first);
    }

    private static CharSequence[] labels(List<?> items) {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            // Items are always shown with toString(), while the library's wheels show
            // getPickerViewText() for items that implement its IPickerViewData.
            labels[i] = String.valueOf(items.get(i));
        }
        return labels;
    }

    /** The picker whose show() ran last, or null (for tests). */
    public static OptionsPickerView<?> getLastShown() {
        return lastShown;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /** Picks (options1, options2) as the user would: closes any open list and calls the listener. */
    public void select(int options1, int options2) {
        dismiss();
        if (listener != null) {
            // The third index is always 0 and the view null, whereas the library passes the third
            // wheel's position and the clicked view.
            listener.onOptionsSelect(options1, options2, 0, null);
        }
    }
}
