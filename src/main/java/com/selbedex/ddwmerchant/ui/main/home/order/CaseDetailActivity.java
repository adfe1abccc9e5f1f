/*
 * Case detail screen. initData reads an order id from the starting Intent and, if the id is not
 * empty, requests the case info through OrderController. InfoListener receives the reply, stores
 * it in caseInfo and calls fillContent, which starts the image banner, sets the name, price and
 * benefit texts and the description, and builds the tabbed pager. Separately, scrolling the app
 * bar fades the toolbar background and switches its back icon and divider.
 */
package com.selbedex.ddwmerchant.ui.main.home.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.adapter.ActiveFragmentAdapter;
import com.selbedex.ddwmerchant.api.rxjava.ProgressSubscriber;
import com.selbedex.ddwmerchant.api.rxjava.SubscriberOnNextListener;
import com.selbedex.ddwmerchant.base.BaseActivity;
import com.selbedex.ddwmerchant.common.Common;
import com.selbedex.ddwmerchant.control.OrderController;
import com.selbedex.ddwmerchant.model.BaseDataEntity;
import com.selbedex.ddwmerchant.model.CaseDetailEntity;
import com.selbedex.ddwmerchant.model.ImageEntity;
import com.selbedex.ddwmerchant.model.sharedpreferences.AccountSharedPreferences;
import com.selbedex.ddwmerchant.utils.DensityUtil;
import com.selbedex.ddwmerchant.utils.SizeUtils;
import com.selbedex.ddwmerchant.utils.StringUtils;
import com.selbedex.ddwmerchant.view.ExpandableTextView;
import com.selbedex.ddwmerchant.view.ToolBar;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import de.devland.esperandro.Esperandro;

import java.util.ArrayList;

public class CaseDetailActivity extends BaseActivity {

    /**
     * Extra key shared by getIntent and initData; both must use the same string.
     */
    private static final String EXTRA_ORDER_ID = "extra_order_id";

