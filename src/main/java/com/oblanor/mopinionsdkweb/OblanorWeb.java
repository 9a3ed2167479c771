/*
 * Shows a feedback form in a full-screen WebView and can upload a screenshot to get a screen token
 * for it. onCreate reads the form address, a JSON form definition and meta data from the launching
 * Intent, then calls either sendScreenshot or loadForm. loadForm styles the toolbar from the
 * definition's theme, sets up the WebView and loads the page. When the page finishes, it registers
 * a hide listener, passes the token on or starts the upload, and injects the meta data. The static
 * screenshotBase64 is shared by all instances and is cleared on close or on a destroy without
 * rotation.
 */
package com.oblanor.mopinionsdkweb;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import zb.Layouts;
import zb.Colors;
import zb.Drawables;
import zb.Ids;

public class OblanorWeb extends AppCompatActivity {
    /**
     * Static, so every instance sees the same value; this class only reads it or resets it to
     * null.
     */
    public static String screenshotBase64;
    public WebView webView;
    public String formUrl;
    public String streamData;
    public String metaData;
    public boolean showToolbar = true;
    public boolean screenshotRequired = false;
    /**
     * Empty means no token. It is filled from the server reply in sendScreenshot, and loadForm
     * appends it to the form address.
     */
    public String screenToken = "";
    /**
     * Captured at the end of onCreate; onDestroy compares the current orientation against it to
     * tell a rotation from a real close.
     */
    public int initialOrientation = 0;
    /**
     * Created lazily by sendScreenshot and stopped in onDestroy, so it stays null if no upload was
     * tried.
     */
    private RequestQueue requestQueue;

    public Oblanor logger = new Oblanor(this,"",true);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        formUrl = intent.getStringExtra("url");
        streamData = intent.getStringExtra("stream");
        metaData = intent.getStringExtra("metaData");

        // The layout must be set before loadForm, which looks up the toolbar, title and WebView by
        // id.
        setContentView(Layouts.activityOblanorWeb);

        // The upload comes first only when the screenshot is non-empty and the flag is set;
        // otherwise the form loads at once.
        if(screenshotBase64 != null && !screenshotBase64.equals("") && screenshotRequired) {
            logger.logSdk("send screenshot first...");
            sendScreenshot();
        } else {
            logger.logSdk("open web view...");
            loadForm();
        }

