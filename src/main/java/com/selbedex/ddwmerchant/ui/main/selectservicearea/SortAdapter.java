package com.selbedex.ddwmerchant.ui.main.selectservicearea;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selbedex.ddwmerchant.R;

import java.util.List;

/**
 * Service areas sorted by pinyin. The first row of each letter shows that letter above the name;
 * selected areas (isClick 1) are drawn in the theme colour.
 */
public class SortAdapter extends BaseAdapter {

    private Context context;
    private List<PersonEntity> list;

    public SortAdapter(Context context, List<PersonEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_lv_sort_area, null);
        }
        PersonEntity person = list.get(position);
        TextView tvLetter = (TextView) convertView.findViewById(R.id.tv_lv_item_letter);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_lv_item_name);
        String letter = person.getFirstPinYin().toUpperCase();
        tvLetter.setVisibility(position == getPositionForSelection(letter.charAt(0)) ? View.VISIBLE : View.GONE);
        tvLetter.setText(letter);
        tvName.setText(person.getName());
        tvName.setTextColor(context.getResources().getColor(person.getIsClick() == 1 ? R.color.theme_color : R.color.font_dark));
        return convertView;
    }

    /**
     * Position of the first area filed under the given letter, or -1 when there is none.
     */
    public int getPositionForSelection(char section) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getFirstPinYin().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }
}
