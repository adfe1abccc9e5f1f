/*
 * Collects a person's real-name verification: name, ID number, front and back ID photos, bank
 * account and bank details, then uploads them as multipart parts. Every edit, pick or photo click
 * runs checkAllMessage, which enables the submit button only when all text fields are filled and
 * the four have* flags are true. On submit, checkForm validates the fields in a fixed order, and
 * MerchantController sends text parts plus the two compressed image files. A successful reply
 * stores a pending status, shows a dialog, and two seconds later the handler posts AuthenticEvent
 * and finishes the activity. photoTag tells onActivityResult whether a returned image is for the
 * front or the back.
 */
package com.selbedex.ddwmerchant.ui.main.merchant;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bigkoo.pickerview.OptionsPickerView;
import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.api.rxjava.ProgressSubscriber;
import com.selbedex.ddwmerchant.api.rxjava.SubscriberOnNextListener;
import com.selbedex.ddwmerchant.base.BaseFragment;
import com.selbedex.ddwmerchant.common.Constants;
import com.selbedex.ddwmerchant.control.MerchantController;
import com.selbedex.ddwmerchant.model.ProvinceEntity;
import com.selbedex.ddwmerchant.model.eventbus.AuthenticEvent;
import com.selbedex.ddwmerchant.model.sharedpreferences.AccountSharedPreferences;
import com.selbedex.ddwmerchant.ui.main.home.income.BankListActivity;
import com.selbedex.ddwmerchant.utils.BitmapCompressor;
import com.selbedex.ddwmerchant.utils.IDCardUtils;
import com.selbedex.ddwmerchant.utils.JsonFileReaderUtils;
import com.selbedex.ddwmerchant.utils.PhotoUtils;
import com.selbedex.ddwmerchant.utils.StringUtils;
import com.selbedex.ddwmerchant.utils.ToastUtils;
import com.selbedex.ddwmerchant.widget.dialogs.ChoosePhotoDialogFragment;
import com.selbedex.ddwmerchant.widget.dialogs.SubmitDialogFragment;

import de.devland.esperandro.Esperandro;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 实名认证fragment
 */
