/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the "type" extra
 * that start puts on the intent. Each loader posts a form request carrying an identifier and the
 * channel id, and it receives the reply on the main thread, tied to this activity. A reply code of
 * 200 loads the server page; any other code, or a failed request, loads a bundled HTML asset
 * instead. The WebViewClient installed in initViews runs after every finished page and calls page
 * functions to fill in the company and app names, so both remote and bundled pages are expected to
 * define those functions.
 */
package tai.love.affair.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;
import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

import io.reactivex.rxjava3.observers.DisposableObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import tai.love.affair.base.BaseActivity;
import tai.love.affair.entity.ChannelIdConfig;
import tai.love.affair.entity.PolicyInfoModel;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    WebView webView;
    private void loadPrivacyPolicy() {
        showLoadingTip("加载中...");
        String url = "api/getPolicyInfo";

        RxHttpFormParam request = RxHttp.postForm(url);
        // This identifier selects the privacy document; loadUserAgreement differs only in this
        // value and in its fallback asset.
        request.add("umengid", "com.xmckkts.pnjfbbqbhm.vzunjigrf");
        request.add("channelId", ChannelIdConfig.getValue());

        // RxLife.toMain delivers the callbacks on the main thread and binds the subscription to
        // this activity, which is why the observer can call the WebView directly.
        request.asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<PolicyInfoModel>() {
                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        // The loading tip is closed on completion or on error, never in onNext.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable t) {
                        System.out.println("onError: " + t.getMessage());
                        dismissLoadingDialog();
                        // A failed request still shows a policy by falling back to the bundled
                        // copy.
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }

                    @Override
                    public void onNext(PolicyInfoModel response) {
                        System.out.println("onNext: " + response);
                        if (response.getCode() == 200) {
                            // The returned pageUrl is appended to the server_url string resource,
                            // so it has to be a path relative to that base.
                            webView.loadUrl(getString(R.string.server_url) + response.getObj().getPageUrl());
                        } else {
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }
                });
    }

    private void loadUserAgreement() {
        showLoadingTip("加载中...");
        String url = "api/getPolicyInfo";

        RxHttpFormParam request = RxHttp.postForm(url);
        // Agreement variant: the same request with this identifier, and user_agreement.html as the
        // fallback.
        request.add("umengid", "com.xmckkts.pnjfbbqbhm.vzunjigrf.UserRule");
        request.add("channelId", ChannelIdConfig.getValue());

        request.asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<PolicyInfoModel>() {
                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable t) {
                        System.out.println("onError: " + t.getMessage());
                        dismissLoadingDialog();
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                    }

                    @Override
                    public void onNext(PolicyInfoModel response) {
                        System.out.println("onNext: " + response);
                        if (response.getCode() == 200) {
                            webView.loadUrl(getString(R.string.server_url) + response.getObj().getPageUrl());
                        } else {
                            webView.loadUrl("file:///android_asset/user_agreement.html");
                        }
                    }
                });
    }

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initViews() {
        // The default 0 shows the privacy policy; any other value shows the user agreement.
        final int type = getIntent().getIntExtra("type", 0);
        // JavaScript must be enabled for evaluateJavascript to call the page's own functions.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");

        // Installed before either loader runs, so the very first page load already gets the
        // injected names.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The results of both script calls are ignored; their callbacks are empty.
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')",
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                            }
                        });

            }
        });
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }

        topBar.addLeftBackImageButton().setOnClickListener(v -> onCloseClick(v));
    }

    /**
     * Entry point: pass 0 for the privacy policy and any other value for the user agreement.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, PrivacyActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }
}
