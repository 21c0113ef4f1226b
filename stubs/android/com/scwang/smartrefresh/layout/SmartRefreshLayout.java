/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout),
 * which no registry here serves. It holds its content view (the first child that is not a
 * header or footer), shows the header while refreshing and the footer while loading more, and
 * fires the refresh / load-more listeners from autoRefresh / autoLoadMore, or when the user
 * pulls the content down from its top / up from its bottom far enough; finishRefresh and
 * finishLoadMore end those states after their delay.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private float mTouchStartY;
    private boolean mDragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeader == null) {
                mHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mFooter == null) {
                mFooter = (RefreshFooter) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
        updateInternals();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == mContent) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = maxHeight;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int headerHeight = mHeader != null && mRefreshing ? mHeader.getView().getMeasuredHeight() : 0;
        int footerHeight = mFooter != null && mLoading ? mFooter.getView().getMeasuredHeight() : 0;
        if (mContent != null) {
            int top = headerHeight - footerHeight;
            mContent.layout(0, top, width, top + height);
        }
        if (mHeader != null) {
            View v = mHeader.getView();
            v.layout(0, headerHeight - v.getMeasuredHeight(), width, headerHeight);
        }
        if (mFooter != null) {
            View v = mFooter.getView();
            v.layout(0, height - footerHeight, width, height - footerHeight + v.getMeasuredHeight());
        }
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mTouchStartY;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (mContent != null && ((dy > slop && mEnableRefresh && !mContent.canScrollVertically(-1))
                        || (dy < -slop && mEnableLoadMore && !mContent.canScrollVertically(1)))) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - mTouchStartY;
                // Nothing moves while the finger drags; only the release is measured. A release
                // more than 60 dp below or above the press starts a refresh or a load-more. The
                // library instead drags the header or footer with the finger and triggers once it
                // is pulled past its own height.
                float threshold = 60 * getResources().getDisplayMetrics().density;
                mDragging = false;
                if (dy > threshold) {
                    autoRefresh();
                } else if (-dy > threshold) {
                    autoLoadMore();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        if (header != null) {
            addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        updateInternals();
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mFooter != null) {
            removeView(mFooter.getView());
        }
        mFooter = footer;
        if (footer != null) {
            addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        updateInternals();
        return this;
    }



    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColors(int... primaryColors) {
        // Only the first colour is used, painted as the header and footer backgrounds. The library
        // instead hands the whole array to the header and footer, which apply it as they choose.
        if (primaryColors != null && primaryColors.length > 0) {
            if (mHeader != null) {
                mHeader.getView().setBackgroundColor(primaryColors[0]);
            }
            if (mFooter != null) {
                mFooter.getView().setBackgroundColor(primaryColors[0]);
            }
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadmoreListener(final OnRefreshLoadmoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener == null ? null : listener::onLoadmore;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> {
            if (mRefreshing) {
                mRefreshing = false;
                updateInternals();
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(() -> {
            if (mLoading) {
                mLoading = false;
                updateInternals();
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    @Override
    public boolean autoRefresh(int delayed) {
        if (!mEnableRefresh || mRefreshing || mLoading) {
            return false;
        }
        mRefreshing = true;
        Runnable start = () -> {
            updateInternals();
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            } else {
                finishRefresh(0);
            }
        };
        // As the library's animation does, the listener hears of the refresh after this call returns.
        if (delayed > 0) {
            postDelayed(start, delayed);
        } else {
            post(start);
        }
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!mEnableLoadMore || mRefreshing || mLoading) {
            return false;
        }
        // The load-more listener runs inside this call, before it returns, unlike autoRefresh
        // here. The library reports load-more only once the footer's animation has finished.
        mLoading = true;
        updateInternals();
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore(0);
        }
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public boolean isLoading() {
        return mLoading;
    }

    private void updateInternals() {
        notifyInternal(mHeader, mRefreshing);
        notifyInternal(mFooter, mLoading);
        requestLayout();
    }

    private void notifyInternal(RefreshInternal internal, boolean active) {
        if (internal != null) {
            internal.getView().setVisibility(active ? VISIBLE : INVISIBLE);
            internal.onStateChanged(active);
        }
    }
}
