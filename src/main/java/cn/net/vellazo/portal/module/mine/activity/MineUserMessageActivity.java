/*
 * Runs the user's profile screen. Values injected by ARouter fill the views in initViews. Each tap
 * handler opens a picker or route and sends the choice to UserInfoPresenter.modifyUserInfo as a
 * map of afterModifyValue, beforeModifyValue and modifyName. The presenter answers through the
 * UserInfoView callbacks: showUserMessage stores the change counts that gate the name and sex
 * edits, showModifyResult relabels sex and reloads those counts, and showAvatarUploadResult turns
 * an uploaded image URL into a portrait modification. The province/city lists come from the
 * bundled city.json, parsed on a background thread started through mHandler and published back on
 * the handler's thread. The avatar path runs camera or album, then crop, compress, Base64 and
 * upload.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.CityBean;
import cn.net.vellazo.portal.bean.MineUserMessageInitBean;
import cn.net.vellazo.portal.bean.ModifyUserInformationBean;
import cn.net.vellazo.portal.bean.UpLoadPhotoAsAvatarBean;
import cn.net.vellazo.portal.eventbus.MineUserNameEventBus;
import cn.net.vellazo.portal.presenter.mine.UserInfoPresenter;
import cn.net.vellazo.portal.presenter.mine.UserInfoView;
import cn.net.vellazo.portal.module.mine.dialog.CacheUtils;
import cn.net.vellazo.portal.module.mine.dialog.LoadingDialog;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.DateUtil;
import cn.net.vellazo.portal.utils.GetJsonDataUtil;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.UrlToBitmapUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.utils.pictureselector.SelectPictureActivityUtil;
import cn.net.vellazo.portal.widget.glide.GlideApp;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import com.google.gson.Gson;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 我的页面-我的资料
 */
@Route(path = "/app/user_message")
public class MineUserMessageActivity extends GfanBaseActivity<UserInfoView, UserInfoPresenter> implements UserInfoView {

    /**
     * Filled by MineUserMessageActivity_ViewBinding and set back to null by its unbind.
     */
    ImageView mUserIcon;
    TextView mUserName;
    TextView mGfId;
    TextView mReTime;
    TextView mSex;
    TextView mBirthday;
    TextView mLocation;

    /**
     * Launch extras written by ARouter.inject in initViews. They are used as the beforeModifyValue
     * of each change and are not updated after a successful change.
     */
    @Autowired
    int sex;
    @Autowired
    String birthDay;
    @Autowired
    String sign;
    @Autowired
    String headPortrait;
    @Autowired
    int gfId;
    @Autowired
    long reTime;
    @Autowired
    String location;
    @Autowired
    String userName;

    /**
     * Filled by initSexOptions, which appends, so the list holds two entries only when it is
     * called once; their order gives the picker indexes 0 and 1.
     */
    private ArrayList<String> sexOptions = new ArrayList<>();
    /**
     * Set once by the first message 1; the null check keeps a later message 1 from starting a
     * second load.
     */
    private Thread cityLoadThread;
    /**
     * 省选中项索引
     */
    private int cityIndex;
    /**
     * 市选中项索引
     */
    private int districtIndex;

