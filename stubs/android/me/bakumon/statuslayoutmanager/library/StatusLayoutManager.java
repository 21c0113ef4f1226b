/*
 * Stand-in for StatusLayoutManager (me.bakumon.statuslayoutmanager.library.StatusLayoutManager,
 * com.github.Bakumon:StatusLayoutManager), which no registry here serves. Only the members the app
 * calls: the Builder with setEmptyLayout(View), setDefaultLayoutsBackgroundColor(int) and build(),
 * and showEmptyLayout()/showSuccessLayout(). Like the library, it swaps the layout that is shown in
 * the content layout's parent, at the content layout's place and with its layout params.
 */
package me.bakumon.statuslayoutmanager.library;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class StatusLayoutManager {

    private final View contentLayout;
    private View emptyLayout;
    private final int defaultBackgroundColor;
    private final boolean hasDefaultBackgroundColor;
    /** the layout now standing in the parent: the content layout or the empty layout */
    private View currentLayout;

    private StatusLayoutManager(Builder builder) {
        this.contentLayout = builder.contentLayout;
        this.emptyLayout = builder.emptyLayout;
        this.defaultBackgroundColor = builder.defaultBackgroundColor;
        this.hasDefaultBackgroundColor = builder.hasDefaultBackgroundColor;
        this.currentLayout = contentLayout;
    }

    /** Shows the content layout again in place of the status layout. */
    public void showSuccessLayout() {
        replaceLayout(contentLayout);
    }

    /** Shows the empty-data layout in place of the content layout. */
    public void showEmptyLayout() {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(contentLayout.getContext());
        }
        if (hasDefaultBackgroundColor) {
            emptyLayout.setBackgroundColor(defaultBackgroundColor);
        }
        replaceLayout(emptyLayout);
    }

    private void replaceLayout(View layout) {
        if (layout == currentLayout) {
            return;
        }
        ViewGroup parent = (ViewGroup) currentLayout.getParent();
        if (parent == null) {
            // not attached yet: nothing to swap in a parent, remember what is to be shown
            currentLayout = layout;
            return;
        }
        int index = parent.indexOfChild(currentLayout);
        ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
        if (layout.getParent() instanceof ViewGroup) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        parent.removeViewAt(index);
        if (params != null) {
            parent.addView(layout, index, params);
        } else {
            parent.addView(layout, index);
        }
        currentLayout = layout;
    }

    public static final class Builder {
        private final View contentLayout;
        private View emptyLayout;
        private int defaultBackgroundColor;
        private boolean hasDefaultBackgroundColor;

        public Builder(View contentLayout) {
            this.contentLayout = contentLayout;
        }

        public Builder setEmptyLayout(View emptyLayout) {
            this.emptyLayout = emptyLayout;
            return this;
        }

        public Builder setDefaultLayoutsBackgroundColor(int defaultBackgroundColor) {
            this.defaultBackgroundColor = defaultBackgroundColor;
            this.hasDefaultBackgroundColor = true;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
