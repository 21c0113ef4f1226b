/*
 * Stand-in for WheelView 4.x (com.contrarywind.listener.OnItemSelectedListener): told which
 * item a wheel stopped on.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
