/*
 * Callback that receives the index of a selected item.
 */
package app.utils;

public interface OnItemSelected {
    void itemSelected (int index);
}
