/*
 * Lets a merchant edit an existing settlement bank account or add a new one, then submit it.
 * getIntent packs an optional AccBankEntity into the extras, and initView pre-fills the form from
 * it and builds a three-level province/city/district picker from province_data.json in assets.
 * Tapping the bank-name row opens the bank list, whose answer returns through onActivityResult,
 * and the address row shows the picker, whose selection sets the displayed address and
 * mProvince/mCity/mDistrict. Submitting validates the form, sends it through
 * IncomeController.addBank with the stored access token, and on success shows a dialog whose
 * dismissal closes the screen.
 */
package com.selbedex.ddwmerchant.ui.main.home.income;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.api.rxjava.ProgressSubscriber;
import com.selbedex.ddwmerchant.api.rxjava.SubscriberOnNextListener;
import com.selbedex.ddwmerchant.base.BaseActivity;
import com.selbedex.ddwmerchant.control.IncomeController;
import com.selbedex.ddwmerchant.control.manager.NavigatManager;
import com.selbedex.ddwmerchant.model.AccBankEntity;
import com.selbedex.ddwmerchant.model.ProvinceEntity;
import com.selbedex.ddwmerchant.model.sharedpreferences.AccountSharedPreferences;
import com.selbedex.ddwmerchant.utils.JsonFileReaderUtils;
import com.selbedex.ddwmerchant.utils.StringUtils;
import com.selbedex.ddwmerchant.utils.ToastUtils;
import com.selbedex.ddwmerchant.view.ToolBar;
import com.selbedex.ddwmerchant.widget.dialogs.SubmitDialogFragment;

import de.devland.esperandro.Esperandro;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑或新增收款帐户
 */

public class EditSettleAccActivity extends BaseActivity {


    @Bind(R.id.tb_bank)
    ToolBar tbBank;
    @Bind(R.id.et_acc_name)
    EditText etAccName;
    @Bind(R.id.et_acc_no)
    EditText etAccNo;
    @Bind(R.id.tv_bank_name)
    TextView tvBankName;
    @Bind(R.id.rlyt_bank_name)
    RelativeLayout rlytBankName;
    @Bind(R.id.tv_bank_address)
    TextView tvBankAddress;
    @Bind(R.id.rlyt_bank_address)
    RelativeLayout rlytBankAddress;
    @Bind(R.id.et_sub_bank)
    TextView etSubBank;
    @Bind(R.id.rlyt_acc_subbank)
    RelativeLayout rlytAccSubbank;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Created only once addBank reports success through onNext.
     */
    private SubmitDialogFragment dialogFragment;
    /**
     * The account passed in by getIntent; null means a new account is being added, which skips
     * pre-fill and makes addBankInfo send the typed card number.
     */
    private AccBankEntity bankEntity;

    /**
     * Assigned only in initPickView, at the end of initView, so the address row's click relies on
     * initView having run first.
     */
    private OptionsPickerView pvOptions;
    /**
     * Parallel lists filled by parseJson: index i in provinceBeanList and provinceList is province
     * i, cityList.get(i) holds its cities, and districtList.get(i).get(j) holds the areas of city
     * j, so the picker's three indexes address these lists directly.
     */
    private ArrayList<ProvinceEntity> provinceBeanList = new ArrayList<>();
    //地址选择
    private ArrayList<String> provinceList = new ArrayList<>();

    private ArrayList<List<String>> cityList = new ArrayList<>();

    private ArrayList<List<List<String>>> districtList = new ArrayList<>();
    //解析数组
    private ArrayList<String> cities;
    /**
     * Scratch references that parseJson points at a new list for each province or city, so every
     * entry added to cityList and districtList is a separate list.
     */
    private ArrayList<String> district;

    private ArrayList<List<String>> districts;

    /**
     * Extra key shared by getIntent when storing the account and initView when reading it back.
     */
    private static final String EXTRA_BANK_INFO = "bank_info";

    //保存已选择的收款帐户所在的地址
    private String mProvince = "";
    /**
     * These start empty and are what addBankInfo sends, not the text in tvBankAddress; they change
     * only from the pre-filled entity or a picker selection.
     */
    private String mCity = "";
    private String mDistrict = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int appointLayout() {
        return R.layout.activity_edit_settle_acc;
    }

