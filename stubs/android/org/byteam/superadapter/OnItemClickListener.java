/*
 * Stand-in for SuperAdapter 3.x (org.byteam.superadapter.OnItemClickListener), which no
 * registry here serves.
 */
package org.byteam.superadapter;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View itemView, int viewType, int position);
}
