/*
 * Full-screen WebView that loads the page named by the "Url" extra, with back, forward, reload and
 * fixed-search buttons plus an ad banner. A "*NotPracticalWebView" suffix on the URL is stripped
 * before loading. When the suffix is absent, a WebViewClient defers images until the page
 * finishes, records the current URL in preferences and hands tel: and sms: links to the system.
 * Each onResume calls UpdateVersion, which downloads a text file through UpdateManager when the
 * hour has changed. It then asks UpdateManager to check for an update if a version number read
 * from external storage is higher than UpdateManager.versionCode.
 */
package com.example.XiaoXueShengZuoWenDaQuan391;

import android.Wei.FileOper;
import android.Wei.MessageOper;
import android.Wei.NetworkOper;
import android.Wei.PreferencesOper;
import android.Wei.StringOper;
import android.Wei.TimeOper;
import android.Wei.WebViewDownLoadListener;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.baidu.mobads.AppActivity;
import com.baidu.mobstat.StatService;

import org.json.JSONObject;

public class UrlShow extends PublicClass2 {
	
	private WebView webView1;
	private String Url="";//要打开的网址，可带*NotPracticalWebView标记
	private Button button1;//后退
	private Button button2;//前进
	private Button button3;//刷新
	private Button button4;//风云榜
	private RelativeLayout adView;
		
	@Override  
    protected void onResume() {  
        super.onResume();  
        // Runs the update check on every resume, not only at first start.
        UpdateVersion();
        StatService.onResume(this);  
        // The WebView is paused and resumed together with the activity.
        webView1.onResume();
    }  
      
    @Override  
    protected void onPause() {  
        super.onPause();  
        StatService.onPause(this);  
        webView1.onPause();
    }
      
    @Override  
    public void onBackPressed() {
    	// Back does not walk the page history; it finishes the activity and ends the process, so
    	// page history is reached only through button1.
    	finish();
    	System.exit(0);
    }
    
    private AdView adView2;  
    
    @Override
    protected void onDestroy() {
		adView2.destroy();
    	super.onDestroy();    
    }
    
