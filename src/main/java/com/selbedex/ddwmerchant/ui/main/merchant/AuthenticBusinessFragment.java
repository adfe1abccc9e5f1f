/*
 * Collects a business's identity, three document photos and bank account details, and submits them
 * as one multipart request. initView loads the three-level region picker and the token, and
 * initListener wires clicks and text watchers. Each edit or pick reruns checkAllMessage to toggle
 * the submit button. Photo taps set photoTag and open a choice dialog, and onActivityResult stores
 * a compressed copy into toUri1, toUri2 or toUri3 according to that tag. Submit validates through
 * checkForm and sends the request. On success it marks the account as pending, shows a dialog and
 * finishes the activity two seconds later through the handler.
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
import android.os.Bundle;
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
 * 企业认证
 */
public class AuthenticBusinessFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Request code used by both the camera and the storage permission requests in the photo dialog
     * listener.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both storage permissions are requested together when gallery access lacks write permission.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    @Bind(R.id.authentic_et_name)
    EditText etName;
    @Bind(R.id.authentic_et_id)
    EditText etId;
    @Bind(R.id.authentic_iv_front)
    ImageView ivFront;
    @Bind(R.id.authentic_iv_back)
    ImageView ivBack;
    @Bind(R.id.authentic_iv_permit)
    ImageView ivPermit;
    @Bind(R.id.authentic_tv_submit)
    TextView tvSubmit;
    @Bind(R.id.et_acc_name)
    EditText etAccName;
    @Bind(R.id.et_acc_next)
    EditText etSecond;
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

    /**
     * Read at init for the token and on each bank field tap for the authentication state; written
     * by the submit success callback.
     */
    private AccountSharedPreferences accountSharedPreferences;
    /**
     * Snapshots of the form text, refreshed from the views by checkAllMessage and
     * submitAuthenticData before use.
     */
    private String name, id, token, accName, bankNo, bankName, bankAddress, bankBranch;
    /**
     * Files of the front, back and permit photos to upload, in that order. Each stays null until a
     * photo for its slot returns, and checkForm refuses to submit while any is null.
     */
    private Uri toUri1 = null;
    private Uri toUri2 = null;
    private Uri toUri3 = null;
    private static final int TAKE_PHOTO_REQUEST_CODE = 1;// 相机
    /**
     * Full-size camera output, set just before the camera starts and read back in
     * onActivityResult, so it must keep its value until the result arrives.
     */
    private File fileTackPhoto;
    private String tack_photo_str = "";
    private Uri toTackPhotoUri;
    /**
     * Slot that the next photo result fills: 1 front, 2 back, 3 permit, 0 before any tap. It is
     * set on the image tap before the chooser opens.
     */
    private int photoTag = 0;
    /**
     * Flags read by checkAllMessage. The photo flags are set when the image is tapped, and
     * havePermit is not part of that check.
     */
    private boolean haveAddress = false;
    private boolean haveBankName = false;
    private boolean haveBack = false;
    private boolean haveFront = false;
    private boolean havePermit = false;

    /**
     * provinceList, cityList and districtList are parallel, so cityList.get(p) lists the cities of
     * province p and districtList.get(p).get(c) lists the districts of city c.
     */
    private OptionsPickerView pvOptions;
    private ArrayList<ProvinceEntity> provinceBeanList = new ArrayList<>();
    private ArrayList<String> provinceList = new ArrayList<>();
    private ArrayList<List<String>> cityList = new ArrayList<>();
    private ArrayList<List<List<String>>> districtList = new ArrayList<>();
    /**
     * Region parts of the last picker choice, sent as separate fields on submit; all stay empty
     * until a choice is made.
     */
    private String mProvince = "", mCity = "", mDistrict = "";
    /**
     * Scratch lists reassigned for each province or city while parsing; the finished lists live on
     * inside cityList and districtList.
     */
    private ArrayList<String> cities;
    private ArrayList<String> district;
    private ArrayList<List<String>> districts;
    /**
     * Success dialog built in initView and shown by the submit callback.
     */
    SubmitDialogFragment dialogFragment;
    ChoosePhotoDialogFragment choosePhotoDialogFragment;

    public static AuthenticBusinessFragment newInstance() {
        return new AuthenticBusinessFragment();
    }

    @Override
    protected int appointLayout() {
        return R.layout.fragment_authentic_business;
    }

    @Override
    protected void initView() {
        // Runs first so pvOptions is ready before any click can call show on it.
        initPickView();

        accountSharedPreferences = Esperandro.getPreferences(AccountSharedPreferences.class, mContext);
        // The token is read once here and reused for every submit.
        token = accountSharedPreferences.access_token();

        dialogFragment = SubmitDialogFragment.newInstance(getString(R.string.merchant_authentic_submit_success), "", new SubmitDialogFragment.setOnDismissLisenter() {
            @Override
            public void onDismissLisenter() {

            }
        });
    }

    /**
     * Each watcher reruns checkAllMessage, so the submit button tracks every keystroke in these
     * five fields. etSecond has no watcher and is compared only at submit.
     */
    @Override
    protected void initListener() {

        ivFront.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivPermit.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        rlytBankName.setOnClickListener(this);
        rlytBankAddress.setOnClickListener(this);
        etName.addTextChangedListener(new TextChange());
        etAccName.addTextChangedListener(new TextChange());
        etAccNo.addTextChangedListener(new TextChange());
        etId.addTextChangedListener(new TextChange());
        etSubBank.addTextChangedListener(new TextChange());
    }

    /**
     * Enables submit only when all seven text values are non-empty and the address, bank name,
     * back and front flags are set. Name and id are trimmed but the rest are not, so a field
     * holding only spaces counts as filled for those. The disabled branch changes only the text
     * color.
     */
    private void checkAllMessage() {

        name = etName.getText().toString().trim();
        id = etId.getText().toString().trim();
        accName = etAccName.getText().toString();
        bankNo = etAccNo.getText().toString();
        bankBranch = etSubBank.getText().toString();
        bankName = tvBankName.getText().toString();
        bankAddress = tvBankAddress.getText().toString();


        if (name.length() > 0 && id.length() > 0 && accName.length() > 0 && bankNo.length() > 0 && bankName.length() > 0 && bankBranch.length() > 0 && bankAddress.length() > 0 && haveAddress && haveBankName && haveBack && haveFront) {
            tvSubmit.setEnabled(true);
            tvSubmit.setTextColor(mContext.getResources().getColorStateList(R.color.income_btn_textcolor_selector));
            tvSubmit.setBackgroundResource(R.drawable.btn_merchant_submit_bg);
        } else {
            tvSubmit.setEnabled(false);
            tvSubmit.setTextColor(0xff868686);
        }
    }

    /**
     * Bank name and address open their pickers only while the stored state differs from
     * AUTHENTIC_SUCCESS. Photo taps record the slot, open the chooser, set the slot flag and
     * recheck the form before any photo has returned.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlyt_bank_name:

                if (!accountSharedPreferences.authenticStates().equals(Constants.AUTHENTIC_SUCCESS)) {
                    // Request 100. The bank list answers with result code 666 and a bank_name
                    // extra, which onActivityResult handles.
                    startActivityForResult(new Intent(mContext, BankListActivity.class), 100);
                }
                break;
            case R.id.rlyt_bank_address:
                if (!accountSharedPreferences.authenticStates().equals(Constants.AUTHENTIC_SUCCESS)) {
                    pvOptions.show();
                }
                break;

            case R.id.authentic_iv_front:
                photoTag = 1;
                takePhoto();
                haveFront = true;
                checkAllMessage();
                break;
            case R.id.authentic_iv_back:
                photoTag = 2;
                takePhoto();
                haveBack = true;
                checkAllMessage();
                break;
            case R.id.authentic_iv_permit:
                photoTag = 3;
                takePhoto();
                havePermit = true;
                checkAllMessage();
                break;
            case R.id.authentic_tv_submit:
                // checkForm declares ParseException, so it is caught and printed here.
                try {
                    submitAuthenticData();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Rereads every field, validates with checkForm, then sends text parts and the three image
     * files. Argument order in the controller call must match the controller's parameters, not the
     * order in which the bodies are built.
     */
    private void submitAuthenticData() throws ParseException {
        // Fixed value sent as the type part; requestBank below sends a fixed "1".
        String type = "2";
        name = etName.getText().toString().trim();
        id = etId.getText().toString().trim();
        accName = etAccName.getText().toString();
        bankNo = etAccNo.getText().toString().trim();
        bankName = tvBankName.getText().toString();
        bankAddress = tvBankAddress.getText().toString();
        bankBranch = etSubBank.getText().toString();
        String secondBankNo = etSecond.getText().toString().trim();
        if (checkForm(name, id, toUri1, toUri2, toUri3, accName, bankNo, secondBankNo, bankName, bankAddress, bankBranch)) {
            RequestBody requestTken = RequestBody.create(MediaType.parse("text/plain"), token);
            RequestBody requestName = RequestBody.create(MediaType.parse("text/plain"), name);
            RequestBody requestCarId = RequestBody.create(MediaType.parse("text/plain"), id);
            RequestBody requestType = RequestBody.create(MediaType.parse("text/plain"), type);
            RequestBody requestBank = RequestBody.create(MediaType.parse("text/plain"), "1");
            RequestBody requestAccName = RequestBody.create(MediaType.parse("text/plain"), accName);
            RequestBody requestBankNo = RequestBody.create(MediaType.parse("text/plain"), bankNo);
            RequestBody requestBankName = RequestBody.create(MediaType.parse("text/plain"), bankName);
            RequestBody requestBankBranch = RequestBody.create(MediaType.parse("text/plain"), bankBranch);
            RequestBody requestProvince = RequestBody.create(MediaType.parse("text/plain"), mProvince);
            RequestBody requestCity = RequestBody.create(MediaType.parse("text/plain"), mCity);
            RequestBody requestDistrict = RequestBody.create(MediaType.parse("text/plain"), mDistrict);
            // These paths point at the compressed copies written in onActivityResult, not at the
            // raw camera or gallery files.
            File file1 = new File(toUri1.getPath());
            RequestBody requestFile1 = RequestBody.create(MediaType.parse("image/*"), file1);//正面
            File file2 = new File(toUri2.getPath());
            RequestBody requestFile2 = RequestBody.create(MediaType.parse("image/*"), file2);//背面
            File file3 = new File(toUri3.getPath());
            RequestBody requestFile3 = RequestBody.create(MediaType.parse("image/*"), file3);//企业营业执照

            MerchantController merchantController = new MerchantController();
            merchantController.submitAuthenticData(new ProgressSubscriber(mContext, new SubscriberOnNextListener() {

                        @Override
                        public void onError(int errorCode) {

                        }

                        @Override
                        public void onNext(Object o) {
                            tvSubmit.setEnabled(false);
                            accountSharedPreferences.authenticStates(Constants.AUTHENTIC_LOADING);
                            accountSharedPreferences.authenticType(Constants.AUTHENTIC_TYPE_BUSINESS);
                            dialogFragment.show(getFragmentManager(), AuthenticBusinessFragment.class.getName());
                            // The 2000 ms delay keeps the success dialog on screen before the
                            // handler finishes the activity.
                            handler.sendEmptyMessageDelayed(200, 2000);
                        }
                    }), requestTken, requestType, requestName, requestCarId, requestFile1, requestFile2, requestFile3,
                    requestAccName, requestBankNo, requestProvince, requestCity, requestDistrict,requestBankName, requestBankBranch, requestBank);
        }
    }

    /**
     * Checks run in order, and the first failure shows its toast and returns false; only a form
     * passing every check returns true. IDCardValidate yields an empty string for a valid id and
     * otherwise the message to show. The account name must equal the trimmed name exactly, and the
     * card number must match its re-entry in etSecond.
     */
    private boolean checkForm(String name, String id, Uri toUri1, Uri toUri2, Uri toUri3, String accName, String bankNo, String secondBankNo, String bankName, String bankAddress, String bankBranch) throws ParseException {
        if (name.isEmpty()) {
            ToastUtils.showToast(mContext, getString(R.string.merchant_authentic_name_empty));
        } else if (id.isEmpty()) {
            ToastUtils.showToast(mContext, getString(R.string.merchant_authentic_id_empty));
        } else if (toUri1 == null) {
            ToastUtils.showToast(mContext, getString(R.string.merchant_authentic_front));
        } else if (toUri2 == null) {
            ToastUtils.showToast(mContext, getString(R.string.merchant_authentic_back));
        } else if (toUri3 == null) {
            ToastUtils.showToast(mContext, getString(R.string.merchant_authentic_corporation_permit));
        } else if (!"".equals(IDCardUtils.IDCardValidate(id))) {
            ToastUtils.showToast(mContext, IDCardUtils.IDCardValidate(id));
        } else if (!name.equals(accName)) {
            ToastUtils.showToast(mContext, getString(R.string.hint_name_tips));
        } else if (StringUtils.isEmpty(bankNo)) {
            ToastUtils.showToast(mContext, getString(R.string.hint_no));
        } else if (!bankNo.equals(secondBankNo)) {
            ToastUtils.showToast(mContext, getString(R.string.card_number_not_like));
        } else if (StringUtils.isEmpty(bankName)) {
            ToastUtils.showToast(mContext, getString(R.string.hint_bank_name));
        } else if (StringUtils.isEmpty(bankAddress)) {
            ToastUtils.showToast(mContext, getString(R.string.hint_address));
        } else if (StringUtils.isEmpty(bankBranch)) {
            ToastUtils.showToast(mContext, getString(R.string.hint_sub_name));
        } else {
            return true;
        }
        return false;
    }

    /**
     * Built on the thread that creates the fragment, so the delayed message runs there. Message
     * 200 dismisses the dialog, posts AuthenticEvent to subscribers and finishes the host
     * activity. Returning false leaves the message to any further default handling.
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

    private void takePhoto() {
        // A new chooser is created on each tap, and its listener acts for the slot in photoTag set
        // just before.
        choosePhotoDialogFragment = ChoosePhotoDialogFragment.newInstance(new PhotographDialogButtonSelectListener());
        choosePhotoDialogFragment.show(getFragmentManager(), "business");
    }

    /**
     * Photo results fill the slot chosen by photoTag. A gallery pick is resolved to a file path,
     * decoded through BitmapCompressor with a 600 by 800 target, saved to a new timestamped file
     * and shown. A camera shot gives a 100 by 100 preview for the view and a 600 by 800 copy saved
     * under upload, which replaces the slot's Uri.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 666 is the bank list's answer to request 100.
        if (resultCode == 666) {
            Bundle extras = data.getExtras();
            String str = extras.getString("bank_name");
            if(!StringUtils.isEmpty(str)){
                tvBankName.setText(str);
                haveBankName=true;
                checkAllMessage();
            }
        }
        // Every code but RESULT_CANCELED, 666 included, reaches the switch, where request 100
        // matches no case.
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case PhotoUtils.REQUEST_CODE_CHOOSE_PHOTO: {
                    // Named by the current time in milliseconds, so each pick writes a fresh file;
                    // the delete only matters on a name clash.
                    File f = new File(Environment.getExternalStorageDirectory(),
                            System.currentTimeMillis() + ".jpg");
                    if (f.exists()) {
                        f.delete();
                    }
                    // getPath can return null, for example for an unresolved downloads id, and
                    // then the slot keeps its earlier value.
                    String path = null;

                    if (photoTag == 1) {
                        if (data != null) {
                            Uri originalUri = data.getData();
                            path = getPath(originalUri, path);
                            if (path != null) {
                                Bitmap image = BitmapCompressor.decodeSampledBitmapFromFd(
                                        path, 600, 800);
                                BitmapCompressor.saveBitmap(image, f);
                                ivFront.setImageBitmap(image);
                                toUri1 = Uri.fromFile(f);
                            }

                        }
                    } else if (photoTag == 2) {
                        if (data != null) {
                            Uri originalUri = data.getData();
                            path = getPath(originalUri, path);
                            if (path != null) {
                                Bitmap image = BitmapCompressor.decodeSampledBitmapFromFd(
                                        path, 600, 800);
                                BitmapCompressor.saveBitmap(image, f);
                                ivBack.setImageBitmap(image);
                                toUri2 = Uri.fromFile(f);
                            }
                        }
                    } else if (photoTag == 3) {
                        if (data != null) {
                            Uri originalUri = data.getData();
                            path = getPath(originalUri, path);
                            if (path != null) {
                                Bitmap image = BitmapCompressor.decodeSampledBitmapFromFd(
                                        path, 600, 800);
                                BitmapCompressor.saveBitmap(image, f);
                                ivPermit.setImageBitmap(image);
                                toUri3 = Uri.fromFile(f);
                            }
                        }
                    }
                    break;
                }
                case PhotoUtils.REQUEST_CODE_TAKE_PHOTO: {
                    // Written under an upload folder of external storage, unlike gallery picks,
                    // which go to the storage root.
                    File f = new File(Environment.getExternalStorageDirectory()
                            + "/upload", System.currentTimeMillis() + ".jpg");
                    if (f.exists()) {
                        f.delete();
                    }
                    if (photoTag == 1) {
                        // Points briefly at the raw camera file so both decodes read it, then is
                        // swapped for the saved copy.
                        toUri1 = Uri.fromFile(fileTackPhoto);

                        Bitmap image = BitmapCompressor.decodeSampledBitmapFromFd(
                                toUri1.getPath(), 100, 100);
                        ivFront.setImageBitmap(image);
                        image = BitmapCompressor.decodeSampledBitmapFromFd(
                                toUri1.getPath(), 600, 800);
                        BitmapCompressor.saveBitmap(image, f);
                        toUri1 = Uri.fromFile(f);
                    } else if (photoTag == 2) {
                        toUri2 = Uri.fromFile(fileTackPhoto);

                        Bitmap image = BitmapCompressor.decodeSampledBitmapFromFd(
                                toUri2.getPath(), 100, 100);
                        ivBack.setImageBitmap(image);
                        image = BitmapCompressor.decodeSampledBitmapFromFd(
                                toUri2.getPath(), 600, 800);
                        BitmapCompressor.saveBitmap(image, f);
                        toUri2 = Uri.fromFile(f);
                    } else if (photoTag == 3) {
                        toUri3 = Uri.fromFile(fileTackPhoto);

                        Bitmap image = BitmapCompressor.decodeSampledBitmapFromFd(
                                toUri3.getPath(), 100, 100);
                        ivPermit.setImageBitmap(image);
                        image = BitmapCompressor.decodeSampledBitmapFromFd(
                                toUri3.getPath(), 600, 800);
                        BitmapCompressor.saveBitmap(image, f);
                        toUri3 = Uri.fromFile(f);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Turns a picked image Uri into a filesystem path. On KitKat and later, media documents are
     * looked up by row id and downloads documents by raw path or numeric id. Plain content Uris
     * are queried directly. Any other Uri returns the path argument unchanged, and callers pass
     * null for it.
     */
    private String getPath(Uri originalUri, String path) {
        String imagePath = path;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 如果是document类型的Uri，则通过document id来进行处理
            if (DocumentsContract.isDocumentUri(mContext, originalUri)) {
                String documentId = DocumentsContract.getDocumentId(originalUri);
                if ("com.android.providers.media.documents".equals(originalUri.getAuthority())) {
                    // 使用':'分隔 获取字符串的id部分
                    String id = documentId.split(":")[1];
                    String selection = MediaStore.Images.Media._ID + "=" + id;
                    imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                } else if ("com.android.providers.downloads.documents".equals(originalUri.getAuthority())) {
                    // A "raw:" id carries the file path itself, and a numeric id names a row of the
                    // public downloads. Any other id leaves the path unresolved.
                    if (documentId.startsWith("raw:")) {
                        // For raw:/storage/a.jpg this drops the four-character prefix and leaves
                        // /storage/a.jpg.
                        imagePath = documentId.substring(4);
                    } else if (TextUtils.isDigitsOnly(documentId)) {
                        Uri contentUri = ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId)
                        );
                        imagePath = getImagePath(contentUri, null);
                    }
                }
            } else if ("content".equals(originalUri.getScheme())) {
                // 如果是content类型的Uri 则使用普通方式处理
                imagePath = getImagePath(originalUri, null);
            }
        } else {
            // 4.4以下的版本处理图片的方法
            imagePath = getImagePath(originalUri, path);
        }
        return imagePath;
    }

    /**
     * Returns the DATA column of the first matching row, or null when the query gives no cursor or
     * no rows; the cursor is closed in both cases.
     */
    private String getImagePath(Uri externalContentUri, String seletion) {
        String path = null;
        Cursor cursor = mContext.getContentResolver().query(externalContentUri, null, seletion, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Dismisses the chooser, then starts the camera or the gallery. When the needed permission is
     * missing it only requests it, so the user must tap again after granting. The cast of mContext
     * to Activity requires the host context to be an Activity.
     */
    class PhotographDialogButtonSelectListener implements ChoosePhotoDialogFragment.OnDialogButtonOnClick {

        @Override
        public void onClick(int selectButton) {
            choosePhotoDialogFragment.dismiss();
            switch (selectButton) {
                case ChoosePhotoDialogFragment.BUTTON_CAMERA: {
                    if (ContextCompat.checkSelfPermission(mContext,
                            Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions((Activity) mContext,
                                new String[]{Manifest.permission.CAMERA},
                                REQUEST_EXTERNAL_STORAGE);
                    } else {
                        // fileTackPhoto is kept on the fragment because onActivityResult reads it
                        // back for the camera result.
                        tack_photo_str = System.currentTimeMillis() + ".jpg";
                        fileTackPhoto = new File(
                                Environment.getExternalStorageDirectory(),
                                tack_photo_str);

                        toTackPhotoUri = Uri.fromFile(fileTackPhoto);
                        PhotoUtils.takePhoto(AuthenticBusinessFragment.this, toTackPhotoUri);
                    }
                    break;
                }
                case ChoosePhotoDialogFragment.BUTTON_GALLERY: {
                    // Only write permission is checked here, but both storage permissions are
                    // requested.
                    if (ContextCompat.checkSelfPermission(mContext,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions((Activity) mContext,
                                PERMISSIONS_STORAGE,
                                REQUEST_EXTERNAL_STORAGE);
                    } else {
                        PhotoUtils.onChoosePhoto(AuthenticBusinessFragment.this);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Loads province_data.json, parses it into the parallel lists, and binds them to a non-cyclic
     * three-level picker that starts at the first entry of each level.
     */
    private void initPickView() {
        //选项选择器
        pvOptions = new OptionsPickerView<>(mContext);
        String json = JsonFileReaderUtils.getJson(mContext, "province_data.json");//获取json文件数据
        //将解析出来的数据放到实体类中
        parseJson(json);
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
                final String str;
                String city = provinceBeanList.get(options1).getPickerViewText();
                if (getString(R.string.city_beijing).equals(city) || getString(R.string.city_shanghai).equals(city)
                        || getString(R.string.city_tianjin).equals(city) || getString(R.string.city_chongqing).equals(city)
                        || getString(R.string.city_aomen).equals(city)|| getString(R.string.city_xianggang).equals(city)) {
                    str = provinceBeanList.get(options1).getPickerViewText()
                            + " "
                            + districtList.get(options1).get(option2)
                            .get(options3);
                } else {
                    str = provinceBeanList.get(options1).getPickerViewText()
                            + " "
                            + cityList.get(options1).get(option2)
                            + " "
                            + districtList.get(options1).get(option2)
                            .get(options3);
                }
                // All three parts are stored separately for submit, and mCity is set even when the
                // label omitted it.
                mProvince = provinceBeanList.get(options1).getPickerViewText();
                mCity = cityList.get(options1).get(option2);
                mDistrict = districtList.get(options1).get(option2).get(options3);
                tvBankAddress.setText(str);
                haveAddress = true;
                checkAllMessage();
            }
        });
    }

    /**
     * Expects an array of provinces, each with a name and a city array; each city has a name and
     * an area array of district strings. Each province adds one entry to provinceBeanList and
     * provinceList and, after its cities, one to districtList and cityList, so all four share the
     * province index. A JSONException is printed, and the lists keep what was added before it.
     */
    public void parseJson(String result) {
        try {
            JSONArray data = new JSONArray(result);
            for (int i = 0; i < data.length(); i++) {
                JSONObject jsonObject = data.optJSONObject(i);
                String areaName = jsonObject.getString("name");

                ProvinceEntity provinceBean = new ProvinceEntity(areaName);
                provinceBeanList.add(provinceBean);
                provinceList.add(areaName);
                JSONArray jsonArray = jsonObject.optJSONArray("city");
                cities = new ArrayList<String>();
                districts = new ArrayList<List<String>>();

                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject object = jsonArray.optJSONObject(j);
                    // 获取城市一级数据
                    String cityName = object.optString("name");
                    cities.add(cityName);
                    district = new ArrayList<String>();
                    JSONArray array = object.optJSONArray("area");
                    for (int k = 0; k < array.length(); k++) {
                        // 获取区一级数据
                        String area = array.getString(k);
                        district.add(area);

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
     * Only afterTextChanged acts, rechecking the form once each edit has been applied.
     */
    class TextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            checkAllMessage();
        }
    }

}
