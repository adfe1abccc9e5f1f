/*
 * Feeds a ListView from a list of case-type entries held by reference. getView reuses the recycled
 * row when one is given and inflates item_lv_case_type only otherwise; it then fills the row's
 * name and content text views.
 */
package com.selbedex.ddwmerchant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.model.CaseDetailTypeChildEntity;

import java.util.List;

/**
 * The type entries of a case file for a ListView: each row shows a name and its text. A null
 * list shows no rows.
 */
public class CaseContentAdapter extends BaseAdapter {

    private Context context;
    private List<CaseDetailTypeChildEntity> list;

    public CaseContentAdapter(Context context, List<CaseDetailTypeChildEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The null check here lets the adapter be built before data arrives; the ListView then
        // shows an empty list.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is a row this adapter returned earlier, so it already has this layout and
        // only its texts need rewriting.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_lv_case_type, null);
        }
        // Both texts are set on every call, which overwrites whatever the reused row showed
        // before.
        CaseDetailTypeChildEntity item = list.get(position);
        ((TextView) convertView.findViewById(R.id.case_type_tv_name)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.case_type_tv_content)).setText(item.getContent());
        return convertView;
    }
}