        initialOrientation = getResources().getConfiguration().orientation;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
        // A destroy in a different orientation from the initial one counts as a rotation, so the
        // static screenshot is kept for the next instance; otherwise it is dropped.
        if(getResources().getConfiguration().orientation == initialOrientation) {
            screenshotBase64 = null;
        }
    }

    /**
     * Each JSON lookup falls back to an empty object or string when its key is missing or the text
     * does not parse, so a definition of {} still gives a toolbar in the default theme colors with
     * an empty title.
     */
    public void loadForm(){
        JSONObject data = null;
        try {
            data = new JSONObject(streamData);
        } catch (JSONException e) {
            e.toString();
            data = new JSONObject();
        }

        data.toString();

        JSONObject properties;
        try {
            properties = data.getJSONObject("properties");
        } catch (JSONException e) {
            properties = new JSONObject();
            e.toString();
        }

        String formTitle;
        try {
            formTitle = properties.getString("title");

        } catch (JSONException e) {
            e.toString();
            formTitle = "";
        }

        String theme;
        try {
            theme = data.getString("theme");

        } catch (JSONException e) {
            e.toString();
            theme = "";
        }

        JSONObject customTheme;
        try {
            customTheme = data.getJSONObject("themeCustom");

        } catch (JSONException e) {
            customTheme = new JSONObject();
            e.toString();
        }

        String headerTextColor;
        try {
            headerTextColor = customTheme.getString("headerTextColor");

        } catch (JSONException e) {
            e.toString();
            headerTextColor = "";
        }

        String toolbarBackgroundColor;
        try {
            toolbarBackgroundColor = customTheme.getString("headerBgColor");

        } catch (JSONException e) {
            e.toString();
            toolbarBackgroundColor = "";
        }

        // A parsable custom header color wins over the named theme in each of the color helpers
        // used below.
        if (showToolbar) {
            Toolbar toolbar = findViewById(Ids.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);

            toolbar.setBackgroundColor(getToolbarBackgroundColor(theme, toolbarBackgroundColor));

            Drawable backArrow;
            // Before Lollipop the themed drawable lookup is skipped and the plain Resources call
            // loads the arrow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                backArrow = ResourcesCompat.getDrawable(getResources(), Drawables.backArrow, getTheme());
            } else {
                backArrow = getResources().getDrawable(Drawables.backArrow);
            }
            // SRC_ATOP tints the arrow's opaque pixels with the same color the title gets.
            backArrow.setColorFilter(getNavigationIconColor(theme, headerTextColor), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(backArrow);

            TextView title = toolbar.findViewById(Ids.title);
            title.setText(formTitle);
            title.setTextColor(getTitleTextColor(theme, headerTextColor));

            // Back navigation takes the same path as the page's close call, which also clears the
            // screenshot.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OblanorWeb.this.close("navigation_back_event");
                }
            });
        }

        webView = findViewById(Ids.webview);
        // JavaScript and DOM storage must be on for the form page and for the scripts injected
        // after it loads.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The page can call only @JavascriptInterface methods on this object, reached as
        // OblanorSDK.close(...).
        webView.addJavascriptInterface(OblanorWeb.this, "OblanorSDK");

        // The token is joined with '&', so formUrl must already have a query string; form?id=1
        // with token abc becomes form?id=1&screenToken=abc.
        if(!screenToken.equals("")) {
            formUrl += "&screenToken="+screenToken;
        }

        logger.logDebug("Form URL", formUrl);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                addHiddenListener(false);

                if ( isScreenshotRequired(OblanorWeb.this)) {
                    injectScript("",view,false,getScreenToken(OblanorWeb.this));
                } else {
                    sendScreenshot();
                }

                injectMetaData( false);
            }
        });

        webView.loadUrl(formUrl);
    }

    /**
     * The show flag only decides whether the script's result is shown as a toast.
     */
    public void addHiddenListener( boolean show) {
        String hiddenEvent = "oblanor_hidden";
        String close = "close";
        // Builds: document.addEventListener('oblanor_hidden', function(){
        // OblanorSDK.close('feedback_form_is_hidden'); });
        String jsonString = "document.addEventListener('" + hiddenEvent + "', function(){" + " OblanorSDK.";
        jsonString += close + "('feedback_form_is_hidden'); });";
        this.evaluateJavascript(jsonString, show);
    }

    /**
     * On KitKat and later the script runs through evaluateJavascript, and its result can be
     * toasted; older versions run it as a javascript: URL, which returns no result.
     */
    public void evaluateJavascript(String js, boolean show) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(js, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    if (show) {
                        Toast.makeText(OblanorWeb.this, s + "", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            webView.loadUrl("javascript:" + js);
        }
    }
    /**
     * For meta data {"a":1} the script is var metaData = JSON.parse("{\"a\":1}"); and a null value
     * gives JSON.parse("null"), which yields null.
     */
    public void injectMetaData(boolean show) {
        logger.logDebug("meta data", metaData);
        // Quote the meta data as a JS string literal so quotes in it cannot break the script.
        String jsonData = String.format("var metaData = JSON.parse(%s);", JSONObject.quote(String.valueOf(metaData)));
            this.evaluateJavascript(jsonData, show);
        }

    /**
     * Posts the screenshot as a JSON body with a base64 field; the reply's screen_token is
     * injected into the page and stored. With no screenshot it only logs.
     */
    public void sendScreenshot() {
        if(screenshotBase64 != null  && !screenshotBase64.equals("")) {
            // One request queue is created and reused for the life of the activity.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(this);
            }
            // The server base comes from the system property named by Oblanor.SERVER_SETTING, with
            // a built-in default, and the path is always appended to it.
            String url = System.getProperty(Oblanor.SERVER_SETTING, "https://mjolnir.oblanor.com") + "/screen/mobile";
            logger.logDebug("Screenie URL", url);

            JSONObject jsonBody = new JSONObject();

            try {
                jsonBody.put("base64", screenshotBase64);
            } catch (JSONException e) {
                e.toString();
            }

            final String requestBody = jsonBody.toString();
            logger.logDebug("Screenie body length ", Integer.toString(requestBody.length()));

            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {

                        JSONObject responseObject = new JSONObject(response);

                        // A missing key throws and lands in the catch below; a JSON null becomes
                        // the text "null", which is why that value is checked as well.
                        String screenToken = responseObject.get("screen_token").toString();
                        logger.logDebug("screenToken",screenToken );
                        if (screenToken != null && !screenToken.equals("null") && !screenToken.equals("")) {
                            // The page variable and the field are both set, so a loadForm that
                            // runs later also appends the token to the address.
                            injectScript("", webView, false, screenToken);
                            OblanorWeb.this.screenToken = screenToken;
                        }
                    } catch (JSONException jsonException) {
                        logger.logDebug("Json Exception issue response", jsonException.toString());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Failures are only logged, and the page is left without a token.
                    logger.logDebug("Volley error", error.toString());
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    return headers;
                }

                @Override
                public byte[] getBody() throws AuthFailureError {
                    try {
                        return requestBody == null ? null : requestBody.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        return null;
                    }
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }
            };
            requestQueue.add(stringRequest);

        } else {
            logger.logSdk("No screenshot needed...");
        }
    }

    /**
     * base64 comes first: a non-empty image string adds an img to the page body. Otherwise a
     * non-empty token defines screenToken, so token abc gives var screenToken = "token:abc";. With
     * both empty, an empty script is still evaluated.
     */
    public void injectScript( String base64, WebView view, boolean showJS, String screenToken){
        String js = "";
        if (! base64.equals("")) {
            js = "(function() { var img = document.createElement('img');" + "img.setAttribute('src', 'data:image/png;base64, " + base64 + "');" + "document.getElementsByTagName('body')[0].appendChild(img);})();";
        } else if (! screenToken.equals("")) {
            js = "var screenToken = " + JSONObject.quote("token:" + screenToken) + ";";
        }
        logger.logDebug("JS",js);
        this.evaluateJavascript(js, showJS);
    }

    /**
     * An unparsable custom color such as "notacolor" throws IllegalArgumentException, and the
     * method calls itself with an empty string to fall back to the theme; an unknown or empty
     * theme gets MaterialBlue.
     */
    public int getToolbarBackgroundColor(String theme, String toolbarBackgroundColor) {
        int colorValue;
        if (!toolbarBackgroundColor.equals("")) {
            try {
                return Color.parseColor(toolbarBackgroundColor);
            } catch (IllegalArgumentException e) {
                return getToolbarBackgroundColor(theme, "");
            }
        } else {
            switch (theme) {
                case "isLoading":
                    colorValue = getResources().getColor(Colors.loading);
                    break;
                case "MaterialBlue":
                    colorValue = getResources().getColor(Colors.materialBlue);
                    break;
                case "Redtastic":
                    colorValue = getResources().getColor(Colors.redtastic);
                    break;
                case "IndigoDream":
                    colorValue = getResources().getColor(Colors.indigoDream);
                    break;
                case "PinkPanther":
                    colorValue = getResources().getColor(Colors.pinkPanther);
                    break;
                case "PurpleRain":
                    colorValue = getResources().getColor(Colors.purpleRain);
                    break;
                case "LeafyGreen":
                    colorValue = getResources().getColor(Colors.leafyGreen);
                    break;
                case "SnowWhite":
                    colorValue = getResources().getColor(Colors.darkColor);
                    break;
                default:
                    colorValue = getResources().getColor(Colors.materialBlue);
                    break;
            }
        }

        return colorValue;
    }

    /**
     * Uses the same fallback as the toolbar color. Only isLoading and SnowWhite get the light
     * color, and every other theme gets the dark one, so SnowWhite shows a light title on a dark
     * bar.
     */
    public int getTitleTextColor(String theme, String headerTextColor) {
        int colorValue;
        if (!headerTextColor.equals("")) {
            try {
                return Color.parseColor(headerTextColor);
            } catch (IllegalArgumentException e) {
                return getTitleTextColor(theme, "");
            }
        } else {
            switch (theme) {
                case "isLoading":
                    colorValue = getResources().getColor(Colors.lightColor);
                    break;
                case "MaterialBlue":
                case "Redtastic":
                case "IndigoDream":
                case "PinkPanther":
                case "PurpleRain":
                case "LeafyGreen":
                default:
                    colorValue = getResources().getColor(Colors.darkColor);
                    break;
                case "SnowWhite":
                    colorValue = getResources().getColor(Colors.lightColor);
                    break;
            }
        }

        return colorValue;
    }

    /**
     * Matches getTitleTextColor case for case, so the back arrow and the title share one color.
     */
    public int getNavigationIconColor(String theme, String headerTextColor) {
        int colorValue;
        if (!headerTextColor.equals("")) {
            try {
                return Color.parseColor(headerTextColor);
            } catch (IllegalArgumentException e) {
                return getNavigationIconColor(theme, "");
            }
        } else {
            switch (theme) {
                case "isLoading":
                    colorValue = getResources().getColor(Colors.lightColor);
                    break;
                case "SnowWhite":
                    colorValue = getResources().getColor(Colors.lightColor);
                    break;
                default:
                    colorValue = getResources().getColor(Colors.darkColor);
                    break;
            }
        }

        return colorValue;
    }

    /**
     * Clearing the static screenshot here keeps a later form from uploading it again.
     */
    public void closeForm(){
        screenshotBase64 = null;
        finish();
    }

    /**
     * Called by page script as OblanorSDK.close, including from the hide listener; the message is
     * ignored.
     */
    @JavascriptInterface
    public void close(final String message){
        closeForm();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Static accessors the WebViewClient uses to read this instance's current token and flag when
     * a page finishes.
     */
    public static String getScreenToken(OblanorWeb oblanorWeb) {
        return oblanorWeb.screenToken;
    }

    public static boolean isScreenshotRequired(OblanorWeb oblanorWeb) {
        return oblanorWeb.screenshotRequired;
    }
}
