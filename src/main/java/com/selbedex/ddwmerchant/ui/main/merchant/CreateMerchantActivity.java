/*
 * Lets a merchant create or edit their store profile. initView fills the form from
 * AccountSharedPreferences, and a three-level region picker is built from the bundled
 * province_data.json. The logo and cover images are picked by camera or gallery and then cropped,
 * and the submit button validates the form and sends it as multipart parts through
 * MerchantController. On success, the returned store fields are written back to preferences, a
 * MerchantInfoChangeEvent is posted and the main screen opens. An image pick spans several
 * activity results that share photoTag (which image) and filePath (crop target), so both must stay
 * unchanged until the crop result arrives.
 */
package com.selbedex.ddwmerchant.ui.main.merchant;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bigkoo.pickerview.OptionsPickerView;
import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.api.rxjava.BaseSubscriber;
import com.selbedex.ddwmerchant.api.rxjava.SubscriberOnNextListener;
import com.selbedex.ddwmerchant.base.BaseActivity;
import com.selbedex.ddwmerchant.control.MerchantController;
import com.selbedex.ddwmerchant.control.manager.ImageManager;
import com.selbedex.ddwmerchant.control.manager.NavigatManager;
import com.selbedex.ddwmerchant.model.BaseDataEntity;
import com.selbedex.ddwmerchant.model.MerchantDataEntity;
import com.selbedex.ddwmerchant.model.ProvinceEntity;
import com.selbedex.ddwmerchant.model.eventbus.MerchantInfoChangeEvent;
import com.selbedex.ddwmerchant.model.sharedpreferences.AccountSharedPreferences;
import com.selbedex.ddwmerchant.ui.main.MainActivity;
import com.selbedex.ddwmerchant.utils.BitmapCompressor;
import com.selbedex.ddwmerchant.utils.JsonFileReaderUtils;
import com.selbedex.ddwmerchant.utils.MatcherUtils;
import com.selbedex.ddwmerchant.utils.PhotoUtils;
import com.selbedex.ddwmerchant.utils.RegexUtils;
import com.selbedex.ddwmerchant.utils.ToastUtils;
import com.selbedex.ddwmerchant.view.ToolBar;
import com.selbedex.ddwmerchant.widget.dialogs.ChoosePhotoDialogFragment;