	@Override  
	protected void onCreate(Bundle savedInstanceState) {  
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		// Yields 1 or 2 at random, choosing url_show1 or url_show1b; both layouts must contain
		// every id used in BindingLayout.
		int ADig = (int)(Math.random() * (2) + 1);
		if (ADig==1){
			setContentView(R.layout.url_show1);	//设置Activity的内容	
		} else {
			setContentView(R.layout.url_show1b);
		}
		
		BindingLayout();
		AppActivity.setActionBarColorTheme(AppActivity.ActionBarColorTheme.ACTION_BAR_RED_THEME);
        // 创建广告View，设置广告参数  
    	adView2 = new AdView(this, PublicClass.adPlaceId);  
      
        // 设置监听  
        adView2.setListener(new AdViewListener(){  
            public void onAdSwitch() {  
                Log.w("", "onAdSwitch");  
            }  
      
            public void onAdShow(JSONObject info) {  
                Log.w("", "onAdShow " + info.toString());  
            }  
      
            public void onAdReady(AdView adView) {  
                Log.w("", "onAdReady " + adView);  
            }  
      
            public void onAdFailed(String reason) {  
                Log.w("", "onAdFailed " + reason);  
            }  
      
            public void onAdClick(JSONObject info) {  
            }

			@Override
			public void onAdClose(JSONObject info) {
				Log.w("", "onAdClose");
				
			}  
      
        });  
        
        adView.addView(adView2);          
        
        NetworkOper.GuideTheUser(this, Toast.LENGTH_LONG, 0, 200);
        
		int NowDate=TimeOper.getNowIntDate();
		if (NowDate>=20161229 && NowDate<=20161230){
			adView.setVisibility(View.GONE);
		} 
		
		// The intent must carry a "Url" extra; a null value here would fail at the replace calls
		// below.
		Url=getIntent().getExtras().getString("Url");
		
        webView1.getSettings().setSupportZoom(true);             //可以缩放
		webView1.getSettings().setBuiltInZoomControls(true); 
		// Pages are always fetched from the network, never from the cache.
		webView1.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView1.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		
		webView1.getSettings().setJavaScriptEnabled(true);
        // The replace leaves the string unchanged only when the marker is absent, so only unmarked
        // URLs get this client. A URL ending in *NotPracticalWebView keeps the default WebView
        // handling, under which Android hands clicked links to another app.
        if (StringOper.equals(Url.replace("*NotPracticalWebView",""),Url)==true){//不显示文字内容的URL
            // Images stay blocked until onPageFinished turns them back on, so the text shows
            // first.
            webView1.getSettings().setBlockNetworkImage(true);//先不加载图片，由onPageFinished放开
            webView1.setWebViewClient(new WebViewClient(){
            	@Override
                public void onPageFinished(WebView view, String url){//网页加载完成
            		try {
					   super.onPageFinished(view, url);
					   // Saves the page actually shown under the "CurrentURL" preference. This can
					   // differ from Url after redirects or link clicks.
					   PreferencesOper.SetPreferences(UrlShow.this, "CurrentURL", webView1.getUrl());
					   webView1.getSettings().setBlockNetworkImage(false);//网页加载完成后再加载图片
            		}catch (Exception e) {
            			MessageOper.LocatableMessage(UrlShow.this, "手机网络不给力！请更换网络。。。", 0, 200, Toast.LENGTH_LONG);
            		}
                }

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// Returning false lets the WebView load the link itself. tel: and sms: links
					// are handed to the system dialer or messaging screen and return true, so the
					// WebView does not try to load them.
					boolean ret = false;  
				       if (url.startsWith("tel:") || url.startsWith("sms:")) { //交给系统打开拨号或短信界面
				    	   Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));  
				           startActivity(intent);  
				           ret = true;  
				       }  
				       return ret; 
				}
            });
        }
        
		// Only calls through to the default full-screen handling.
		webView1.setWebChromeClient(new WebChromeClient(){
            //全屏播放  
            public void onShowCustomView(View view,CustomViewCallback callback) {  
                super.onShowCustomView(view, callback);  
            }         
        });
		
        // Downloads started from a page go to WebViewDownLoadListener.
        webView1.setDownloadListener(new WebViewDownLoadListener(this));
        // The marker is removed before loading, so it never reaches the server.
        webView1.loadUrl(Url.replace("*NotPracticalWebView",""));
        
		button1.setOnClickListener(new View.OnClickListener(){  
    		public void onClick(View v) {  
    			webView1.goBack();
    		}  
    	});
    	button2.setOnClickListener(new View.OnClickListener(){  
    		public void onClick(View v) {  
    			webView1.goForward();
    		}  
    	});
    	button3.setOnClickListener(new View.OnClickListener(){  
    		public void onClick(View v) {  
    			webView1.reload();
    		}  
    	});
    	button4.setOnClickListener(new View.OnClickListener(){  
    		public void onClick(View v) {  
    			// Loads a fixed search results page in place of the current page.
    			webView1.loadUrl("http://m.baidu.com/s?word=风云榜");
    		}  
    	});
    	
	}//onCreate
	
	
	public void BindingLayout(){
		webView1=(WebView) findViewById(R.id.webView1);
		button1=(Button) findViewById(R.id.button1);
		button2=(Button) findViewById(R.id.button2);
		button3=(Button) findViewById(R.id.button3);
		button4=(Button) findViewById(R.id.button4);
		adView=(RelativeLayout) findViewById(R.id.adView);
	}
	
	/**
	 * Errors anywhere in the check are swallowed, so a failed update check never affects the page.
	 */
	protected void UpdateVersion(){
		try {
			if (NetworkOper.NetworkTest(this)!=0){
				Time time = new Time();
		        time.setToNow();
		        // hour is 0 to 23, and the stored default "9999" never matches it, so the first
		        // check always downloads. If the last download was at hour 14 and it is now 14,
		        // nothing is fetched; at 15 the text is downloaded and "15" is stored. The same
		        // hour on a later day also matches, so no download happens then.
		        String hour=time.hour+"";
				String LastDownloadTime=PreferencesOper.GetPreferences(this, "XiaoXueShengZuoWenDaQuan391LastDownloadTime", "9999");
				UpdateManager mUpdateManager=new UpdateManager(this);
				if ((StringOper.ToInt(LastDownloadTime)!=StringOper.ToInt(hour))){
					mUpdateManager.downloadTxt();
					PreferencesOper.SetPreferences(this, "XiaoXueShengZuoWenDaQuan391LastDownloadTime", hour);
				}
				// The version text from external storage is compared as a double. A value of 0 is
				// ignored; 3.0 against a UpdateManager.versionCode of 2 triggers checkUpdateInfo.
				double versionCode=StringOper.ToDouble(FileOper.dealFile(Environment.getExternalStorageDirectory().getPath()+"/XiaoXueShengZuoWenDaQuan391/versionCode.txt"));
				if (versionCode!=0 && versionCode>UpdateManager.versionCode){
					mUpdateManager.checkUpdateInfo();//获取最新版本信息
		        }//if
			}//if
		} catch (Exception e) {
			
		}
	}//UpdateVersion
      
}
