/*
 * Authorization page adapter that hides the ShareSDK logo once the page is created.
 */
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.authorize.AuthorizeAdapter;

/**授权页面适配器*/
public class AuthPageAdapter extends AuthorizeAdapter {
	
	@Override
	public void onCreate() {
		// 隐藏ShareSDK商标
		hideShareSDKLogo();
	}
	
}
