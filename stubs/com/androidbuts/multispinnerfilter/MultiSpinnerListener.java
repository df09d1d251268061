package com.androidbuts.multispinnerfilter;

/**
 * Stand-in for the multi-spinner library's listener (not served by any registry here): told
 * which items are ticked, in item order, when the choice dialog closes.
 */
public interface MultiSpinnerListener {

    void onItemsSelected(boolean[] selected);
}
