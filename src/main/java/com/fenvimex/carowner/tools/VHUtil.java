/*
 * Looks up a child view of a list row once, then serves it from a SparseArray kept in the row's
 * tag and keyed by view id.
 */
package com.fenvimex.carowner.tools;

import android.util.SparseArray;
import android.view.View;

/**
 * List row view lookup that caches the found child views in the row's tag.
 */
public class VHUtil {

    public static class ViewHolder {
        @SuppressWarnings("unchecked")
        public static <T extends View> T get(View view, int id) {
            // The row's tag must be unset or already hold this cache; any other tag object fails
            // the cast.
            SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
            if (viewHolder == null) {
                viewHolder = new SparseArray<>();
                view.setTag(viewHolder);
            }
            View childView = viewHolder.get(id);
            if (childView == null) {
                childView = view.findViewById(id);
                viewHolder.put(id, childView);
            }
            return (T) childView;
        }
    }
}
