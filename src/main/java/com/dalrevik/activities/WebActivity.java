package com.dalrevik.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.dalrevik.R;
import com.dalrevik.databinding.WebActivityBinding;

/**
 * Shows the page given in URL_MESSAGE, or the promo code information page when none is given. The
 * toolbar shows the page's title.
 */
public class WebActivity extends BaseActivity {

    public static final String URL_MESSAGE = "url_message";

    private WebActivityBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.web_activity);
        setSupportActionBar(mBinding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Links open inside this screen instead of an outside browser.
        mBinding.webView.setWebViewClient(new WebViewClient());
        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                mBinding.textTitle.setText(title);
            }
        });

        String url = getIntent().getStringExtra(URL_MESSAGE);
        mBinding.webView.loadUrl(url != null ? url : getDefaultUrl());
    }

    protected String getDefaultUrl() {
        return getString(R.string.promo_info_url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
