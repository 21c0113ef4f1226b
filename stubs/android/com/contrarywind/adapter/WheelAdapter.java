/*
 * Stand-in for WheelView 4.x (com.contrarywind.adapter.WheelAdapter), which no registry here
 * serves: the items a wheel shows.
 */
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
