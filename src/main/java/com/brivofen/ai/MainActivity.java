/*
 * Hosts the app's full-screen web page and ties its lifecycle to the activity. onCreate asks for
 * camera, storage and microphone access, builds the web container through e_2 and b_2, registers
 * per-origin request headers, loads the start address with a progress indicator, then tunes the
 * WebView settings and listeners. The WebView reached through webController.n is paused, resumed
 * and torn down with the activity, so onCreate must run before those callbacks. onActivityResult
 * answers the page's pending file request through filePathCallback and cameraImageUri, and
 * onBackPressed leaves fullscreen video, then page history, before a double press closes the
 * activity.
 */
package com.brivofen.ai;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.b0_2;
import androidx.lifecycle.y_2;

import c2.d_2;
import c2.e_2;
import c2.g_2;
import c2.h_2;
import c2.i0_2;
import c2.j0_2;
import c2.k0_2;
import c2.m;
import c2.n_2;
import c2.p0_2;
import c2.s0_2;
import c2.t0_2;
import c2.v0_2;

import i1.b_2;

import java.util.Map;

import listeners.WebDownloadListener;
import listeners.WebLongClickListener;

public class MainActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    // 相机拍照返回的 Uri 对象
    public Uri cameraImageUri;
    // Web 页面文件选择回调
    public ValueCallback filePathCallback;
    // 上一次的返回键按钮时间
    public long lastBackPressTime = 0;

    /**
     * Set in onCreate and read by each later lifecycle callback; onDestroy is the one that
     * tolerates it being null.
     */
    public h_2 webController;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // 查询是否允许相机、存储权限
        int res = DEFAULT_FLAG;
        // Each check result is OR-ed in, so any nonzero value from one of the four checks marks
        // the set as incomplete.
        res |= d_2.l(this, Manifest.permission.CAMERA);
        res |= d_2.l(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        res |= d_2.l(this, Manifest.permission.RECORD_AUDIO);
        res |= d_2.l(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // One request asks for all four permissions again, including those already held; request
        // code 100 comes back in onRequestPermissionsResult.
        if (res != DEFAULT_FLAG) {
            d_2.w0(this, new String[] {
                Manifest.permission.CAMERA, //相机拍照
                Manifest.permission.READ_EXTERNAL_STORAGE, // 获取存储空间
                Manifest.permission.RECORD_AUDIO, // 语音权限
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 100);
        }

        // 配置网页容器
        e_2 webBuilder = new e_2(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        webBuilder.b = null; // 不指定父容器
        webBuilder.d = layoutParams;
        webBuilder.c = true;
        webBuilder.g = 1;
        webBuilder.f = new m(MainActivity.this);
        webBuilder.e = new n_2(MainActivity.this, 0);
        webBuilder.h = g_2.DEFAULT_CHECK;
        webBuilder.l = 2;
        webBuilder.i = new p0_2(MainActivity.this, 1);
        webBuilder.j = true;
        // The guard only throws when k is 1 while no parent container was given.
        if (webBuilder.k == 1 && webBuilder.b == null) {
            throw new NullPointerException("ViewGroup is null,Please check your parameters .");
        }
        // a() is called a second time only if the a flag is still false after the first call; the
        // built helper is then read back from field b.
        b_2 build = new b_2(new h_2(webBuilder));
        build.a();
        if (!build.a) {
            build.a();
        }
        h_2 helper = (h_2) build.b;

        // 取出该地址的 scheme://authority 作为请求头的键
        s0_2 urlLoader = helper.m;
        y_2 httpHeaders = urlLoader.b;
        String baseUrl;
        if (TextUtils.isEmpty("https://app.example")) {
            baseUrl = "https://app.example";
        } else {
            Uri uri;
            try {
                uri = Uri.parse("https://app.example");
            } catch (Throwable e) {
                e.printStackTrace();
                uri = null;
            }
            if (uri != null && !TextUtils.isEmpty(uri.getScheme()) && !TextUtils.isEmpty(uri.getAuthority())) {
                baseUrl = uri.getScheme() + "://" + uri.getAuthority();
            } else {
                baseUrl = "";
            }
        }
        Map headersMap = httpHeaders.b;
        Map headers;
        // The header map for this origin is created once and stored, so headers added later for
        // the same origin land in the map handed to the loader below.
        if (headersMap.get(baseUrl) == null) {
            headers = new j.b_2();
            headersMap.put(baseUrl, headers);
        } else {
            headers = (Map) headersMap.get(baseUrl);
        }
        // Loading starts here, before the WebView settings further down are applied.
        urlLoader.a("https://app.example", headers);

        // 加载时显示进度条
        if (!TextUtils.isEmpty("https://app.example")) {
            i0_2 indicatorController = helper.d;
            if (indicatorController != null) {
                v0_2 indicator = (v0_2) indicatorController.a;
                if (indicator != null) {
                    // The indicator is restarted only when hidden, so one already showing is left
                    // untouched; i is reset to 0 before a(false) runs.
                    if (indicator.getVisibility() == View.GONE) {
                        indicator.setVisibility(View.VISIBLE);
                        indicator.i = 0.0F;
                        indicator.a(false);
                    }
                }
            }
        }

        webController = helper;

        // Every link in the chain is checked, so the settings are applied only when the WebView
        // and its settings object exist.
        if (helper.b != null && helper.b.j != null && helper.b.j.getSettings() != null) {
            webController.b.j.getSettings().setJavaScriptEnabled(true);
            // Lets page media start playing without a user tap.
            webController.b.j.getSettings().setMediaPlaybackRequiresUserGesture(false);
            webController.b.j.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webController.b.j.getSettings().setAllowFileAccess(true); // 是否可访问本地文件
            // 是否允许通过file url加载的Javascript读取本地文件
            webController.b.j.getSettings().setAllowFileAccessFromFileURLs(false);
            // 是否允许通过file url加载的Javascript读取全部资源(包括文件, http, https)
            webController.b.j.getSettings().setAllowUniversalAccessFromFileURLs(false);
            webController.b.j.getSettings().setDomStorageEnabled(true);
            // UA 设置
            webController.b.j.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 10; Pixel 4) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/81.0.4044.138 Mobile Safari/537.36");
        }


        // 区域长摁
        webController.b.j.setOnLongClickListener(new WebLongClickListener(MainActivity.this));
        // Downloads started by the page are handed to WebDownloadListener together with this
        // activity.
        webController.b.j.setDownloadListener(new WebDownloadListener(MainActivity.this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        h_2 controller = webController;
        if (controller != null) {
            i0_2 lifeCycle = controller.n;
            WebView webView = (WebView) lifeCycle.a;
            // Timers are resumed first because pauseTimers in onPause acts on every WebView in the
            // process, not only this one.
            if (webView != null) {
                webView.resumeTimers();
            }
            // 释放 WebView
            // Teardown runs only on the main thread. Otherwise the WebView is left as it is.
            if (webView != null && Looper.myLooper() == Looper.getMainLooper()) {
                // Loading a blank page before stopLoading drops the current page and its scripts
                // before the view is destroyed.
                webView.loadUrl("about:blank");
                webView.stopLoading();
                if (webView.getHandler() != null) {
                    // Pending callbacks on the view's handler are removed so none runs against the
                    // destroyed view.
                    webView.getHandler().removeCallbacksAndMessages(null);
                }
                webView.removeAllViews();
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    // Detaching from the parent keeps the view hierarchy from holding on to the
                    // destroyed WebView.
                    parent.removeView(webView);
                }
                webView.setWebChromeClient(null);
                webView.setWebViewClient(null);
                webView.setTag(null);
                webView.clearHistory();
                // destroy comes last; the WebView must not be touched after this call.
                webView.destroy();
            }
        }
    }

    @Override
    public final void onPause() {
        // The page and then the process-wide JavaScript timers are paused before the activity
        // itself pauses.
        i0_2 lifeCycle = webController.n;
        WebView webView = (WebView) lifeCycle.a;
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        i0_2 lifeCycle = webController.n;
        WebView webView = (WebView) lifeCycle.a;
        if (webView != null) {
            // Mirror of onPause: page and timers resume before the activity's own resume.
            webView.onResume();
            webView.resumeTimers();
        }
        super.onResume();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only the first three results are compared, which in request order are camera, read
        // storage and microphone; any other outcome, for any request code, shows the warning
        // toast.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 回调权限申请结果，进行对应的操作（是否允许权限）
        if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED
                && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
            // 允许
        } else {
            // 拒绝
            Toast.makeText(MainActivity.this, "部分权限被拒绝，可能影响相关功能使用", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive while no page request is pending are ignored.
        if (filePathCallback == null) return;
        if (Activity.RESULT_OK == resultCode) {
            // 文件选择、相机拍照返回
            // 通知图库更新
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // The media scan is sent for cameraImageUri on every successful result, gallery picks
            // included.
            intent.setData(cameraImageUri);
            sendBroadcast(intent);

            // A null intent means the camera wrote to cameraImageUri; an intent carrying a data
            // Uri means a file was picked.
            if (data == null) {
                // 拍照
                filePathCallback.onReceiveValue(new Uri[]{cameraImageUri});
            } else {
                Uri uri = data.getData();
                if (uri != null) {
                    // 选择图片
                    filePathCallback.onReceiveValue(new Uri[]{uri});
                } else {
                    // The camera may answer with an empty intent; the photo is at cameraImageUri.
                    filePathCallback.onReceiveValue(new Uri[]{cameraImageUri});
                }
            }
        } else {
            // Delivering null on cancel or failure tells the page the request ended with no file.
            filePathCallback.onReceiveValue(null);
        }
        // Cleared after every answer, so a later result without a new request hits the early
        // return.
        filePathCallback = null;
    }


    @Override
    public final void onBackPressed() {
        // 退出应用的实现
        h_2 controller = webController;
        // The back handler is built once, on the first press, and cached in g.
        if (controller.g == null) {
            WebView webView = controller.b.j;
            j0_2 video = controller.s;
            if (video == null) {
                k0_2 videoSource = controller.o;
                // Only a t0_2 source is used as the video handler, and it is cached in s so later
                // builds reuse it.
                if (videoSource instanceof t0_2) {
                    video = (j0_2) videoSource;
                    controller.s = video;
                } else {
                    video = null;
                }
            }
            controller.g = new b0_2(webView, 9, video);
        }
        b0_2 eventHandler = controller.g;
        j0_2 videoHandler = (j0_2) eventHandler.c_3;
        // 先退出全屏视频，再回退网页历史
        boolean handled;
        // Fullscreen video is left first when its d field is set; otherwise the WebView goes back
        // one history entry if it can.
        if (videoHandler != null && ((t0_2) videoHandler).d != null) {
            ((t0_2) videoHandler).a();
            handled = true;
        } else {
            WebView backWebView = (WebView) eventHandler.b;
            if (backWebView != null && backWebView.canGoBack()) {
                backWebView.goBack();
                handled = true;
            } else {
                handled = false;
            }
        }
        if (handled) return;
        long currentTime = System.currentTimeMillis();
        // Two presses within 2000 ms exit: after a hint at 9000 ms, a press at 10000 ms closes the
        // activity, while one at 11500 ms shows the hint again and restarts the window.
        if (currentTime - lastBackPressTime < 2000) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, "再按一次返回键退出", Toast.LENGTH_SHORT).show();
            lastBackPressTime = currentTime;
        }

    }
}
