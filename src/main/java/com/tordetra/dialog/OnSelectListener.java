/*
 * Callback contract for reporting which item was selected.
 */
package com.tordetra.dialog;

public interface OnSelectListener {

    /**
     * Implementers receive both the id and name together.
     */
    public void onSelected(String id, String name);
}
