/*
 * Shows a web page in a WebView under a toolbar whose left button closes the screen. The caller
 * passes the address in EXTRA_URL and, optionally, a type and a title. initView picks a title from
 * the type and lets EXTRA_TITLE override it. initData configures the WebView, loads the address
 * and keeps later link clicks inside the same view.
 */
package com.selbedex.ddwmerchant.ui.main;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.base.BaseActivity;
import com.selbedex.ddwmerchant.view.ToolBar;

/**
 * WebView承载加载Html界面
 */

public class WebViewActivity extends BaseActivity{
    //传递参数
    public static final String EXTRA_TYPE = "type";
    /**
     * EXTRA_URL gives the page address, EXTRA_TYPE one of the TYPE_ values that picks a default
     * title, and EXTRA_TITLE an optional title that overrides it.
     */
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    public static final int TYPE_PROTOCOL = 0;//协议
    public static final int TYPE_ACTIVE = 1;//活动
    public static final int TYPE_QUESTION = 2;

    @Bind(R.id.wb_webview)
    WebView wbWebview;
    @Bind(R.id.tb_web)
    ToolBar tbWeb;

    private int type = 0;
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int appointLayout() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView() {
        // A missing type defaults to TYPE_PROTOCOL.
        type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_PROTOCOL);
        url = getIntent().getStringExtra(EXTRA_URL);
        Log.i("log",url);
        // Example: type 2 with no EXTRA_TITLE shows 提现常见问题, TYPE_ACTIVE clears the title, and any
        // other type leaves it unchanged.
        if (type == TYPE_PROTOCOL) {
            tbWeb.setTitleText("幸福时光");
        } else if (TYPE_ACTIVE == type) {
            tbWeb.setTitleText("");
        }else if (TYPE_QUESTION == type) {
            tbWeb.setTitleText("提现常见问题");
        }
        // This is checked after the type, so a passed title always wins; for example, type 0 with
        // EXTRA_TITLE set shows that title.
        if (getIntent().hasExtra(EXTRA_TITLE)) {
            tbWeb.setTitleText(getIntent().getStringExtra(EXTRA_TITLE));
        }
    }

    @Override
    protected void initListener() {
        // 左按钮点击事件
        tbWeb.setLeftButtonClickListener(new ToolBar.OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The settings are applied before loadUrl so the first page load already uses them,
        // including the disabled cache.
        WebSettings settings = wbWebview.getSettings();
        wbWebview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // 设置文本编码
        settings.setDefaultTextEncodingName("UTF-8");

        // 不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Wide viewport with overview mode opens pages that declare a wide layout zoomed out to
        // fit the screen, and zoom stays available through the built-in controls.
        settings.setBuiltInZoomControls(true);
        settings.setSupportMultipleWindows(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);

        // WebView的JavaScript特性默认是关闭的，需要手动开启
        settings.setJavaScriptEnabled(true);
        // 加载Html页面
        wbWebview.loadUrl(url);

        // 链接在当前WebView内打开
        wbWebview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }
}
