/*
 * WebViewActivity reads one string extra from the starting intent and loads one of two URLs into
 * the layout's WebView. It has no floating menu, no buttons and no back dialog, so back closes it
 * as usual.
 */
package co.dratelix;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the company site ("_visit" "001") or its portfolio ("002"), as the floating menu asks.
 */
public class WebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        init();
    }

    private void init() {
        WebView webView = findViewById(R.id.webView);
        // Pages open inside this screen rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        // Only the exact string "002" picks the portfolio. Any other value, or a missing extra,
        // loads the visit site, and "002".equals does not throw on null.
        if ("002".equals(getIntent().getStringExtra(Constant.APIService.VISIT_VALUE))) {
            webView.loadUrl(Constant.APIService.PORTFOLIO_WEBISITE);
        } else {
            webView.loadUrl(Constant.APIService.VISIT_WEBSITE);
        }
    }
}
