/*
 * Full-screen web page viewer. startActivity packs a title and a URL into the intent, and onCreate
 * binds the views and calls initViews, which sets the toolbar title, configures the WebView and
 * loads the URL.
 */
package com.nordenix.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.nordenix.R;

public class WebViewActivity extends BaseActivity {
    private static final String KEY_TITLE = "key_title";
    private static final String KEY_URL = "key_url";

    ProgressBar horizontalProgressBar;
    WebView webView;

    /**
     * The horizontal bar is shown before loading and hidden once progress passes 90: 91 or 100
     * hides it, while 90 keeps it. JavaScript and DOM storage are enabled for the page.
     */
    private void initViews() {
        VISIBLE(horizontalProgressBar);
        String url = getIntent().getStringExtra(KEY_URL);

        setToolbarTitle(getIntent().getStringExtra(KEY_TITLE));
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress > 90 && isViewVisible(horizontalProgressBar))
                    GONE(horizontalProgressBar);
            }
        });
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setDomStorageEnabled(true);
        webView.loadUrl(url);
    }

    public static void startActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WebViewActivity.KEY_TITLE, title);
        intent.putExtra(WebViewActivity.KEY_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        displayUpButton();
        initViews();
    }
}
