/*
 * Defers a fragment's real content until the user first sees it. Three callbacks feed into
 * loadIfVisible: activity created, user-visible hint changed (ViewPager paging) and hidden changed
 * (show or hide). loadIfVisible checks that the view exists and that the fragment is hinted
 * visible and not hidden. The state saved by onCreateView is handed to initLazyView whenever that
 * first load happens.
 */
package com.selbedex.ddwmerchant.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selbedex.ddwmerchant.R;

/**
 * 懒加载Fragment基类：自身布局只有容器lazy_fl_container，第一次对用户可见时才调用initLazyView，
 * 由子类把真正的内容Fragment加入容器。
 */
public abstract class BaseLazyFragment extends Fragment {
    /**
     * Kept from onCreateView, because initLazyView may run much later, from a callback that has no
     * bundle.
     */
    private Bundle savedState;
    /**
     * Held only in this instance, so a recreated fragment loads again on its first visible moment.
     */
    private boolean lazyLoaded;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        savedState = savedInstanceState;
        return inflater.inflate(R.layout.ui_fragment_lazy, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a fragment that is already visible when created, such as the first pager page, or
        // one outside a pager, where the hint stays true.
        loadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can change before the view exists; getView() is then null and onActivityCreated
        // performs the load.
        loadIfVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        loadIfVisible();
    }

    /**
     * Runs initLazyView once, the first time the view exists while the fragment is shown. The
     * child fragments it adds survive a recreated view, so it is not run again.
     */
    private void loadIfVisible() {
        // All four conditions must hold at once. A page preloaded off screen has a view but a
        // false hint, so it waits until it is paged to.
        if (!lazyLoaded && getView() != null && getUserVisibleHint() && !isHidden()) {
            lazyLoaded = true;
            initLazyView(savedState);
        }
    }

    /**
     * 第一次可见时初始化，saveInstanceState为恢复时的状态（新建时为null）
     */
    protected abstract void initLazyView(@Nullable Bundle saveInstanceState);
}
