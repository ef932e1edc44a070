package cn.sharesdk.framework.authorize;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

/**
 * Stand-in for ShareSDK's sign-in page adapter, a sign-in and share SDK that no reachable registry
 * serves. The app names its subclass in the application meta-data AuthorizeAdapter.
 */
public class AuthorizeAdapter {
    private View logo;

    /** Creates the app's adapter for a sign-in page with this logo. */
    public static AuthorizeAdapter create(Context context, View logo) {
        try {
            String className = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("AuthorizeAdapter");
            AuthorizeAdapter adapter = (AuthorizeAdapter) Class.forName(className).newInstance();
            adapter.logo = logo;
            return adapter;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void onCreate() {
    }

    public void hideShareSDKLogo() {
        logo.setVisibility(View.GONE);
    }
}