    /**
     * 列表中显示的省数据
     */
    private ArrayList<CityBean> cities = new ArrayList<>();
    /**
     * 列表中显示的市数据
     */
    private ArrayList<ArrayList<String>> districts = new ArrayList<>();
    /**
     * Copied from showUserMessage. Both stay 0 until the first loadUserInfo response, so taps
     * before it show the limit toast.
     */
    private int nameChangeCount;
    private int sexChangeCount;
    /**
     * Replaced on every avatar tap; onActivityResult and onPermissionsGranted use the latest
     * instance.
     */
    private SelectPictureActivityUtil pictureSelector;
    /**
     * Sex picked in the picker, kept so showModifyResult can relabel after the server answers; 0
     * until a choice is made.
     */
    private int newSex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_user_message;
    }

    @Override
    protected UserInfoPresenter initPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Must run before the injected fields are read below; without it they keep their defaults
        // (0, null).
        ARouter.getInstance().inject(this);
        // Needed for setNickName; undone in onDestroy.
        EventBus.getDefault().register(this);
        enableSliding = true;
        com.gyf.barlibrary.ImmersionBar statusBar = com.gyf.barlibrary.ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        // Asynchronous; the change counts arrive later through showUserMessage.
        mPresenter.loadUserInfo(null);
        initSexOptions();
        // Formats the injected registration time with the pattern yyyy-MM-dd.
        String dateToStr = DateUtil.dateToStr(reTime, "yyyy-MM-dd");
        GlideImageLoader2.loadCircleImage(this, headPortrait, mUserIcon, false);
        mUserName.setText(userName);
        // Appending "" turns the int into text, e.g. 1024 becomes "1024".
        mGfId.setText(gfId + "");
        mReTime.setText(dateToStr);
        // Only 1 and 2 get their own label; any other value, including the default 0, takes the
        // last branch.
        if (sex == 1) {
            mSex.setText("");
        } else if (sex == 2) {
            mSex.setText("");
        } else {
            mSex.setText("");
        }
        mBirthday.setText(birthDay);
        mLocation.setText(location);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        com.gyf.barlibrary.ImmersionBar statusBar = com.gyf.barlibrary.ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        // Message 1 makes mHandler start the city-list loading thread.
        mHandler.sendEmptyMessage(1);
    }

    public void initSexOptions() {
        sexOptions.add("");
        sexOptions.add("");
    }

    /*修改签名*/
    void goSign() {
        // Opens the signature editor seeded with the injected sign.
        RouterUtils.getInstance().updateUserSign(sign);
    }

    /*修改昵称*/
    void goUpdateUserName() {
        // Only a count of exactly 1 opens the editor; 0 or any other value shows the monthly-limit
        // toast.
        if (nameChangeCount == 1) {
            RouterUtils.getInstance().updateUserName(userName);
        } else {
            ToastUtil.showToast(this, "您本月次数已用尽~");
        }
    }

    /**
     * Rebuilt on each picker open; holds the date the picker starts on.
     */
    Calendar birthdayCalendar;

    /*修改生日*/
    void changeBirthDayGo() {//时间选择器
        // On confirm the chosen day is shown, then sent as a birthday change with the injected
        // birthDay as the old value.
        com.bigkoo.pickerview.builder.TimePickerBuilder pvTime = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (date == null) return;
                String selectDate = formatDate(date);
                mBirthday.setText(selectDate);
                Map<String, String> params = new HashMap<>();
                params.put("afterModifyValue", selectDate);
                params.put("beforeModifyValue", birthDay);
                params.put("modifyName", "birthday");
                mPresenter.modifyUserInfo(params);
            }
        });
        // Flags are year, month, day, hour, minute and second, so only the date columns show.
        pvTime.setType(new boolean[]{true, true, true, false, false, false});
        pvTime.setCancelText("取消");
        pvTime.setSubmitText("确定");
        pvTime.setSubmitColor(Color.parseColor("#00b4b4"));
        pvTime.setCancelColor(Color.GRAY);
        pvTime.isCenterLabel(false);
        TimePickerView timePickerView = pvTime.build();
        // Starts at the current time and is replaced only when birthDay parses; a null from
        // parseDate keeps today.
        birthdayCalendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(birthDay)) {
            Date date = parseDate(birthDay);
            if (date != null) birthdayCalendar.setTime(date);
        }
        timePickerView.setDate (birthdayCalendar);
        timePickerView.show();
    }

    /**
     * Parses yyyy-MM-dd text with a fresh formatter, so no SimpleDateFormat instance is shared. On
     * ParseException the trace is printed and null is returned.
     */
    private Date parseDate(String dateValue) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(dateValue.isEmpty() ? "" + System.currentTimeMillis() : dateValue);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /*修改性别*/
    void changeSexGo() {//性别选择器
        // The picker opens only when exactly one sex change is left; otherwise the once-only toast
        // shows.
        if (sexChangeCount == 1) {
            OptionsPickerBuilder pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 indexes sexOptions. The matched label sets newSex, which is sent
                    // with the injected sex as the old value.
                    String mOptions = sexOptions.get(options1);
                    if ("".equals(mOptions)) {
                        newSex = 1;
                        Map<String, String> params = new HashMap<>();
                        params.put("afterModifyValue", newSex + "");
                        params.put("beforeModifyValue", sex + "");
                        params.put("modifyName", "");
                        mPresenter.modifyUserInfo(params);
                    } else if ("".equals(mOptions)) {
                        newSex = 2;
                        Map<String, String> params = new HashMap<>();
                        params.put("afterModifyValue", newSex + "");
                        params.put("beforeModifyValue", sex + "");
                        params.put("modifyName", "");
                        mPresenter.modifyUserInfo(params);
                    }
                }
            });
            pvOptions.setCancelText("");
            pvOptions.setSubmitText("");
            pvOptions.isCenterLabel(false);
            pvOptions.setSubmitColor(Color.parseColor(""));
            pvOptions.setCancelColor(Color.GRAY);
            OptionsPickerView pickerView = pvOptions.build();
            // Preselects index 1 when the current label text matches, else index 0.
            boolean selectedSex = "".equals(mSex.getText());
            pickerView.setPicker(sexOptions);
            pickerView.setSelectOptions(selectedSex ? 1 : 0);
            pickerView.show();
        } else {
            ToastUtil.showToast(this, "性别只能修改一次~");
        }
    }

    /*修改地址*/
    void goLocation() {//地址选择器
        showLocationPicker();
    }

    /*复制ID*/
    void copyGfId() {
        // Copies the shown id text, trimmed, as a plain-text clip with the label "simple text".
        String content = mGfId.getText().toString().trim();
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("simple text", content));
        ToastUtil.showToast(this, "已复制到剪切板");
    }

    /*修改头像*/
    void goUpdateHeadPortrait() {
        // A new selector per tap; its camera, album and crop results return through
        // onActivityResult and onPermissionsGranted.
        pictureSelector = new SelectPictureActivityUtil(this, R.id.option3);
    }

    /**
     * Non-OK results are dropped. Camera and album results start cropping; the crop result is
     * shown, compressed, decoded to a Bitmap and uploaded as Base64.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case SelectPictureActivityUtil.CAMERA:
                pictureSelector.startCameraCut();
                break;
            case SelectPictureActivityUtil.ALBUM:
                // An album result needs the returned intent naming the picked image; without it
                // nothing is cropped.
                if (data != null) {
                    pictureSelector.startAlbumCut(this, data);
                }
                break;
            case SelectPictureActivityUtil.CROP:
                pictureSelector.returnCut(new SelectPictureActivityUtil.CutCallBack() {
                    @Override
                    public void bak(String path) {
                        // Shows the cropped image at once, before the upload finishes.
                        GlideImageLoader2.loadCircleImage(MineUserMessageActivity.this, path, mUserIcon, false);
                        String imagePath = mPresenter.compressImage(path);
                        // Glide decodes the compressed file into a Bitmap asynchronously;
                        // onResourceReady then starts the upload.
                        GlideApp.with(MineUserMessageActivity.this).asBitmap()
                                .load(imagePath)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        uploadPortrait(UrlToBitmapUtil.bitmapToBase64(resource));
                                    }
                                });
                    }
                });
                break;
        }
    }

    /**
     * Shows the loading dialog, which showAvatarUploadResult hides on both success and failure.
     */
    private void uploadPortrait(String base64) {
        LoadingDialog.getInstance(this).show();
        Map<String, String> params = new HashMap<>();
        params.put("", "jpg");//图片类型
        params.put("fileData", base64);//图片Base64
        mPresenter.uploadAvatar(params);//上传图片
    }

    /**
     * Run on a new thread from showAvatarUploadResult to clear the app cache; any exception is
     * printed and not rethrown.
     */
    class DismissDialogTask implements Runnable {
        @Override
        public void run() {
            try {
                CacheUtils.clearCache(MineUserMessageActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs the register call in initViews.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Returns early when no avatar tap has created a selector yet.
        if (pictureSelector == null) return;
        // The number of granted permissions picks the action: 3 opens the camera, 2 the album, any
        // other count does nothing. A list has only one size, so at most one of the two checks
        // runs.
        if (Utils.checkListNotNull(perms) && perms.size() == 3) {
            pictureSelector.openCamera(); //开启相机所要的权限个数为3个
        }
        if (Utils.checkListNotNull(perms) && perms.size() == 2) {
            pictureSelector.openAlbum(); //开启相册所要的权限个数为2个
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // EventBus
    ///////////////////////////////////////////////////////////////////////////
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setNickName(MineUserNameEventBus event) {
        // Delivered on the main thread; shows the new name and reloads the change counts, since a
        // rename uses one up.
        mUserName.setText(event.getName());
        mPresenter.loadUserInfo(null);
    }

    @Override
    public void showModifyResult(BaseResponse<ModifyUserInformationBean> tBaseResponse) {
        // Status "0" means success. The same callback answers every modifyName (birthday, city,
        // portrait, sex). On success the label follows newSex; newSex 0 leaves it unchanged.
        if ("0".equals(tBaseResponse.getStatusCode())) {//请求成功
            ToastUtil.showToast(this, "");
            if (newSex == 1) {
                mSex.setText("");
            } else if (newSex == 2) {
                mSex.setText("");
            }
        } else {
            // On failure the sex label goes back to the injected sex.
            revertSexText();
        }
        // Every answer reloads the counts so the edit limits follow the server.
        mPresenter.loadUserInfo(null);
    }

    /**
     * For a sex other than 1 or 2 the label is left as it is.
     */
    private void revertSexText() {
        if (sex == 1) {
            mSex.setText("");
        } else if (sex == 2) {
            mSex.setText("");
        }
    }

    @Override
    public void showAvatarUploadResult(BaseResponse<UpLoadPhotoAsAvatarBean> tBaseResponse) {
        // A non-null result means success. The cache is cleared and the dialog hidden. The new URL
        // is sent as a portrait change against the injected headPortrait and stored under
        // "userHeadImageNew".
        if (tBaseResponse.getResult() != null) {
            new Thread(new DismissDialogTask()).start();
            LoadingDialog.getInstance(this).hide();
            String portrait = tBaseResponse.getResult().getUrl();
            Map<String, String> params = new HashMap<>();
            params.put("afterModifyValue", portrait);
            params.put("beforeModifyValue", headPortrait);
            params.put("modifyName", "portrait");
            mPresenter.modifyUserInfo(params);
            Cfsp.getInstance().putString("userHeadImageNew", portrait);
        } else {
            LoadingDialog.getInstance(this).hide();
        }
    }

    @Override
    public void showUserMessage(BaseResponse<MineUserMessageInitBean> tBaseResponse) {
        MineUserMessageInitBean result = tBaseResponse.getResult();//用户初始化信息
        // A null result keeps the previous counts, which start at 0 and block both edits.
        if (result != null) {
            nameChangeCount = result.getNickName();//用户昵称更改次数
            sexChangeCount = result.getSex();//用户性别更改次数
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 解析城市
    ///////////////////////////////////////////////////////////////////////////
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // Only message 1 is handled. Messages 2 and 3, sent by loadCityData and parseCityJson,
        // match no case and are dropped.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (cityLoadThread == null) {
                        cityLoadThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadCityData();
                            }
                        });
                        cityLoadThread.start();
                    }
                    break;
            }
        }
    };

    /**
     * Runs on cityLoadThread. For each province it copies city_list into one inner list, e.g. two
     * provinces with 3 and 1 cities give districts [[3 names], [1 name]].
     */
    private void loadCityData() {
        ArrayList<CityBean> loadCityBeans = parseCityJson(new GetJsonDataUtil().getJson(this, "city.json"));
        ArrayList<ArrayList<String>> loadDistricts = new ArrayList<>();
        for (int i = 0; i < loadCityBeans.size(); i++) {// 遍历省份
            ArrayList<String> itemDistrict = new ArrayList<>();
            ArrayList<ArrayList<String>> itemDistricts = new ArrayList<>();
            for (int c = 0; c < loadCityBeans.get(i).getCity_list().size(); c++) {// 遍历该省份的所有城市
                itemDistrict.add(loadCityBeans.get(i).getCity_list().get(c));
            }
            loadDistricts.add(itemDistrict);// 添加城市
        }
        // Posting makes the swap happen on the handler's thread, where the picker reads the lists;
        // until it runs both lists are empty.
        mHandler.post(() -> {
            cities = loadCityBeans;
            districts = loadDistricts;
        });
        mHandler.sendEmptyMessage(2);
    }

    /**
     * 解析城市数据Json
     *
     * @return ArrayList<CityBean>
     */
    public ArrayList<CityBean> parseCityJson(String json) {
        // Each array element becomes a CityBean through Gson. Any exception, including a
        // non-object element for which optJSONObject gives null, ends parsing: the beans read so
        // far are returned and message 3 is sent.
        ArrayList<CityBean> list = new ArrayList<>();
        try {
            JSONArray J = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < J.length(); i++) {
                list.add(gson.fromJson(J.optJSONObject(i).toString(), CityBean.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(3);
        }
        return list;
    }

    /**
     * Output uses the same yyyy-MM-dd pattern parseDate reads.
     */
    private String formatDate(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    /**
     * Shows a two-level province/city picker over cities and districts, starting at the last
     * chosen indexes.
     */
    private void showLocationPicker() {
        // 条件选择器
        OptionsPickerBuilder pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String city = (cities.size() > 0) ? cities.get(options1).getPickerViewText() : "";
                // Empty lists, before loading finishes, give an empty part instead of an index
                // error. E.g. options 0 and 2 give the first province's text, "-", then
                // districts[0][2].
                String district = (districts.size() > 0 && districts.get(options1).size() > 0) ? districts.get(options1).get(option2) : "";
                String tx = city + "-" + district;
                mLocation.setText(tx);
                // Saved so the next open starts on the same province and city.
                cityIndex = options1;
                districtIndex = option2;
                Map<String, String> params = new HashMap<>();
                params.put("afterModifyValue", tx);
                params.put("beforeModifyValue", location);
                params.put("modifyName", "city");
                mPresenter.modifyUserInfo(params);
            }
        });
        pvOptions.setCancelText("取消");
        pvOptions.setSubmitText("确定");
        pvOptions.setLabels(null, "", null);
        pvOptions.isCenterLabel(false);
        pvOptions.setSubmitColor(Color.parseColor("#00b4b4"));
        pvOptions.setCancelColor(Color.GRAY);
        OptionsPickerView pickerView = pvOptions.build();
        pickerView.setPicker(cities, districts);
        pickerView.setSelectOptions(cityIndex, districtIndex);
        pickerView.show();
    }
}