public class AuthenticPersonalFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.authentic_et_name)
    EditText etName;
    @Bind(R.id.authentic_et_id)
    EditText etId;
    @Bind(R.id.authentic_iv_front)
    ImageView ivFront;
    @Bind(R.id.authentic_iv_back)
    ImageView ivBack;
    @Bind(R.id.authentic_tv_submit)
    Button tvSubmit;
    @Bind(R.id.et_acc_name)
    EditText etAccName;
    @Bind(R.id.et_acc_no)
    EditText etAccNo;
    @Bind(R.id.et_acc_next)
    EditText etNext;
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
    @Bind(R.id.rl_business_permit)
    RelativeLayout rlBusinessPermit;
    /**
     * File URIs of the compressed front and back images that submit uploads. Both stay null until
     * an image result arrives, and checkForm refuses to submit while either is null.
     */
    private Uri toUri1 = null;
    private Uri toUri2 = null;
    private File fileTackPhoto;              //临时保存拍摄照片的file对象
    SubmitDialogFragment dialogFragment;
    ChoosePhotoDialogFragment choosePhotoDialogFragment;
    private String tack_photo_str = "";      //临时保存拍摄的照片名称
    /**
     * Set to 1 for the front photo and 2 for the back photo before the chooser opens.
     * onActivityResult reads it to pick the ImageView and URI to fill.
     */
    private int photoTag = 0;
    private Uri toTackPhotoUri;              //拍摄照片路径
    private static final int TAKE_PHOTO_REQUEST_CODE = 1;
    /**
     * Used as the permission request code for both the camera request and the storage request.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private AccountSharedPreferences accountSharedPreferences;
    private String token;
    private String name;
    private String id;
    private String accName;
    private String nextBankNo;
    private String bankNo;
    private String bankName;
    private String bankBranch;
    private String bankAddress;
    private OptionsPickerView pvOptions;
    /**
     * Parallel lists indexed by picker positions: provinceList[i], cityList[i][j] and
     * districtList[i][j][k] describe one selection. parseJson fills them once, before setPicker
     * uses them.
     */
    private ArrayList<ProvinceEntity> provinceBeanList = new ArrayList<>();
    private ArrayList<String> provinceList = new ArrayList<>();
    private ArrayList<List<String>> cityList = new ArrayList<>();
    private ArrayList<List<List<String>>> districtList = new ArrayList<>();
    /**
     * Scratch lists that parseJson reassigns for each province and city. Because each iteration
     * allocates new lists, entries already added to cityList and districtList are not overwritten.
     */
    private ArrayList<String> cities;
    private ArrayList<String> district;
    private ArrayList<List<String>> districts;
    private String mProvince = "";
    private String mCity = "";
    private String mDistrict = "";
    /**
     * These flags are set only by the address picker, the bank list result and the photo clicks.
     * checkAllMessage needs all four to be true before it enables submit.
     */
    private boolean haveAddress = false;
    private boolean haveBankName = false;
    private boolean haveBack = false;
    private boolean haveFront = false;

    /**
     * Handles message 200, which onNext schedules 2000 ms after a successful upload. It dismisses
     * the success dialog, broadcasts AuthenticEvent over EventBus and closes the host activity.
     */
    Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 200) {
                dialogFragment.dismiss();
                AuthenticEvent authenticEvent = new AuthenticEvent();
                EventBus.getDefault().post(authenticEvent);
                mActivity.finish();
            }
            return false;
        }
    });


    public static AuthenticPersonalFragment newInstance() {
        return new AuthenticPersonalFragment();
    }


    @Override
    protected int appointLayout() {
        return R.layout.fragment_authentic_personal;
    }


    /**
     * Builds the picker first, which parses the asset JSON, then reads the access token sent with
     * the upload. It also prepares the success dialog with an empty dismiss callback; onNext is
     * the only place the dialog is shown.
     */
    @Override
    protected void initView() {
        initPickView();
        accountSharedPreferences = Esperandro.getPreferences(AccountSharedPreferences.class, mContext);
        token = accountSharedPreferences.access_token();
        dialogFragment = SubmitDialogFragment.newInstance(getString(R.string.merchant_authentic_submit_success), "",
                new SubmitDialogFragment.setOnDismissLisenter() {
                    @Override
                    public void onDismissLisenter() {

                    }
                });

    }


    /**
     * The bank name and address TextViews are filled by code rather than by typing. They still get
     * watchers, so each setText on them re-evaluates the submit button.
     */
    @Override
    protected void initListener() {
        //为拍摄身份证可是按钮，提交按钮添加事件
        ivFront.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        rlytBankName.setOnClickListener(this);
        rlytBankAddress.setOnClickListener(this);
        //为EditText添加文本变化监听器
        etName.addTextChangedListener(new TextChange());
        etAccName.addTextChangedListener(new TextChange());
        etAccNo.addTextChangedListener(new TextChange());
        etId.addTextChangedListener(new TextChange());
        etNext.addTextChangedListener(new TextChange());
        etSubBank.addTextChangedListener(new TextChange());
        tvBankAddress.addTextChangedListener(new TextChange());
        tvBankName.addTextChangedListener(new TextChange());
    }

    class TextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            //监听EditText内容是否为空，空代表没输入。将提交按键的颜色改为灰色，不可点击
            checkAllMessage();
        }
    }

    /**
     * 监听输入内容是否为空，如果全不为空。将提交按键置为可用状态
     */
    private void checkAllMessage() {

        // Only the name and ID are trimmed here. A name of "  " becomes "" with length 0, which
        // keeps submit disabled, while whitespace-only bank fields still count as filled.
        name = etName.getText().toString().trim();
        id = etId.getText().toString().trim();
        accName = etAccName.getText().toString();
        bankNo = etAccNo.getText().toString();
        bankBranch = etSubBank.getText().toString();
        bankName = tvBankName.getText().toString();
        bankAddress = tvBankAddress.getText().toString();

        // The confirmation card number in etNext is not part of this gate; checkForm compares it
        // later.
        if (name.length() > 0 && id.length() > 0 && accName.length() > 0
                && bankNo.length() > 0 && bankName.length() > 0
                && bankBranch.length() > 0 && bankAddress.length() > 0
                && haveAddress && haveBankName && haveBack && haveFront) {
            tvSubmit.setEnabled(true);
            //启用后改回原文字颜色和背景
            tvSubmit.setTextColor(mContext.getResources().getColorStateList(R.color.income_btn_textcolor_selector));
            tvSubmit.setBackgroundResource(R.drawable.btn_merchant_submit_bg);
        } else {
            // The disabled branch changes only the text color and leaves the background set by the
            // enabled branch.
            tvSubmit.setEnabled(false);
            tvSubmit.setTextColor(0xff868686);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlyt_bank_name:
                // The bank name and address rows open their choosers only while the stored status
                // is not AUTHENTIC_SUCCESS.
                if (!accountSharedPreferences.authenticStates().equals(Constants.AUTHENTIC_SUCCESS)) {
                    // The bank list result is matched in onActivityResult by result code 666, not
                    // by this request code 100.
                    startActivityForResult(new Intent(mContext, BankListActivity.class), 100);
                }
                break;
            case R.id.rlyt_bank_address:
                if (!accountSharedPreferences.authenticStates().equals(Constants.AUTHENTIC_SUCCESS)) {  /*认证状态为1时不可修改*/
                    pvOptions.show();
                }

                break;
            case R.id.authentic_iv_front://点击拍摄图片
                photoTag = 1;
                takePhoto();
                // The flag is set when the chooser opens, not when an image comes back. checkForm
                // still blocks submission until toUri1 is non-null.
                haveFront = true;
                checkAllMessage();
                break;
            case R.id.authentic_iv_back://点击设置图片
                photoTag = 2;
                takePhoto();
                haveBack = true;
                checkAllMessage();
                break;
            case R.id.authentic_tv_submit://点击提交
                try {
                    // checkForm declares ParseException. If one is thrown it is only printed, so
                    // the tap has no visible effect.
                    submitAuthenticData();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 提交用户输入的认证信息
     */
    private void submitAuthenticData() throws ParseException {
        // The type value is sent twice in the multipart call below, once after the token and once
        // as the last argument.
        String type = "1";//用户类型：个人
        //获取编辑框的内容
        name = etName.getText().toString().trim();
        id = etId.getText().toString().trim();
        accName = etAccName.getText().toString();
        bankNo = etAccNo.getText().toString();
        bankName = tvBankName.getText().toString();
        bankAddress = tvBankAddress.getText().toString();
        bankBranch = etSubBank.getText().toString();
        nextBankNo = etNext.getText().toString();
        // checkForm shows a toast for the first failing rule and returns false. Nothing is sent in
        // that case.
        if (!checkForm(name, id, toUri1, toUri2, accName, bankNo, nextBankNo, bankName, bankAddress, bankBranch)) {
            return;
        } else {//提交参数
            //通过MediaType.parse()方法将字符串转成MediaType类型的对象  token部分参数
            RequestBody token1 = RequestBody.create(MediaType.parse("text/plain"), token);
            RequestBody names = RequestBody.create(MediaType.parse("text/plain"), name);
            RequestBody ids = RequestBody.create(MediaType.parse("text/plain"), id);
            RequestBody typies = RequestBody.create(MediaType.parse("text/plain"), type);
            RequestBody accNames = RequestBody.create(MediaType.parse("text/plain"), accName);
            RequestBody bankNos = RequestBody.create(MediaType.parse("text/plain"), bankNo);
            RequestBody bankNames = RequestBody.create(MediaType.parse("text/plain"), bankName);
            RequestBody bankBranchs = RequestBody.create(MediaType.parse("text/plain"), bankBranch);
            // These hold the last picker confirmation and stay empty strings until one happens.
            // They are sent separately from the display text in tvBankAddress.
            RequestBody provinces = RequestBody.create(MediaType.parse("text/plain"), mProvince);
            RequestBody citys = RequestBody.create(MediaType.parse("text/plain"), mCity);
            RequestBody districts = RequestBody.create(MediaType.parse("text/plain"), mDistrict);
            //通过创建RequestBody对象来对参数进行封装，ToUri1,ToUri2是之前拍摄受到的uri
            File toUri1F = new File(toUri1.getPath());
            RequestBody toUri1_ = RequestBody.create(MediaType.parse("image/*"), toUri1F);
            File toUri2F = new File(toUri2.getPath());
            RequestBody toUri2_ = RequestBody.create(MediaType.parse("image/*"), toUri2F);

            MerchantController merchantController = new MerchantController();
            // The positional parts must match the order of
            // MerchantController.submitAuthenticData's parameters. ProgressSubscriber forwards the
            // outcome to this listener, and every error code gives the same toast.
            merchantController.submitAuthenticData(new ProgressSubscriber(mContext, new SubscriberOnNextListener() {
                @Override
                public void onError(int errorCode) {
                    ToastUtils.showToast(mContext, "submit fail");
                }

                @Override
                public void onNext(Object result) {
                    // Submit is disabled and the stored status becomes AUTHENTIC_LOADING with the
                    // personal type. The dialog appears, and the delayed message closes the screen
                    // after 2 s.
                    tvSubmit.setEnabled(false);
                    accountSharedPreferences.authenticStates(Constants.AUTHENTIC_LOADING);//上传后将本地存储的认证状态置为2
                    accountSharedPreferences.authenticType(Constants.AUTHENTIC_TYPE_PERSONAL);
                    dialogFragment.show(getFragmentManager(), AuthenticPersonalFragment.class.getName());
                    handler.sendEmptyMessageDelayed(200, 2000);
                }
            }), token1, typies, names, ids, toUri1_, toUri2_, accNames, bankNos, provinces, citys, districts, bankNames, bankBranchs, typies);
        }
    }

    /**
     * 检查信息是否填写完整和符合规范(包括用户名，身份证号，拍摄图片)
     */

    private boolean checkForm(String name, String id, Uri toUri1, Uri toUri2,
                              String accName, String bankNo, String nextBankNo,
                              String bankName, String bankAddress, String bankBranch) throws ParseException {
        // The checks run in this order: name, ID, front image, back image, ID validity, account
        // holder equal to name, card number, card confirmation, bank name, address, branch. Only
        // the first failure is reported. For example, name "Li" with account name "Li " fails the
        // equality check, because accName is not trimmed, and shows hint_name_tips.
        boolean result = false;
        if (name.isEmpty()) {
            ToastUtils.showToast(mContext, getString(R.string.merchant_authentic_name_empty));
        } else if (id.isEmpty()) {
            ToastUtils.showToast(mContext, getString(R.string.merchant_authentic_id_empty));
        } else if (toUri1 == null) {
            ToastUtils.showToast(mContext, getString(R.string.merchant_authentic_front));
        } else if (toUri2 == null) {
            ToastUtils.showToast(mContext, getString(R.string.merchant_authentic_back));
        } else if (!"".equals(IDCardUtils.IDCardValidate(id))) {
            ToastUtils.showToast(mContext, IDCardUtils.IDCardValidate(id));
        } else if (!accName.equals(name)) {
            ToastUtils.showToast(mContext, getString(R.string.hint_name_tips));
        } else if (StringUtils.isEmpty(bankNo)) {
            ToastUtils.showToast(mContext, getString(R.string.hint_no));
        } else if (!bankNo.equals(nextBankNo)) {
            ToastUtils.showToast(mContext, getString(R.string.card_number_not_like));
        } else if (StringUtils.isEmpty(bankName)) {
            ToastUtils.showToast(mContext, getString(R.string.hint_bank_name));
        } else if (StringUtils.isEmpty(bankAddress)) {
            ToastUtils.showToast(mContext, getString(R.string.hint_address));
        } else if (StringUtils.isEmpty(bankBranch)) {
            ToastUtils.showToast(mContext, getString(R.string.hint_sub_name));
        } else {
            result = true;
        }
        return result;
    }

    /**
     * 弹出选择拍照或相册的对话框
     */
    private void takePhoto() {
        // A new dialog and listener are made on each tap. The field is kept because the listener
        // dismisses the dialog through it.
        choosePhotoDialogFragment = ChoosePhotoDialogFragment.newInstance(new PhotographDialogButtonSelectListener());
        choosePhotoDialogFragment.show(getFragmentManager(), ChoosePhotoDialogFragment.class.getName());
    }

    /**
     * 当有选择是否拍照的对话框时，处理对话框点击事件
     */
    class PhotographDialogButtonSelectListener implements ChoosePhotoDialogFragment.OnDialogButtonOnClick {

        @Override
        public void onClick(int selectButton) {
            // The dialog is dismissed before any button is handled, including cancel.
            choosePhotoDialogFragment.dismiss();
            switch (selectButton) {
                case ChoosePhotoDialogFragment.BUTTON_CANCEL://点击取消事件
                    break;
                case ChoosePhotoDialogFragment.BUTTON_CAMERA://点击拍照事件
                    // When camera permission is missing, the code only requests it and opens no
                    // camera. The user has to choose the camera again after granting it.
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions((Activity) mContext,
                                new String[]{Manifest.permission.CAMERA},
                                REQUEST_EXTERNAL_STORAGE);
                    } else {
                        // The photo is named by the current time in milliseconds under external
                        // storage. fileTackPhoto keeps that file so onActivityResult can read what
                        // the camera wrote to the URI.
                        tack_photo_str = System.currentTimeMillis() + ".jpg";
                        fileTackPhoto = new File(Environment.getExternalStorageDirectory(), tack_photo_str);
                        toTackPhotoUri = Uri.fromFile(fileTackPhoto);
                        PhotoUtils.takePhoto(AuthenticPersonalFragment.this, toTackPhotoUri);
                    }
                    break;
                case ChoosePhotoDialogFragment.BUTTON_GALLERY://点击选择照片事件
                    // Only WRITE_EXTERNAL_STORAGE is checked, but both read and write permissions
                    // are requested.
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions((Activity) mContext,
                                PERMISSIONS_STORAGE,
                                REQUEST_EXTERNAL_STORAGE);
                    } else {
                        PhotoUtils.onChoosePhoto(AuthenticPersonalFragment.this);
                    }
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String imagePath = null;
        Uri uri;
        // This check is independent of the request code and runs before the switch. A result code
        // of 666 requires data with extras, and an empty bank_name is ignored.
        if (resultCode == 666) {
            String bank_name = data.getExtras().getString("bank_name");
            if (!StringUtils.isEmpty(bank_name)) {
                // setText fires the watcher before haveBankName is true, so checkAllMessage is
                // called again after the flag is set.
                tvBankName.setText(bank_name);
                haveBankName = true;
                checkAllMessage();
            }
        }
        // Any result other than RESULT_CANCELED reaches the switch, including results that were
        // already handled as 666 above.
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
                //从相机或相册拿到图片后压缩图片保存进临时文件夹，并获取其uri，在checkForm（）中传入压缩后的图片
                case PhotoUtils.REQUEST_CODE_CHOOSE_PHOTO:
                    //从相册拿到图片后，文件路径通过返回的data来获取
                    File temp = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
                    if (temp.exists()) {
                        temp.delete();
                    }
                    if (photoTag == 1) {
                        if (data != null) {
                            uri = data.getData();
                            // getPath returns null when the URI cannot be resolved to a file. In
                            // that case the ImageView and URI are left unchanged.
                            imagePath = getPath(uri, imagePath);
                            if (imagePath != null) {
                                // The gallery image is decoded with sampling within 600 by 800,
                                // saved to temp, and shown. The file URI of temp is the one
                                // uploaded.
                                Bitmap bitmap = BitmapCompressor.decodeSampledBitmapFromFd(imagePath, 600, 800);
                                BitmapCompressor.saveBitmap(bitmap, temp);
                                ivFront.setImageBitmap(bitmap);
                                toUri1 = Uri.fromFile(temp);
                            }
                        }
                    } else if (photoTag == 2) {
                        if (data != null) {
                            uri = data.getData();
                            imagePath = getPath(uri, imagePath);
                            if (imagePath != null) {
                                Bitmap bitmap = BitmapCompressor.decodeSampledBitmapFromFd(imagePath, 600, 800);
                                BitmapCompressor.saveBitmap(bitmap, temp);
                                ivBack.setImageBitmap(bitmap);
                                toUri2 = Uri.fromFile(temp);

                            }
                        }
                    }
                    break;
                //直接在自己设置的路径拿到拍照的临时文件，需要通过一系列压缩放进界面
                case PhotoUtils.REQUEST_CODE_TAKE_PHOTO:
                    // A taken photo is compressed into a time-named file in the upload directory
                    // under external storage.
                    File upload = new File(Environment.getExternalStorageDirectory() + "/upload", System.currentTimeMillis() + ".jpg");
                    if (upload.exists()) {
                        upload.delete();
                    }
                    if (photoTag == 1) {
                        // toUri1 first points at the raw camera file only to read its path. It is
                        // then replaced by the compressed copy, so the upload uses the 800 by 800
                        // version while the view shows a 100 by 100 sample.
                        toUri1 = Uri.fromFile(fileTackPhoto);
                        Bitmap smallBitmap = BitmapCompressor.decodeSampledBitmapFromFd(toUri1.getPath(), 100, 100);//获取路径，这两个参数为界面上图片的size尺寸
                        ivFront.setImageBitmap(smallBitmap);
                        Bitmap bitmap = BitmapCompressor.decodeSampledBitmapFromFd(toUri1.getPath(), 800, 800);
                        BitmapCompressor.saveBitmap(bitmap, upload);
                        toUri1 = Uri.fromFile(upload);
                    } else if (photoTag == 2) {
                        toUri2 = Uri.fromFile(fileTackPhoto);
                        Bitmap smallBitmap = BitmapCompressor.decodeSampledBitmapFromFd(toUri2.getPath(), 100, 100);//获取路径，这两个参数为界面上图片的size尺寸
                        ivBack.setImageBitmap(smallBitmap);
                        Bitmap bitmap = BitmapCompressor.decodeSampledBitmapFromFd(toUri2.getPath(), 800, 800);
                        BitmapCompressor.saveBitmap(bitmap, upload);
                        toUri2 = Uri.fromFile(upload);
                    }
                    break;
            }
        }
    }

    /**
     * The caller passes null for imagePath. On KitKat and later, media-document ids are looked up
     * in external images, download documents are resolved by a "raw:" path or a numeric row, and
     * plain content URIs are queried directly. Any other URI returns imagePath unchanged. Before
     * KitKat, imagePath is passed through as the query selection.
     */
    private String getPath(Uri uri, String imagePath) {
        String path;
        // 4.4及以上系统使用这个方法处理图片,4.4之前使用getImagePath
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //如果是document类型的Uri，则通过document id处理
            if (DocumentsContract.isDocumentUri(mContext, uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                    //解析出数字格式的id
                    String id = docId.split(":")[1];
                    String selection = MediaStore.Images.Media._ID + "=" + id;
                    imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                    // A "raw:" id carries the file path itself, and a numeric id names a row of the
                    // public downloads. Any other id leaves the path unresolved.
                    if (docId.startsWith("raw:")) {
                        // For example, "raw:/storage/pic.jpg" yields "/storage/pic.jpg".
                        imagePath = docId.substring(4);
                    } else if (TextUtils.isDigitsOnly(docId)) {
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                        imagePath = getImagePath(contentUri, null);
                    }
                }
            } else if ("content".equals(uri.getScheme())) {
                //如果不是document类型的Uri，则使用普通的方式处理
                imagePath = getImagePath(uri, null);
            }
            path = imagePath;
        } else {
            //4.4之前的使用这个方法处理图片
            path = getImagePath(uri, imagePath);
        }
        return path;
    }

    /**
     * 通过Uri和selection来获取真实的图片路径。当从手机系统相册选择照片返回Uri时，使用此方法
     */

    private String getImagePath(Uri uri, String seletion) {
        // Returns the DATA column of the first matching row. It returns null when the query gives
        // no cursor or no rows, and a non-null cursor is closed in both cases.
        String path = null;
        Cursor cursor = mContext.getContentResolver().query(uri, null, seletion, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * 初始化底部三级选择事件
     */

    private void initPickView() {
        // This must run before any address tap, since onClick calls pvOptions.show(). setPicker is
        // called only after parseJson has filled the three lists.
        pvOptions = new OptionsPickerView<>(mContext);
        String province_data_json = JsonFileReaderUtils.getJson(mContext, "province_data.json");//assets目录下省市区json文件
        //解析地址json文件
        parseJson(province_data_json);
        pvOptions.setPicker(provinceList, cityList, districtList, true);
        //设置是否循环滚动
        pvOptions.setCyclic(false, false, false);
        //设置默认选中的三级项目
        pvOptions.setSelectOptions(0, 0, 0);
        //监听确定选择按钮
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                String tx;
                // For the six names listed below, the label skips the city level and shows
                // "province district". Other provinces show "province city district".
                String ss = provinceBeanList.get(options1).getPickerViewText();
                if (getString(R.string.city_beijing).equals(ss)
                        || getString(R.string.city_shanghai).equals(ss)
                        || getString(R.string.city_tianjin).equals(ss)
                        || getString(R.string.city_chongqing).equals(ss)
                        || getString(R.string.city_aomen).equals(ss)
                        || getString(R.string.city_xianggang).equals(ss)) {
                    tx = provinceBeanList.get(options1).getPickerViewText()
                            + " "
                            + districtList.get(options1).get(option2).get(options3);
                } else {
                    tx = provinceBeanList.get(options1).getPickerViewText()
                            + " "
                            + cityList.get(options1).get(option2)
                            + " "
                            + districtList.get(options1).get(option2).get(options3);
                }
                // The three parts are stored the same way whichever label form was used. mCity is
                // still taken from cityList.
                mProvince = provinceBeanList.get(options1).getPickerViewText();
                mCity = cityList.get(options1).get(option2);
                mDistrict = districtList.get(options1).get(option2).get(options3);
                // setText triggers the watcher while haveAddress is still false, so
                // checkAllMessage runs again once the flag is set.
                tvBankAddress.setText(tx);
                haveAddress = true;
                checkAllMessage();
            }
        });
    }

    /**
     * Expects an array of objects shaped like {name, city:[{name, area:[strings]}]}. A missing
     * province name throws JSONException, which ends the loop and keeps only the provinces added
     * before it.
     */
    public void parseJson(String str) {
        try {
            //获取JSONArray对象
            JSONArray jsonArray = new JSONArray(str);
            for (int i = 0; i < jsonArray.length(); i++) {
                //通过for循环得到json对象 并获取json对象里的内容
                JSONObject json = jsonArray.optJSONObject(i);
                String provinceName = json.getString("name");
                provinceBeanList.add(new ProvinceEntity(provinceName));
                provinceList.add(provinceName);

                JSONArray cityArray = json.optJSONArray("city");
                // New lists are allocated for each province, so each province's cities and
                // districts stay separate.
                cities = new ArrayList<>();
                districts = new ArrayList<>();

                for (int j = 0; j < cityArray.length(); j++) {
                    JSONObject cityJson = cityArray.optJSONObject(j);
                    String cityName = cityJson.optString("name");
                    cities.add(cityName);

                    district = new ArrayList<>();
                    JSONArray areaArray = cityJson.optJSONArray("area");
                    for (int k = 0; k < areaArray.length(); k++) {
                        String areaName = areaArray.getString(k);
                        district.add(areaName);
                    }
                    districts.add(district);
                }
                // Both lists are appended once per province, so their indices line up with
                // provinceList and provinceBeanList.
                districtList.add(districts);
                cityList.add(cities);
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }
}
