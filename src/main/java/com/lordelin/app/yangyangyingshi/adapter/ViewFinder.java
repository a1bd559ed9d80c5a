/*
 * Static helper that looks up a view by id under a given root.
 */
package com.lordelin.app.yangyangyingshi.adapter;

import android.view.View;

public class ViewFinder {

    public static View findViewById(View root, int id) {
        return root.findViewById(id);
    }
}
