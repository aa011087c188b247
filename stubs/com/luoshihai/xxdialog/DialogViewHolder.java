/* Stand-in for the XXDialog library (com.luoshihai.xxdialog): only what this app calls. */
package com.luoshihai.xxdialog;

import android.view.View;

public class DialogViewHolder {

    private final View convertView;

    DialogViewHolder(View convertView) {
        this.convertView = convertView;
    }

    /* 查找布局中的控件 */
    public View getView(int viewId) {
        return convertView.findViewById(viewId);
    }
}