    @Bind(R.id.case_detail_banner)
    Banner caseDetailBanner;
    @Bind(R.id.case_detail_tv_case_name)
    TextView caseDetailTvCaseName;
    @Bind(R.id.llyt_empty)
    LinearLayout llytEmpty;
    @Bind(R.id.case_detail_rlv_tags)
    RecyclerView caseDetailRlvTags;
    @Bind(R.id.case_detail_tv_price)
    TextView caseDetailTvPrice;
    @Bind(R.id.v_line)
    View vLine;
    @Bind(R.id.case_detail_tv_preferential_key)
    TextView caseDetailTvPreferentialKey;
    @Bind(R.id.case_detail_tv_preferential_value)
    TextView caseDetailTvPreferentialValue;
    @Bind(R.id.case_detail_rl_preferential)
    RelativeLayout caseDetailRlPreferential;
    @Bind(R.id.expandable_text)
    TextView expandableText;
    @Bind(R.id.expandable_tvb_exp_coll)
    TextView expandableTvbExpColl;
    @Bind(R.id.case_detail_etv)
    ExpandableTextView caseDetailEtv;
    @Bind(R.id.order_by_case_tbl)
    TabLayout orderByCaseTbl;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.case_viewpager)
    ViewPager vpCase;
    @Bind(R.id.case_detail_toolbar)
    ToolBar caseDetailToolbar;
    @Bind(R.id.activity_case_detail_more)
    RelativeLayout activityCaseDetailMore;

    /**
     * Set only by a reply with non-null data; fillContent, initBanner and initViewpager all read
     * it and assume it is non-null.
     */
    private CaseDetailEntity caseInfo;
    private ArrayList<String> tabList;
    private ArrayList<Fragment> fragmentList;
    private ActiveFragmentAdapter adapter;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int appointLayout() {
        return R.layout.activity_case_detail;
    }

    @Override
    protected void initView() {
        // Sets the whole toolbar view's alpha to zero; the offset listener below changes only its
        // background drawable's alpha, not this value.
        caseDetailToolbar.setAlpha(0);
    }

    @Override
    protected void initListener() {

        caseDetailToolbar.setLeftButtonClickListener(new ToolBar.OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // verticalOffset is zero when the app bar is fully expanded and becomes more
                // negative as it collapses, so its absolute value is the scrolled distance in
                // pixels.
                int offSet = Math.abs(verticalOffset);
                // The 200 dp fade range is converted to pixels so it matches the pixel offset on
                // any screen density.
                int height = DensityUtil.dip2px(CaseDetailActivity.this, 200);

                int alpha = Common.getToolbarAlpha(height, offSet);
                caseDetailToolbar.getBackground().setAlpha(alpha);

                // Above 180 the background counts as mostly opaque. For example, alpha 200 shows
                // the dark ic_back with a divider line, while alpha 100 keeps the white back icon
                // and hides the line.
                if (alpha > 180) {
                    caseDetailToolbar.setLeftButtonDrawableRes(R.drawable.ic_back);
                    caseDetailToolbar.setShowLine(true);
                } else {
                    caseDetailToolbar.setLeftButtonDrawableRes(R.drawable.ic_back_white);
                    caseDetailToolbar.setShowLine(false);
                }

            }
        });
    }

    @Override
    protected void initData() {

        // Relies on extras being present, as getIntent puts them; with no extras at all,
        // getExtras() returns null and this line throws. An empty or missing id returns early, so
        // no request is made and the views stay unfilled.
        orderId = getIntent().getExtras().getString(EXTRA_ORDER_ID);
        if (StringUtils.isEmpty(orderId)) {
            return;
        }

        AccountSharedPreferences accountSharedPreferences = Esperandro.getPreferences(AccountSharedPreferences.class, mContext);
        OrderController orderController = new OrderController();
        orderController.getCaseInfo(new ProgressSubscriber<BaseDataEntity<CaseDetailEntity>>(mContext, new InfoListener()),
                accountSharedPreferences.access_token(), orderId);

    }

    /**
     * Callback for the case request. A reply with null data is ignored and onError takes no
     * action, so in both cases the screen keeps its unfilled layout.
     */
    class InfoListener implements SubscriberOnNextListener<BaseDataEntity<CaseDetailEntity>> {
        @Override
        public void onNext(BaseDataEntity<CaseDetailEntity> caseEntityBaseDataEntity) {
            caseInfo = caseEntityBaseDataEntity.getData();
            if (caseInfo != null) {
                fillContent();
            }
        }

        @Override
        public void onError(int code) {

        }
    }

    /**
     * The banner and tabs are built here, so they exist only after caseInfo has arrived.
     */
    private void fillContent() {
        initBanner();

        caseDetailTvCaseName.setText(String.format(getString(R.string.order_goods_name_format), caseInfo.getCaseTitle()));
        caseDetailTvPrice.setText(String.format(getString(R.string.money_format_mark), caseInfo.getCasePrice()));
        // The benefit amount is whatever Common.getBenefitPrice returns for the case price, shown
        // in the same money format as the price.
        caseDetailTvPreferentialValue.setText(String.format(getString(R.string.money_format_mark), Common.getBenefitPrice(caseInfo.getCasePrice())));

        caseDetailEtv.setText(caseInfo.getCaseDescribe());

        initViewpager();
    }

    private void initViewpager() {
        tabList = new ArrayList<>();
        fragmentList = new ArrayList<>();

        tabList.add(getString(R.string.case_image_word));
        // noFile equal to 1 adds the case content tab in the middle, giving image-word, content,
        // service flow; any other value leaves only image-word and service flow.
        if (caseInfo.getNoFile() == 1) {
            tabList.add(getString(R.string.case_content));
        }
        tabList.add(getString(R.string.case_service_flow));

        // add fragment
        fragmentList.add(ImageTextDetailFragment.newInstance(caseInfo));
        // Repeats the same noFile test as the titles so each page lands at the index of its title;
        // changing one condition without the other misaligns tabs and pages.
        if (caseInfo.getNoFile() == 1) {
            fragmentList.add(CaseContentFragment.newInstance(caseInfo.getCaseFile()));
        }
        fragmentList.add(new ServiceFlowFragment());

        adapter = new ActiveFragmentAdapter(getSupportFragmentManager(), fragmentList, tabList);
        vpCase.setAdapter(adapter);
        orderByCaseTbl.setupWithViewPager(vpCase);
    }

    private void initBanner() {

        caseDetailBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The banner passes each item from getBanner() back as path, so every item must be
                // an ImageEntity or this cast fails.
                ImageEntity imageInfo = (ImageEntity) path;
                int height = (int) getResources().getDimension(R.dimen.case_detail_banner_height);
                imageManager.loadUrlImage(imageInfo.getImg(), imageView, 0, SizeUtils.px2dp(mContext, height));
            }
        });
        caseDetailBanner.setBannerStyle(1);
        caseDetailBanner.setImages(caseInfo.getBanner());
        caseDetailBanner.isAutoPlay(true);
        // Auto-play advances every 3000 ms; start() comes last so the loader, images and settings
        // above are all in place.
        caseDetailBanner.setDelayTime(3000);
        caseDetailBanner.setIndicatorGravity(6);
        caseDetailBanner.start();
    }

    /**
     * 获取启动此类的Intent
     *
     * @param context context
     * @param orderId 订单id
     * @return intent
     */
    public static Intent getIntent(Context context, String orderId) {
        // Builds the Intent that initData expects, with the order id stored under EXTRA_ORDER_ID.
        Intent intent = new Intent(context, CaseDetailActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        return intent;
    }

}
