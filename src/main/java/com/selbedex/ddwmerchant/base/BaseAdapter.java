/*
 * Keeps the current item list and click listener for a RecyclerView and passes each item, its
 * position and the listener to the holder's bindData. The list is held by reference, not copied.
 * refreshData, removeItem and insertItem swap it in and send the matching notify call.
 */
package com.selbedex.ddwmerchant.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView适配器基类，条目由子类的BaseViewHolder显示。
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Starts empty, so the adapter shows zero rows until data is given.
     */
    private List<T> data = new ArrayList<>();
    private OnItemClickListener<T> onItemClickListener;

    protected abstract BaseViewHolder createViewHolder(Context context, ViewGroup parent);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent.getContext(), parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The listener is passed at bind time; a holder bound before setOnItemClickListener keeps
        // the old one until it is bound again.
        holder.bindData(data.get(position), position, onItemClickListener);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 替换全部数据
     */
    public void refreshData(List<T> data) {
        this.data = data;
        // Rebinds every visible row, with no item animations.
        notifyDataSetChanged();
    }

    /**
     * data is the caller's list, from which the item at position has already been removed.
     */
    public void removeItem(int position, List<T> data) {
        this.data = data;
        // Example: with list [a, b, c], the caller removes b and calls removeItem(1, list); row 1
        // animates out and the count becomes 2.
        notifyItemRemoved(position);
    }

    /**
     * data is the caller's list, into which the item at position has already been inserted.
     */
    public void insertItem(int position, List<T> data) {
        this.data = data;
        // Example: the caller inserts x at index 0 of [a, b] and calls insertItem(0, list); a new
        // row animates in at the top.
        notifyItemInserted(position);
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T itemData, int position);
    }
}