    @Override
    protected void initView() {
        // getSerializableExtra returns null when no account was passed, which is the add case.
        bankEntity = (AccBankEntity) getIntent().getSerializableExtra(EXTRA_BANK_INFO);
        if (bankEntity != null) {
            etAccName.setText(bankEntity.getMerchantName());
            etAccNo.setText(bankEntity.getCardNumber());
            tvBankName.setText(bankEntity.getOpenAccount());
            etSubBank.setText(bankEntity.getBranchName());
            // With no province value, the city value fills the province slot both on screen and in
            // mProvince; for example shi "A" and qu "B" display "A A B".
            if (StringUtils.isEmpty(bankEntity.getSheng())) {
                tvBankAddress.setText(bankEntity.getShi() + " " + bankEntity.getShi() + " " + bankEntity.getQu());
                mProvince = bankEntity.getShi();
                mCity = bankEntity.getShi();
                mDistrict = bankEntity.getQu();
            } else {
                tvBankAddress.setText(bankEntity.getSheng() + " " + bankEntity.getShi() + " " + bankEntity.getQu());
                mProvince = bankEntity.getSheng();
                mCity = bankEntity.getShi();
                mDistrict = bankEntity.getQu();
            }

        }
        // Builds only the picker; it starts at the first entry whatever address was pre-filled
        // above.
        initPickView();
    }

    @Override
    protected void initListener() {
        tbBank.setLeftButtonClickListener(new ToolBar.OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Static factory taking parameters, separate from the inherited no-argument getIntent used in
     * initView; pass a null bankEntity to open the screen in add mode.
     */
    public static Intent getIntent(Context context, AccBankEntity bankEntity) {
        Intent intent = new Intent(context, EditSettleAccActivity.class);
        intent.putExtra(EXTRA_BANK_INFO, bankEntity);
        return intent;
    }

    @OnClick({R.id.rlyt_bank_name, R.id.rlyt_bank_address, R.id.btn_submit})
    public void onClick(View view) {
        // Handles the three ids wired in the view binder; any other id does nothing.
        switch (view.getId()) {
            case R.id.rlyt_bank_name:
                // The chosen bank name comes back through onActivityResult.
                NavigatManager.gotoBankList(this);
                break;
            case R.id.rlyt_bank_address:
                pvOptions.show();
                break;
            case R.id.btn_submit:
                addBankInfo();
                break;
        }
    }

    /**
     * 保存添加的银行卡信息
     */
    private void addBankInfo() {
        String accName = etAccName.getText().toString();
        String bankNo = "";
        // If the card number field still equals the entity's card number, the entity's complete
        // number is sent instead of the field text; for example untouched text sends
        // getCompleteNumber(), while one altered digit sends the new text.
        if (bankEntity != null) {
            if(bankEntity.getCardNumber().equals(etAccNo.getText().toString())) {
                bankNo = bankEntity.getCompleteNumber();
            }
            else
                bankNo = etAccNo.getText().toString();
        } else
        bankNo = etAccNo.getText().toString();

        String bankName = tvBankName.getText().toString();
        String bankAddress = tvBankAddress.getText().toString();
        String bankBranch = etSubBank.getText().toString();
        // Checks run in form order and stop at the first empty value with its own hint toast, so
        // only one message shows per tap.
        if (StringUtils.isEmpty(accName)) {
            ToastUtils.showToast(this, getString(R.string.hint_name));
            return;
        }
        if (StringUtils.isEmpty(bankNo)) {
            ToastUtils.showToast(this, getString(R.string.hint_no));
            return;
        }
        if (StringUtils.isEmpty(bankName)) {
            ToastUtils.showToast(this, getString(R.string.hint_bank_name));
            return;
        }
        // Only the displayed address text is checked here; the request itself carries mProvince,
        // mCity and mDistrict.
        if (StringUtils.isEmpty(bankAddress)) {
            ToastUtils.showToast(this, getString(R.string.hint_address));
            return;
        }
        if (StringUtils.isEmpty(bankBranch)) {
            ToastUtils.showToast(this, getString(R.string.hint_sub_name));
            return;
        }
        AccountSharedPreferences accountSharedPreferences = Esperandro.getPreferences(AccountSharedPreferences.class, this);
        IncomeController incomeController = new IncomeController();
        incomeController.addBank(new ProgressSubscriber(this, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                // Dismissing this dialog finishes the activity, so the screen closes only after
                // the confirmation has been seen.
                dialogFragment = SubmitDialogFragment.newInstance(getString(R.string.submit_settle_acc), "", new SubmitDialogFragment.setOnDismissLisenter() {
                    @Override
                    public void onDismissLisenter() {
                        finish();
                    }
                });
                dialogFragment.show(getSupportFragmentManager(), SubmitDialogFragment.class.getName());
            }

            @Override
            public void onError(int code) {

            }
        }), accountSharedPreferences.access_token(), bankNo, mProvince, mCity, mDistrict, accName, bankName, bankBranch);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 answered with BankListActivity's result code 666 counts as a bank choice.
        // The name comes in the "bank_name" extra, and an empty name leaves the current text.
        if (requestCode == 100 && resultCode == 666) {
            String bankName = data.getStringExtra("bank_name");
            if (!StringUtils.isEmpty(bankName))
                tvBankName.setText(bankName);
        }

    }

