package com.fenvimex.carowner.mycar;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.fenvimex.carowner.R;
import com.fenvimex.carowner.base.BaseActivity;

/**
 * In-app web page: title from the "Name" extra, page from "Url". Needs no login.
 */
public class ArticleWebActivity extends BaseActivity {
    TextView title;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_web);
        title = findViewById(R.id.title);
        webView = findViewById(R.id.webView);
        title.setText(getIntent().getStringExtra("Name"));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        CarDetailsActivity.setupWebView(webView);
        // Links open inside this page rather than in an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("Url"));
    }
}