import de.devland.esperandro.Esperandro;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateMerchantActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.create_tb)
    ToolBar toolBar;
    @Bind(R.id.create_et_name)
    EditText etName;
    @Bind(R.id.create_et_phone)
    EditText etPhone;
    @Bind(R.id.create_et_telephone)
    EditText etTelephone;
    @Bind(R.id.create_et_email)
    EditText etEmail;
    @Bind(R.id.create_tv_region)
    TextView tvRegion;
    @Bind(R.id.create_et_address)
    EditText etAddress;
    @Bind(R.id.create_iv_logo)
    ImageView ivLogo;
    @Bind(R.id.create_iv_cover)
    ImageView ivCover;
    @Bind(R.id.create_tv_summary)
    TextView tvSummary;
    @Bind(R.id.create_tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_add_address)
    TextView tvService;
    @Bind(R.id.ll_add_address)
    LinearLayout llAdd;
    @Bind(R.id.rl_create_merchant_tips)
    RelativeLayout rlTips;
    @Bind(R.id.rl_create_out_tips)
    RelativeLayout rlOutTips;

    /**
     * Kept in a field so the dialog's button listener can dismiss the same instance it was shown
     * with.
     */
    ChoosePhotoDialogFragment choosePhotoDialogFragment;

    /**
     * Crop output for a newly picked logo (toUri1) and cover (toUri2), set once the crop completes.
     * Null means no new image was chosen on this screen, so the stored image is kept and that part
     * is not sent.
     */
    private Uri toUri1 = null;
    private Uri toUri2 = null;
    /**
     * File URI the camera writes to. It is set just before the camera starts and read again when
     * the capture result arrives, as the source for the crop.
     */
    private Uri toTackPhotoUri;
    /**
     * Crop destination file. It is created when a gallery or camera result arrives and read again
     * in the crop result (112 or 113) to set toUri1 or toUri2 and show the image.
     */
    private File filePath;
    /**
     * Both default names are replaced by timestamped names before any file is written.
     */
    private String imageName_str = "upload.jpg";
    private File fileTackPhoto;
    private String tack_photo_str = "tack_photo.jpg";

    private String token;
    /**
     * Which image the current pick flow is for: 1 is the logo, 2 is the cover. It stays 0 until an
     * image is tapped, and with 0 every image result is ignored.
     */
    private int photoTag = 0;
    /**
     * Region parts from the last picker confirmation. While mProvince is empty, submit sends the
     * stored province, city and district instead.
     */
    private String mProvince = "";
    private String mCity = "";
    private String mArea = "";
    private String summary = "";
    /**
     * Comma-separated service areas, sent as the service range and passed to the area chooser. The
     * initial value is replaced from preferences when an existing profile is loaded.
     */
    private String serviceArea = "1";

    /**
     * Both codes equal 1. The camera request asks only for CAMERA, while the gallery request asks
     * for both storage permissions listed below.
     */
    private static final int TAKE_PHOTO_REQUEST_CODE = 1;  //请求相机
    private static final int REQUEST_EXTERNAL_STORAGE = 1;  //打开相册
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Loaded in initView. Every stored store field this screen reads or writes goes through it.
     */
    private AccountSharedPreferences accountSharedPreferences;

    @Override
    protected int appointLayout() {
        return R.layout.activity_create_mer;
    }

    @Override
    protected void initView() {
        // The token is read once here and sent unchanged with every submit from this screen.
        accountSharedPreferences = Esperandro.getPreferences(AccountSharedPreferences.class, mContext);
        token = accountSharedPreferences.access_token();
        summary = accountSharedPreferences.store_describe();
        String name = accountSharedPreferences.store_name();
        // A profile counts as existing only when both the store name and the store phone are
        // stored. Then the form is pre-filled, the outer tips are hidden, and the title and button
        // switch to modify/save wording.
        if (!name.isEmpty() && !accountSharedPreferences.store_phone().isEmpty()){
            rlOutTips.setVisibility(View.GONE);
            etName.setText(name);
            etPhone.setText(accountSharedPreferences.store_phone());
            etTelephone.setText(accountSharedPreferences.store_telephone());
            etEmail.setText(accountSharedPreferences.store_email());
            serviceArea = accountSharedPreferences.serviceRange();
            // Lays out service areas three per line, each cut or padded to 8 characters. Every
            // entry gets 14 tabs appended and is truncated to 8 characters, so "A,B,C,D" gives "A"
            // plus 7 tabs for each of A, B and C, a newline after C, then D the same way. Entries
            // longer than 8 characters lose their tail.
            String[] area = accountSharedPreferences.serviceRange().split(",");
            StringBuffer sb = new StringBuffer();
            for (int i = 1; i <= area.length; i++) {
                sb.append((area[i-1] + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t").substring(0, 8));
                if (i % 3 == 0) {
                    sb.append("\n");
                }
            }
            tvService.setText(sb.toString());
            toolBar.setTitleText(getString(R.string.merchant_modify));
            tvSubmit.setText(getString(R.string.merchant_save));
        }
        String province = accountSharedPreferences.store_province();
        // A stored province of "0" counts as no region. For the six places named by these strings,
        // the text shows province and district only. Otherwise it shows province, city and
        // district, joined without separators.
        if (!province.isEmpty() && !"0".equals(province)){
            if (getString(R.string.city_beijing).equals(province) ||
                    getString(R.string.city_shanghai).equals(province) ||
                    getString(R.string.city_tianjin).equals(province) ||
                    getString(R.string.city_chongqing).equals(province) ||
                    getString(R.string.city_aomen).equals(province) ||
                    getString(R.string.city_xianggang).equals(province)){
                tvRegion.setText(accountSharedPreferences.store_province()+accountSharedPreferences.store_district());
            }else {
                tvRegion.setText(accountSharedPreferences.store_province()+accountSharedPreferences.store_city()+accountSharedPreferences.store_district());
            }
        }
        etAddress.setText(accountSharedPreferences.store_address());
        if (!"".equals(summary)){
            tvSummary.setText(summary);
        }

        ImageManager imageManager = new ImageManager(mContext);
        // Images are loaded only when both the logo and the cover URLs are stored; if either is
        // empty, neither is shown.
        if (!accountSharedPreferences.store_logo().isEmpty() && !accountSharedPreferences.store_cover_img().isEmpty()){
            imageManager.loadUrlImage(accountSharedPreferences.store_logo(), ivLogo, 50, 45);
            imageManager.loadUrlImage(accountSharedPreferences.store_cover_img(), ivCover, 100, 50);
        }
    }

    /**
     * The picker and the scratch lists parseJson reuses. cities and districts are replaced for
     * each province, and district is replaced for each city.
     */
    OptionsPickerView pvOptions;
    ArrayList<String> cities;
    ArrayList<String> district;
    ArrayList<List<String>> districts;
    /**
     * Builds the region picker. parseJson fills four lists whose indexes line up by province, and
     * setPicker links them so the second and third wheels follow the first. pvOptions stays null
     * until this runs from initData.
     */
    private void initPickView() {
        pvOptions = new OptionsPickerView<>(this);
        String province_data_json = JsonFileReaderUtils.getJson(this, "province_data.json");
        parseJson(province_data_json);
        //三级联动效果
        pvOptions.setPicker(provinceList, cityList, districtList, true);
        pvOptions.setCyclic(false, false, false);
        //设置默认选中的三级项目
        pvOptions.setSelectOptions(0, 0, 0);
        //监听确定选择按钮
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                String address;
                // The three positions index straight into the parallel lists:
                // provinceBeanList[o1], cityList[o1][o2] and districtList[o1][o2][o3]. For the six
                // places named above, the shown text skips the city, but mCity is still set from
                // cityList. Parts are joined with spaces here, unlike the stored text built in
                // initView.
                String city = provinceBeanList.get(options1).getPickerViewText();
                if (getString(R.string.city_beijing).equals(city) ||
                        getString(R.string.city_shanghai).equals(city) ||
                        getString(R.string.city_tianjin).equals(city) ||
                        getString(R.string.city_chongqing).equals(city) ||
                        getString(R.string.city_aomen).equals(city) ||
                        getString(R.string.city_xianggang).equals(city)){
                    address = provinceBeanList.get(options1).getPickerViewText() + " "
                            + districtList.get(options1).get(option2).get(options3);
                }else {
                    address = provinceBeanList.get(options1).getPickerViewText() + " "
                            + cityList.get(options1).get(option2) + " "
                            + districtList.get(options1).get(option2).get(options3);
                }
                mProvince = provinceBeanList.get(options1).getPickerViewText();
                mCity = cityList.get(options1).get(option2);
                mArea = districtList.get(options1).get(option2).get(options3);
                tvRegion.setText(address);
            }
        });
    }

    @Override
    protected void initListener() {
        // The back button closes the screen without saving anything entered.
        toolBar.setLeftButtonClickListener(new ToolBar.OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // Every clickable view shares onClick(View), which switches on the view id.
        tvRegion.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tvSummary.setOnClickListener(this);
        ivLogo.setOnClickListener(this);
        ivCover.setOnClickListener(this);
        llAdd.setOnClickListener(this);
        rlTips.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        initPickView();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Tapping rlTips hides rlOutTips, which is a different view from the one tapped.
            case R.id.rl_create_merchant_tips:
                rlOutTips.setVisibility(View.GONE);
                break;
            case R.id.create_tv_summary:
                // The summary editor's result comes back in onActivityResult with
                // REQUEST_CODE_MODIFY_SUMMARY and result code 101.
                NavigatManager.gotoMerchantSummary((Activity) mContext, summary);
                break;
            case R.id.create_iv_logo:
                // photoTag is set before the dialog opens, so every later result in this flow
                // knows which image it belongs to.
                photoTag = 1;
                takePhoto();
                break;
            case R.id.create_iv_cover:
                photoTag = 2;
                takePhoto();
                break;
            case R.id.create_tv_region:
                pvOptions.show();
                break;
            case R.id.ll_add_address:
                // The chooser's result comes back with REQUEST_CHOOSE_SERVICE_AREA and result code
                // 102, carrying the new list under "serviceArea".
                NavigatManager.gotoChooseServiceArea((Activity) mContext, serviceArea);
                break;
            case R.id.create_tv_submit:
                subMitMerchantData();
                break;
        }
    }

    /**
     * 提交商铺信息
     */
    private void subMitMerchantData() {
        // Reads the form. Every field except address and region is trimmed. region is the
        // displayed picker text, used only by the empty check in checkForm.
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String telephone = etTelephone.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String address = etAddress.getText().toString();
        String region = tvRegion.getText().toString();
        summary = tvSummary.getText().toString().trim();
        String serviceRange = serviceArea;
        if (checkForm(name, phone, telephone, email, region, address, summary, serviceRange)){
            // Each image needs either a new crop or a stored URL. The logo is checked first, so at
            // most one image toast appears per tap.
            if (toUri1 == null && accountSharedPreferences.store_logo().isEmpty()){
                ToastUtils.showToast(mContext, getString(R.string.merchant_create_logo));
            }else if (toUri2 == null && accountSharedPreferences.store_cover_img().isEmpty()){
                ToastUtils.showToast(mContext, getString(R.string.merchant_create_cover));
            }else {
                // Each text field becomes a text/plain part. token is the value read in initView,
                // not the one saved after a successful submit.
                RequestBody bodyToken = RequestBody.create(MediaType.parse("text/plain"), token);
                RequestBody bodyName = RequestBody.create(MediaType.parse("text/plain"), name);
                RequestBody bodyPhone = RequestBody.create(MediaType.parse("text/plain"), phone);
                RequestBody bodyTel = RequestBody.create(MediaType.parse("text/plain"), telephone);
                RequestBody bodyAddress = RequestBody.create(MediaType.parse("text/plain"), address);
                RequestBody bodyServiceArea = RequestBody.create(MediaType.parse("text/plain"), serviceRange);
                // If the picker was never confirmed, the stored region is copied into mProvince,
                // mCity and mArea. They stay set, so later submits send the same values.
                if (mProvince.isEmpty()) {
                    mProvince = accountSharedPreferences.store_province();
                    mCity = accountSharedPreferences.store_city();
                    mArea = accountSharedPreferences.store_district();
                }
                RequestBody bodyArea = RequestBody.create(MediaType.parse("text/plain"), mArea);
                RequestBody bodyRegion = RequestBody.create(MediaType.parse("text/plain"), mProvince);
                RequestBody bodyCity = RequestBody.create(MediaType.parse("text/plain"), mCity);
                RequestBody bodySummary = RequestBody.create(MediaType.parse("text/plain"), summary);
                RequestBody bodyEmail = RequestBody.create(MediaType.parse("text/plain"), email);

                RequestBody bodyLogo = null;
                RequestBody bodyCover = null;
                File file;
                if (toUri1 != null && null != toUri2) {
                    //logo
                    file = new File(toUri1.getPath());
                    bodyLogo = RequestBody.create(MediaType.parse("image/*"), file);
                    //cover
                    file = new File(toUri2.getPath());
                    bodyCover = RequestBody.create(MediaType.parse("image/*"), file);
                } else if (toUri2 == null && toUri1 != null) {
                    //logo
                    file = new File(toUri1.getPath());
                    bodyLogo = RequestBody.create(MediaType.parse("image/*"), file);
                } else if (toUri1 == null && null != toUri2) {
                    //cover
                    file = new File(toUri2.getPath());
                    bodyCover = RequestBody.create(MediaType.parse("image/*"), file);
                }

                MerchantController merchantController = new MerchantController();
                // The toast is chosen before any write. An empty stored phone means this was a
                // creation, otherwise a modification. The returned data then overwrites every
                // stored store field, including the access token.
                merchantController.submitMerchantData(new BaseSubscriber<>(this, new SubscriberOnNextListener<BaseDataEntity<MerchantDataEntity>>() {
                    @Override
                    public void onNext(BaseDataEntity<MerchantDataEntity> baseDataEntity) {
                        if (accountSharedPreferences.store_phone().isEmpty()){
                            ToastUtils.showToast(mContext, getString(R.string.merchant_create_success));
                        }else {
                            ToastUtils.showToast(mContext, getString(R.string.merchant_modify_success));
                        }
                        accountSharedPreferences.access_token(baseDataEntity.getData().getUser_token());
                        accountSharedPreferences.store_name(baseDataEntity.getData().getStore_name());
                        accountSharedPreferences.summary(baseDataEntity.getData().getStore_describe());
                        accountSharedPreferences.store_phone(baseDataEntity.getData().getStore_phone());
                        accountSharedPreferences.store_telephone(baseDataEntity.getData().getStore_telephone());
                        accountSharedPreferences.store_email(baseDataEntity.getData().getStore_email());
                        accountSharedPreferences.store_province(baseDataEntity.getData().getStore_province());
                        accountSharedPreferences.store_city(baseDataEntity.getData().getStore_city());
                        accountSharedPreferences.store_district(baseDataEntity.getData().getStore_district());
                        accountSharedPreferences.store_address(baseDataEntity.getData().getStore_address());
                        // The stored detail address is province, city, district and address joined
                        // without separators.
                        accountSharedPreferences.detailAddress(baseDataEntity.getData().getStore_province() +
                                baseDataEntity.getData().getStore_city() +
                                baseDataEntity.getData().getStore_district() +
                                baseDataEntity.getData().getStore_address());
                        accountSharedPreferences.store_describe(baseDataEntity.getData().getStore_describe());
                        accountSharedPreferences.store_logo(baseDataEntity.getData().getStore_logo());
                        accountSharedPreferences.store_cover_img(baseDataEntity.getData().getStore_cover_img());
                        accountSharedPreferences.serviceRange(baseDataEntity.getData().getStore_service_range());
                        // Other screens are told through EventBus that the store info changed,
                        // then the home tab of the main screen opens.
                        MerchantInfoChangeEvent merchantInfoChangeEvent = new MerchantInfoChangeEvent();
                        EventBus.getDefault().post(merchantInfoChangeEvent);
                        NavigatManager.gotoMain(mContext, MainActivity.TAG_HOME);
                    }

                    @Override
                    public void onError(int code) {
                    }
                }), bodyToken, bodyName, bodyPhone, bodyTel, bodyEmail, bodyRegion, bodyCity, bodyArea, bodyAddress, bodySummary, bodyLogo, bodyCover, bodyServiceArea);
            }
        }
    }

    //弹出选择拍照或相册的对话框
    private void takePhoto() {
        // A new listener is created each time, and it reads choosePhotoDialogFragment, so this
        // field must hold the dialog currently shown.
        choosePhotoDialogFragment = ChoosePhotoDialogFragment.newInstance(
                new PhotographDialogButtonSelectListener());

        choosePhotoDialogFragment.show(getSupportFragmentManager(), "personal");
    }

    class PhotographDialogButtonSelectListener implements ChoosePhotoDialogFragment.OnDialogButtonOnClick {
        @Override
        public void onClick(int selectButton) {
            // The dialog is closed before either action, including when only a permission request
            // follows.
            choosePhotoDialogFragment.dismiss();

            switch (selectButton) {
                case ChoosePhotoDialogFragment.BUTTON_CAMERA: //相机
                    // Without camera permission this tap only requests it, and the camera is not
                    // opened. The user has to tap again after granting.
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CAMERA}, TAKE_PHOTO_REQUEST_CODE);
                    } else {
                        // A timestamped file name gives each capture its own file in the external
                        // storage root. Its URI is kept for the crop step.
                        tack_photo_str = System.currentTimeMillis() + ".jpg";
                        fileTackPhoto = new File(Environment
                                .getExternalStorageDirectory(), tack_photo_str);
                        toTackPhotoUri = Uri.fromFile(fileTackPhoto);
                        PhotoUtils.takePhoto(CreateMerchantActivity.this, toTackPhotoUri);
                    }
                    break;
                case ChoosePhotoDialogFragment.BUTTON_GALLERY:  //从相册选择
                    // Only the write permission is checked, but both storage permissions are
                    // requested when it is missing.
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions((Activity) mContext, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                    } else {
                        PhotoUtils.onChoosePhoto(CreateMerchantActivity.this);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result skips the image cases. The summary and service-area checks below
        // still run, since each tests its own request and result codes.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                // 相册图片裁剪完成
                case 112:
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        Bitmap photo = extras.getParcelable("data");
                        if (photoTag == 1) {
                            toUri1 = Uri.fromFile(filePath);
                            ivLogo.setImageBitmap(photo);
                        } else if (photoTag == 2) {
                            toUri2 = Uri.fromFile(filePath);
                            Bitmap bitmap = BitmapCompressor.decodeSampledBitmapFromFd(toUri2.getPath(), 1000, 600);
                            ivCover.setImageBitmap(bitmap);
                        }
                    }
                    break;

                // 从相册选择完成
                case PhotoUtils.REQUEST_CODE_CHOOSE_PHOTO:
                    // Gallery pick finished. A new timestamped crop target is made in the external
                    // storage root, and the logo is cropped to 300 by 300 and the cover to 1000 by
                    // 600. Both crops report back under 112.
                    imageName_str = System.currentTimeMillis() + ".jpg";
                    filePath = new File(Environment
                            .getExternalStorageDirectory(), imageName_str);
                    if (photoTag == 1) {
                        PhotoUtils.cropImage(data.getData(), Uri.fromFile(filePath), 300, 300, 112, this);
                    } else if (photoTag == 2) {
                        PhotoUtils.cropImage(data.getData(), Uri.fromFile(filePath), 1000, 600, 112, this);
                    }
                    break;
                // 拍照完成
                case PhotoUtils.REQUEST_CODE_TAKE_PHOTO:
                    // Camera capture finished. The crop target goes into an upload folder, which
                    // mkdir creates if needed (one level only). The crop reports back under 113
                    // instead of 112.
                    File Path = new File(Environment.getExternalStorageDirectory() + "/upload");
                    if (!Path.exists()) {
                        Path.mkdir();
                    }
                    imageName_str = System.currentTimeMillis() + ".jpg";
                    filePath = new File(Environment.getExternalStorageDirectory() + "/upload/", imageName_str);
                    if (photoTag == 1) {
                        PhotoUtils.cropImage(toTackPhotoUri, Uri.fromFile(filePath), 300, 300, 113, this);
                    } else if (photoTag == 2) {
                        PhotoUtils.cropImage(toTackPhotoUri, Uri.fromFile(filePath), 1000, 600, 113, this);
                    }
                    break;
                // 拍照图片裁剪完成
                case 113:
                    // After a camera crop, both images are decoded from the crop file at full
                    // size, with no sampling.
                    if (photoTag == 1) {
                        toUri1 = Uri.fromFile(filePath);
                        Bitmap bm = BitmapFactory.decodeFile(filePath.getPath());
                        ivLogo.setImageBitmap(bm);
                    } else if (photoTag == 2) {
                        toUri2 = Uri.fromFile(filePath);
                        Bitmap bm = BitmapFactory.decodeFile(filePath.getPath());
                        ivCover.setImageBitmap(bm);
                    }
                    break;
                default:
                    break;
            }
        }
        // The edited summary comes back under the key "name".
        if (requestCode == NavigatManager.REQUEST_CODE_MODIFY_SUMMARY && resultCode == 101) {
            summary = data.getExtras().getString("name");
            tvSummary.setText(summary);
        }
        // The new service-area list is stored and laid out the same way as in initView: three per
        // line, each cut or padded to 8 characters.
        if (requestCode == NavigatManager.REQUEST_CHOOSE_SERVICE_AREA && resultCode == 102) {
            serviceArea = data.getExtras().getString("serviceArea");
            String[] area = serviceArea.split(",");
            StringBuffer sb = new StringBuffer();
            for (int i = 1; i <= area.length; i++) {
                sb.append((area[i-1] + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t").substring(0, 8));
                if (i % 3 == 0) {
                    sb.append("\n");
                }
            }
            tvService.setText(sb.toString());
        }
    }

    ArrayList<ProvinceEntity> provinceBeanList = new ArrayList<>();
    ArrayList<String> provinceList = new ArrayList<>();
    ArrayList<List<String>> cityList = new ArrayList<>();
    ArrayList<List<List<String>>> districtList = new ArrayList<>();

    /**
     * Expects an array of provinces, each with a "name" and a "city" array. Each city has a "name"
     * and an "area" array of strings. Province i is appended to provinceBeanList and provinceList,
     * and its cities and districts to cityList and districtList at the same index. Lists are only
     * appended to, so a second call adds a second copy. A JSONException ends parsing and keeps
     * whatever was added before it.
     */
    public void parseJson(String json) {
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject provinceObject = jsonArray.optJSONObject(i);
                String provinceName = provinceObject.getString("name");
                provinceBeanList.add(new ProvinceEntity(provinceName));
                provinceList.add(provinceName);
                JSONArray cityArray = provinceObject.optJSONArray("city");

                cities = new ArrayList<>();
                districts = new ArrayList<>();
                for (int j = 0; j < cityArray.length(); j++) {
                    JSONObject cityObject = cityArray.optJSONObject(j);
                    String cityName = cityObject.optString("name");
                    cities.add(cityName);
                    district = new ArrayList<>();
                    JSONArray areaArray = cityObject.optJSONArray("area");
                    for (int k = 0; k < areaArray.length(); k++) {
                        String areaName = areaArray.getString(k);

                        district.add(areaName);
                    }
                    districts.add(district);
                }
                districtList.add(districts);
                cityList.add(cities);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when every check passes, and shows exactly one toast otherwise. Emptiness
     * is checked first in form order; a region of "000" counts as empty. Then formats are checked:
     * the phone must be a mobile number, the telephone may be a landline per MatcherUtils.checkTel
     * or a mobile number, and the email must match RegexUtils. A service range is rejected when
     * empty or when it equals the prompt text itself.
     */
    private boolean checkForm(String name, String phone, String telephone, String email, String region, String address, String summary, String serviceRange) {
        boolean flag = false;
        if (name.isEmpty()){
            ToastUtils.showToast(mContext, getString(R.string.merchant_create_name));
        }else if(phone.isEmpty()){
            ToastUtils.showToast(mContext, getString(R.string.merchant_create_phone));
        }else if (telephone.isEmpty()){
            ToastUtils.showToast(mContext, getString(R.string.merchant_telephone_input));
        }else if (email.isEmpty()){
            ToastUtils.showToast(mContext, getString(R.string.merchant_email_input));
        }else if (region.isEmpty() || "000".equals(region)){
            ToastUtils.showToast(mContext, getString(R.string.merchant_region_input));
        }else if (address.isEmpty()){
            ToastUtils.showToast(mContext, getString(R.string.merchant_address_input));
        }else if(summary.isEmpty()){
            ToastUtils.showToast(mContext, getString(R.string.merchant_create_summary));
        }else {
            if (!RegexUtils.isMobileExact(phone)){
                ToastUtils.showToast(mContext, getString(R.string.merchant_create_phone_error));
            }else if (!MatcherUtils.checkTel(telephone) && !RegexUtils.isMobileExact(telephone)){
                ToastUtils.showToast(mContext, getString(R.string.merchant_create_telephone_error));
            }else if (!RegexUtils.isEmail(email)){
                ToastUtils.showToast(mContext, getString(R.string.merchant_create_email_error));
            }else if (getString(R.string.merchant_create_service_range).equals(serviceRange) || serviceRange.isEmpty()){
                ToastUtils.showToast(mContext, getString(R.string.merchant_create_service_range));
            }else {
                flag = true;
            }
        }
        return flag;
    }

}