    /**
     * 初始化选择器
     */
    private void initPickView() {
        // Must run only once, because parseJson appends to the field lists and a second call would
        // duplicate every province.
        pvOptions = new OptionsPickerView(EditSettleAccActivity.this);
        //获取assets目录下的json文件数据
        String province_data_json = JsonFileReaderUtils.getJson(this, "province_data.json");
        //解析json数据,保存到集合内
        parseJson(province_data_json);
        //把数据添加到条目中
        pvOptions.setPicker(provinceList, cityList, districtList, true);
        //设置不循环
        pvOptions.setCyclic(false, false, false);
        //设置默认选中的三级项目
        pvOptions.setSelectOptions(0, 0, 0);
        //监听确定选择按钮
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1, option2 and options3 index provinceBeanList, cityList and districtList
                // in the same order parseJson filled them.
                String city = provinceBeanList.get(options1).getPickerViewText();
                String address = "";
                // For the six entries matching these string resources the address text skips the
                // city level, giving "province area" instead of "province city area"; mCity is
                // still set from cityList below.
                if (getString(R.string.city_beijing).equals(city) || getString(R.string.city_shanghai).equals(city) ||
                        getString(R.string.city_tianjin).equals(city) || getString(R.string.city_chongqing).equals(city) ||
                        getString(R.string.city_aomen).equals(city) || getString(R.string.city_xianggang).equals(city)) {
                    address = provinceBeanList.get(options1).getPickerViewText() + " " +
                            districtList.get(options1).get(option2).get(options3);
                } else {
                    address = provinceBeanList.get(options1).getPickerViewText() + " " +
                            cityList.get(options1).get(option2) + " " + districtList.get(options1).get(option2).get(options3);

                }
                // The three fields are stored whichever display form was used, and these are the
                // values addBankInfo submits.
                mProvince = provinceBeanList.get(options1).getPickerViewText();
                mCity = cityList.get(options1).get(option2);
                mDistrict = districtList.get(options1).get(option2).get(options3);
                tvBankAddress.setText(address);
            }
        });

    }

    /**
     * 解析json数据
     */
    public void parseJson(String json) {
        // On a JSONException parsing stops, the lists keep the provinces already read, and only a
        // stack trace is printed.
        try {
            //创建一个管理json的对象
            JSONArray jsonArray = new JSONArray(json);
            // Expects an array of objects, each with a name and a city array whose objects have a
            // name and an area array of strings.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                //一级集合的名称
                String pickerViewText = jsonObject.getString("name");
                //省集合的添加
                provinceBeanList.add(new ProvinceEntity(pickerViewText));
                provinceList.add(pickerViewText);
                JSONArray cityArray = jsonObject.optJSONArray("city");
                //创建一个存市的集合（仅仅是存市的名称）
                cities = new ArrayList<String>();
                districts = new ArrayList<List<String>>();
                for (int j = 0; j < cityArray.length(); j++) {
                    JSONObject cityObject = cityArray.optJSONObject(j);
                    String cityM = cityObject.optString("name");
                    cities.add(cityM);
                    district = new ArrayList<String>();
                    JSONArray areaArray = cityObject.optJSONArray("area");
                    for (int k = 0; k < areaArray.length(); k++) {
                        String area = areaArray.getString(k);
                        district.add(area);
                    }
                    districts.add(district);
                }
                // districtList and cityList are appended together after the inner loops, so their
                // indexes stay aligned with provinceList.
                districtList.add(districts);
                cityList.add(cities);


            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
