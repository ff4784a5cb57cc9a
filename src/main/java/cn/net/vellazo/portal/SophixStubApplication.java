/*
 * Installs MultiDex and configures the Sophix hot-patch manager when the process attaches its base
 * context, before the application class named in RealApplicationStub takes over. attachBaseContext
 * runs MultiDex.install first and then initSophix. The patch-load callback stores each reported
 * status code in the static PatchLoadState.applicationCode for other code to read.
 */
package cn.net.vellazo.portal;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.multidex.MultiDex;

import core.patch.load.state.PatchLoadState;

import cn.net.vellazo.portal.utils.LogUtil;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 此类用于包装轻量级application，真正的application由RealApplicationStub指定
 */
public class SophixStubApplication extends SophixApplication {
	// 真正的Application
	@Keep
	@SophixEntry(GfanApplication.class)
	static class RealApplicationStub {
	}

	/**
	 * Reads the installed versionCode as a string and uses it both as the app version and as the
	 * single tag; if the package lookup throws, the value stays "1".
	 */
	private void initSophix() {
		String appVersion = "1";
		try {
			appVersion = this.getPackageManager()
			      .getPackageInfo(this.getPackageName(), 0)
			      .versionCode + "";
		} catch (Exception e) {
		}
		final SophixManager instance = SophixManager.getInstance();
		List<String> tags = new ArrayList<>();
		tags.add(appVersion + "");
		instance.setContext(this)
		      .setAppVersion(appVersion + "")
		      .setSecretMetaData("YOUR_SOPHIX_ID_SECRET", "YOUR_SOPHIX_APP_SECRET", "YOUR_SOPHIX_RSA_SECRET")
		      .setEnableDebug(false)
		      .setTags(tags)
		      .setEnableFullLog()
		      .setPatchLoadStatusStub(new PatchLoadStatusListener() {
			      // Runs when Sophix reports a patch-load result; only the status code is kept,
			      // and it overwrites any earlier value.
			      @Override
			      public void onLoad(int mode, int code, String info, int handlePatchVersion) {
				      // 补丁加载回调通知
				      PatchLoadState.applicationCode = code;
				      LogUtil.i("MZWMZW-----", "application-code=" + PatchLoadState.applicationCode);
			      }
		      })
		      .initialize();
	}

	@Override
	protected void attachBaseContext(Context context) {
		super.attachBaseContext(context);
		// 如果需要使用MultiDex，需要在此处调用。
		MultiDex.install(this);
		// MultiDex is installed before Sophix starts so that classes in secondary dex files can be
		// loaded during initialization.
		initSophix();
	}
}
