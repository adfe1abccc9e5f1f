/*
 * Base holder that inflates its row layout from a context and binds ButterKnife fields to it.
 * Subclasses receive each item through bindData and reach the context through getContext, for
 * example for toasts or requests.
 */
package com.selbedex.ddwmerchant.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * RecyclerView的ViewHolder基类：加载条目布局并绑定ButterKnife，由bindData填充数据。
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    private Context context;

    /**
     * root may be null; the layout is inflated without being attached to it.
     */
    public BaseViewHolder(Context context, ViewGroup root, @LayoutRes int layoutId) {
        // attachToRoot is false because RecyclerView attaches the row itself; root, when given,
        // only supplies the layout params.
        super(LayoutInflater.from(context).inflate(layoutId, root, false));
        this.context = context;
        // Runs after super, because itemView is set only by the RecyclerView.ViewHolder
        // constructor.
        ButterKnife.bind(this, itemView);
    }

    public Context getContext() {
        return context;
    }

    /**
     * 填充条目数据，onItemClickListener可能为null
     */
    protected abstract void bindData(T itemValue, int position, BaseAdapter.OnItemClickListener onItemClickListener);
}
