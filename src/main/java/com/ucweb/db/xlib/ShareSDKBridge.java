/*
 * Bridges calls from the host code to sharing and web display on the activity that AppManager
 * reports as current. oneKayShare parses a JSON share request, fills a OnekeyShare dialog and
 * tracks progress in the static shareStatusCode, which the listener callbacks update and
 * getShareStatusCode reports to pollers. openWebView adds a scheme to the URL when needed and
 * shows the page in a cancelable WebView dialog on the UI thread. getFriendList returns the static
 * friend list string, turning null into empty.
 */
package com.ucweb.db.xlib;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.google.GooglePlus;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.ucweb.db.xlib.tools.DBLog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareSDKBridge {
	public static int SHARE_STATU_CODE_NORMAL = 0; 
	public static int SHARE_STATU_CODE_SHAREING = 1;
	public static int SHARE_STATU_CODE_SUCCESS = 2;
	public static int SHARE_STATU_CODE_FAILED = 3;
	public static int SHARE_STATU_CODE_CANCEL = 4;
	/**
	 * Starts at NORMAL and is overwritten by each share attempt and its callbacks, so it only
	 * reflects the latest attempt.
	 */
	public static int shareStatusCode = SHARE_STATU_CODE_NORMAL ;
	
	public static String friendListString = "";
	/**
	 * Counts calls turned away while a share is in progress; it is reset only by the third such
	 * call.
	 */
	public static int tryShareTimes = 0;
	
	public static void oneKayShare(String jsonStr)
	{		
		// With the counter at 0, the first repeat raises it to 1 and returns, and the second
		// raises it to 2 and returns. The third raises it to 3, which fails the < 3 test, so the
		// counter resets to 0 and a new dialog starts. Counts left over persist into the next
		// in-progress period.
		if( shareStatusCode == SHARE_STATU_CODE_SHAREING )
		{
			DBLog.e("SHARE_STATU_CODE_SHAREING");
			tryShareTimes++;
			if( tryShareTimes < 3 ) return;
			else tryShareTimes = 0;
		}
		// Set before parsing so that a JSON failure moves it straight to FAILED.
		shareStatusCode = SHARE_STATU_CODE_SHAREING;
		Activity activity = AppManager.getAppManager().getCurActivity();
		OnekeyShare oks = new OnekeyShare();
        oks.setSilent(false);
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        try
        {
	        // getString throws JSONException for any missing key, so the setters after it never
	        // run. The status becomes FAILED and no dialog is shown.
	        JSONObject jsonObj = new JSONObject(jsonStr);
	        String title = jsonObj.getString("title");
	        String titleUrl = jsonObj.getString("titleUrl");
	        String text = jsonObj.getString("text");
	        String imagePath = jsonObj.getString("imagePath");
	        // The url key must be present for parsing to pass, but its value is not given to the
	        // dialog.
	        jsonObj.getString("url");
	        String comment = jsonObj.getString("comment");
	        String site = jsonObj.getString("site");
	        String siteUrl = jsonObj.getString("siteUrl");
	        oks.setTitle(title);
	        oks.setTitleUrl(titleUrl);
	        // text是分享文本
	        oks.setText(text);
	        // Leaves Google+ out of the platforms offered in the dialog.
	        oks.addHiddenPlatform(GooglePlus.NAME);
	        // imagePath是图片的本地路径
	        oks.setImagePath(imagePath);
	        oks.setComment(comment);
	        oks.setSite(site);
	        oks.setSiteUrl(siteUrl);	        
        }
        catch ( JSONException e)
        {
        	e.printStackTrace();
        	shareStatusCode = SHARE_STATU_CODE_FAILED;
        	return;
        }	
        
        // Once the dialog is shown, only these callbacks move the status out of SHAREING;
        // callers poll it through getShareStatusCode().
        oks.setCallback(new PlatformActionListener(){

			@Override
			public void onError(Platform platform, int arg1, Throwable arg2) {
				shareStatusCode = SHARE_STATU_CODE_FAILED;
				DBLog.e("shareStatusCode = " + shareStatusCode);
				
			}

			@Override
			public void onComplete(Platform platform, int arg1, HashMap<String, Object> arg2) {
				shareStatusCode = SHARE_STATU_CODE_SUCCESS;
				DBLog.e("shareStatusCode = " + shareStatusCode);
				
			}

			@Override
			public void onCancel(Platform platform, int arg1) {
				shareStatusCode = SHARE_STATU_CODE_CANCEL;
				DBLog.e("shareStatusCode = " + shareStatusCode);
				
			}});
                
        // 启动分享GUI
        oks.show(activity);
	}
	
	public static int getShareStatusCode()
	{
		return shareStatusCode;
	}
	
	public static void openWebView(String url_tmp )
	{	
		DBLog.e(url_tmp);
		final String url ;
		if( url_tmp.startsWith("http://") || url_tmp.startsWith("https://") )
			url = url_tmp;
		else
			url = "http://" + url_tmp;
		// The WebView and Dialog are built on the UI thread. Because getCurActivity is called
		// again inside run, they attach to whichever activity is current when the runnable
		// executes.
		AppManager.getAppManager().getCurActivity().runOnUiThread(

				new Runnable() {
					
					@Override
					public void run() 
					{
				    	WebView webView = new WebView(AppManager.getAppManager().getCurActivity());
				    	
				    	webView.getSettings().setJavaScriptEnabled(true);  

			            webView.getSettings().setSupportZoom(true);
			            webView.getSettings().setBuiltInZoomControls(true);
			            webView.loadUrl(url);  
			      
			            //如果页面中链接，如果希望点击链接继续在当前browser中响应
			            webView.requestFocus();  
			            // Loading the clicked URL in this view and returning true keeps link
			            // navigation inside the dialog.
			            webView.setWebViewClient(new WebViewClient(){  
			                @Override  
			                public boolean shouldOverrideUrlLoading(WebView view, String url) {  
			                    view.loadUrl(url);  
			                    return true;  
			                }  
			            });  
			              
 		        		final Dialog laucherDialog = new Dialog(AppManager.getAppManager().getCurActivity(), R.style.LaucherDialog) ;
		        		laucherDialog.setContentView(webView);
		        		laucherDialog.setCancelable(true);
		        		laucherDialog.show( );	
					}
				}
				);
	}

	public static String getFriendList()
	{
		// Guards against a null assigned from elsewhere, so callers always get a non-null string.
		if( friendListString == null )
			friendListString = "";
		return friendListString;
	}
}
