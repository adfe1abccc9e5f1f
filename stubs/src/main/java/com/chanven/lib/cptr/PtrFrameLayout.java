// Stand-in for the CommonPullToRefresh layout: a header above one content view; a pull down or autoRefresh() refreshes, and a RecyclerView content scrolled to its end loads more.
package com.chanven.lib.cptr;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;

public class PtrFrameLayout extends LinearLayout {

    private View header;
    private PtrHandler ptrHandler;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean refreshing;
    private boolean loadMoreEnable;
    private boolean loadingMore;
    private boolean scrollListenerAdded;
    private TextView loadMoreFooter;

    private final int touchSlop;
    /**
     * How far a finger must pull down before letting go starts a refresh.
     */
    private final int pullDistance;
    private float downY;
    private boolean dragging;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The header is shown above the content while a refresh runs and hidden otherwise.
     */
    public void setHeaderView(View view) {
        if (header != null) {
            removeView(header);
        }
        header = view;
        view.setVisibility(refreshing ? VISIBLE : GONE);
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        this.ptrHandler = ptrHandler;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void autoRefresh() {
        startRefresh();
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * The header disappears at once here; the library instead animates it back up out of view.
     */
    public void refreshComplete() {
        refreshing = false;
        if (header != null) {
            header.setVisibility(GONE);
        }
    }

    /**
     * Needs a RecyclerView content. While enabled, a "loading" footer ends the list and scrolling to
     * the end calls the load-more listener once, until loadMoreComplete.
     */
    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
        // Unlike the library, which also accepts a ListView or GridView as content, this stub
        // casts the content to RecyclerView, so any other content throws ClassCastException here.
        RecyclerView recyclerView = (RecyclerView) getContent();
        if (!scrollListenerAdded) {
            scrollListenerAdded = true;
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    checkLoadMore(view);
                }
            });
        }
        if (recyclerView.getAdapter() instanceof RecyclerAdapterWithHF) {
            RecyclerAdapterWithHF adapter = (RecyclerAdapterWithHF) recyclerView.getAdapter();
            if (enable) {
                adapter.addFooter(getLoadMoreFooter());
            } else {
                adapter.removeFooter(getLoadMoreFooter());
            }
        }
    }

    public boolean isLoadMoreEnable() {
        return loadMoreEnable;
    }

    /**
     * With hasMore false this stub removes the footer and stops further loads, whereas the library
     * keeps its footer and switches it to a no-more-data state.
     */
    public void loadMoreComplete(boolean hasMore) {
        loadingMore = false;
        setLoadMoreEnable(hasMore);
    }

    private void checkLoadMore(RecyclerView recyclerView) {
        if (!loadMoreEnable || loadingMore || refreshing || onLoadMoreListener == null
                || recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() == 0
                || recyclerView.canScrollVertically(1)) {
            return;
        }
        loadingMore = true;
        // Posted, because the scroll callback may come in the middle of a layout pass, and the
        // listener's answer changes the adapter.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                onLoadMoreListener.loadMore();
            }
        });
    }

    private TextView getLoadMoreFooter() {
        if (loadMoreFooter == null) {
            loadMoreFooter = new TextView(getContext());
            loadMoreFooter.setText("加载中…");
            loadMoreFooter.setGravity(Gravity.CENTER);
            int padding = pullDistance / 5;
            loadMoreFooter.setPadding(padding, padding, padding, padding);
        }
        return loadMoreFooter;
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /**
     * A downward move past the touch slop, while not refreshing and while the handler agrees,
     * becomes a pull.
     */
    private boolean checkPull(float y) {
        if (!dragging && !refreshing && ptrHandler != null && y - downY > touchSlop
                && ptrHandler.checkCanDoRefresh(this, getContent(), header)) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && checkPull(ev.getY());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float distance = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // While the finger pulls, only the content moves and the header stays hidden until
                // a refresh starts, whereas the library brings the header into view along with the
                // pull.
                if (checkPull(ev.getY())) {
                    // The content follows the finger at half speed, up to the pull distance.
                    getContent().setTranslationY(Math.min(distance, pullDistance * 2) / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    getContent().setTranslationY(0);
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && distance >= pullDistance) {
                        startRefresh();
                    }
                }
                break;
        }
        return true;
    }

    private void startRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        if (header != null) {
            header.setVisibility(VISIBLE);
        }
        if (ptrHandler != null) {
            ptrHandler.onRefreshBegin(this);
        }
    }
}
