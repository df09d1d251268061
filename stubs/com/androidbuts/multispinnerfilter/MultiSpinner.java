/*
 * Shows the ticked names as the spinner's only item, and rebuilds that item after setItems and
 * whenever the dialog closes. The dialog writes each tick straight into the selected array, and
 * the listener gets that same array when the dialog is dismissed.
 */
package com.androidbuts.multispinnerfilter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Stand-in for the multi-spinner library (not served by any registry here): a Spinner that shows
 * one item, the ticked names joined with ", " or "Select Items" when none is ticked. A tap opens a
 * multi-choice dialog over the names.
 */
public class MultiSpinner extends Spinner {

    private static final String NONE_SELECTED = "Select Items";
    private final List<String> names = new ArrayList<>();
    private boolean[] selected = new boolean[0];
    private MultiSpinnerListener listener;

    public MultiSpinner(Context context) {
        super(context);
    }

    public MultiSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes the names in map order, each with its starting tick.
     */
    public void setItems(LinkedHashMap<String, Boolean> items, MultiSpinnerListener listener) {
        this.listener = listener;
        names.clear();
        names.addAll(items.keySet());
        selected = new boolean[names.size()];
        for (int i = 0; i < selected.length; i++)
            selected[i] = items.get(names.get(i));
        showSelection();
    }

    @Override
    public boolean performClick() {
        new AlertDialog.Builder(getContext())
                .setMultiChoiceItems(names.toArray(new String[0]), selected, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        selected[which] = isChecked;
                    }
                })
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        showSelection();
                        if (listener != null)
                            listener.onItemsSelected(selected);
                    }
                })
                .show();
        return true;
    }

    public String getSpinnerText() {
        List<String> ticked = new ArrayList<>();
        for (int i = 0; i < selected.length; i++)
            if (selected[i])
                ticked.add(names.get(i));
        return ticked.isEmpty() ? NONE_SELECTED : TextUtils.join(", ", ticked);
    }

    private void showSelection() {
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, new String[]{getSpinnerText()}));
    }
}
