/*
 * Persists the most recent startup ad in the private "StartupAdPage" SharedPreferences file and
 * rebuilds it on demand. A single shared instance is built from the application context when the
 * class loads and is reached through getInstance. saveStartupAdPage writes every field under a
 * fixed key, getStartupAdPage reads the same keys back, and clear drops them all. The ext object
 * is stored as JSON text through Gson.
 */
package cn.net.vellazo.portal.module.ad;

import android.content.Context;
import android.content.SharedPreferences;

import cn.net.vellazo.portal.GfanApplication;
import cn.net.vellazo.portal.bean.BnfStartupAdPageDto;

import com.google.gson.Gson;

public class AdPreference {

    private static final String StartupAdPage = "StartupAdPage";
    /**
     * Static, so it is shared by every instance. Any call to the public constructor replaces the
     * context that the shared instance uses as well.
     */
    private static Context mContext;
    private static AdPreference adPreference = new AdPreference(GfanApplication.getInstance());

    public AdPreference(Context context) {
        mContext = context;
    }

    public synchronized static AdPreference getInstance() {
        return adPreference;
    }

    /**
     * 保存最后一次广告显示信息
     */
    public void saveStartupAdPage(BnfStartupAdPageDto dto) {
        // All seven scalar fields and ext go through one editor. apply updates memory at once and
        // writes to disk in the background, so a read right after this call sees the new values.
        SharedPreferences sp = mContext.getSharedPreferences(StartupAdPage, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("id", dto.getId());
        editor.putInt("status", dto.getStatus());
        editor.putInt("type", dto.getType());
        editor.putInt("link_mode", dto.getLink_mode());
        editor.putInt("duration", dto.getDuration());
        editor.putString("open_url", dto.getOpen_url());
        editor.putString("image_url", dto.getImage_url());
        Gson gson = new Gson();
        // SharedPreferences holds only primitives and strings, so ext is stored as its JSON form.
        editor.putString("ext", gson.toJson(dto.getExt()));
        editor.apply();
    }

    /**
     * 获取到保存的广告信息
     */
    public BnfStartupAdPageDto getStartupAdPage() throws ClassCastException {

        SharedPreferences sp = mContext.getSharedPreferences(StartupAdPage, Context.MODE_PRIVATE);
        BnfStartupAdPageDto dto = new BnfStartupAdPageDto();
        // Missing keys yield 0 and "". After clear the dto therefore has status 0 and an empty
        // image_url, and SplashActivity treats that as no ad to show.
        dto.setId(sp.getInt("id", 0));
        dto.setStatus(sp.getInt("status", 0));
        dto.setType(sp.getInt("type", 0));
        dto.setLink_mode(sp.getInt("link_mode", 0));
        dto.setDuration(sp.getInt("duration", 0));
        dto.setOpen_url(sp.getString("open_url", ""));
        dto.setImage_url(sp.getString("image_url", ""));
        Gson gson = new Gson();
        // Parses the JSON text that saveStartupAdPage stored back into an ExtBean.
        dto.setExt(gson.fromJson(sp.getString("ext", ""), BnfStartupAdPageDto.ExtBean.class));
        return dto;
    }

    /**
     * 清空广告信息
     */
    public void clear() {
        SharedPreferences sp = mContext.getSharedPreferences(StartupAdPage,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
    }

}
