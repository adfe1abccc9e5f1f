/*
 * Lets the user pick one or more service areas from a pinyin-sorted list and returns them as a
 * comma-joined string. init wires up the toolbar, the letter sidebar and the list, then builds the
 * entries with getData, sorts them and hands them to the adapter. getData also marks as chosen
 * every entry already named in the launching intent's area extra. Row clicks toggle that chosen
 * flag on the shared list, and the right toolbar text collects the flagged names into the result.
 */
package com.selbedex.ddwmerchant.ui.main.selectservicearea;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.base.BaseActivity;
import com.selbedex.ddwmerchant.utils.ToastUtils;
import com.selbedex.ddwmerchant.view.ToolBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectServiceAreaActivity extends BaseActivity {
    private SortAdapter sortadapter;
    /**
     * Once init runs, this is the same list object as listarray, because getData returns listarray
     * itself; sorting data therefore reorders listarray too.
     */
    private List<PersonEntity> data;
    @Bind(R.id.lv_city)
    ListView lvCity;
    @Bind(R.id.sidebar)
    SideBar sidebar;
    @Bind(R.id.dialog)
    TextView dialog;
    @Bind(R.id.tb_service_area)
    ToolBar tbService;
    private List<PersonEntity> listarray = null;
    // 获取传递过来的数组
    private String[] area;
    private static String SERVICE_AREA = "serviceArea";

    @Override
    protected int appointLayout() {
        return R.layout.activity_select_service_area;
    }

    @Override
    protected void initView() {
        super.initView();
        SelectServiceAreaActivity.this.init();
    }

    /**
     * The launching intent must carry an area extra, as built by getIntent below. For example, an
     * extra of "X,Y" and an array item "X" give an entry with isClick 1 and the pinyin of "X". An
     * item whose pinyin does not start with A–Z gets the first letter "#".
     */
    private List<PersonEntity> getData(String[] data) {
        area = getIntent().getStringExtra("area").split(",");
        listarray = new ArrayList<>();
        for (int i=0; i < data.length; i++) {
            String pinyin = PinyinUtils.getPingYin(data[i]);
            String Fpinyin = pinyin.substring(0, 1).toUpperCase();// 正则表达式，判断首字母是否是英文字母
            PersonEntity person = new PersonEntity();
            person.setName(data[i]);
            person.setIsClick(0);
            for (int j=0; j<area.length; j++){
                if (data[i].equals(area[j])){
                    person.setIsClick(1);
                }
            }
            person.setPinYin(pinyin);
            if (Fpinyin.matches("[A-Z]")) {
                person.setFirstPinYin(Fpinyin);
            } else {
                person.setFirstPinYin("#");
            }
            listarray.add(person);
        }
        return listarray;

    }


    private void init() {
        tbService.setLeftButtonClickListener(new ToolBar.OnClickListener() {
            @Override
            public void onClick() {
                SelectServiceAreaActivity.this.finish();
            }
        });

        tbService.setRightTextClickListener(new ToolBar.OnClickListener() {
            @Override
            public void onClick() {
                // Every flagged name is joined with a trailing comma, so chosen entries A and B
                // give "A,B,". An empty result means nothing is chosen, and only a toast is shown.
                StringBuffer sb = new StringBuffer();
                if(listarray != null) {
                    for (int i = 0; i < listarray.size(); i++) {
                        if (listarray.get(i).getIsClick() == 1) {
                            sb.append(listarray.get(i).getName() + ",");
                        }
                    }
                }
                if(sb.toString().isEmpty()) {
                    ToastUtils.showToast(mContext, getString(R.string.service_area_choose));
                } else {
                    Intent intent = new Intent(mContext, SelectServiceAreaActivity.class);
                    intent.putExtra(SERVICE_AREA, sb.toString());
                    // Result code 102 goes back to the caller, with the joined names under the
                    // serviceArea key.
                    setResult(102, intent);
                    finish();
                }
            }
        });

        sidebar.setTextView(dialog);
        // 设置右侧触摸监听
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = sortadapter.getPositionForSelection(s.charAt(0));
                // A value of -1 means no entry starts with the touched letter, so the list is left
                // where it is.
                if (position != -1) {
                    lvCity.setSelection(position);
                }
            }
        });
        data = getData(getResources().getStringArray(R.array.listpersons));
        // Entries whose first letter is A–Z are sorted by full pinyin ahead of the "#" ones, so
        // list positions below refer to this sorted order.
        Collections.sort(data, new PinyinComparator());
        sortadapter = new SortAdapter(this, data);
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes listarray, which is the same sorted list object passed to the
                // adapter; the row text is recoloured directly on the clicked view.
                if (listarray.get(position).getIsClick() == 0) {
                    listarray.get(position).setIsClick(1);
                    ((TextView)view.findViewById(R.id.tv_lv_item_name)).setTextColor(getResources().getColor(R.color.theme_color));
                } else {
                    listarray.get(position).setIsClick(0);
                    ((TextView)view.findViewById(R.id.tv_lv_item_name)).setTextColor(getResources().getColor(R.color.font_dark));
                }
            }
        });
        lvCity.setAdapter(sortadapter);
    }

    public static Intent getIntent(Activity context, String area) {
        Intent intent = new Intent(context, SelectServiceAreaActivity.class);
        intent.putExtra("area", area);
        return intent;
    }
}
