/*
 * Screen that collects a shipping address for an event and submits it through AddressPresenter.
 * initViews injects router arguments, has the handler start a one-time background load of
 * city.json into parallel province and city lists, attaches text watchers that enable or disable
 * the submit button, and asks the presenter for a saved address, which onAddressSuccess copies
 * into the form. Tapping the address field opens a two-level picker built from those lists.
 * Tapping submit shows a confirmation dialog, and the form plus eventId goes to saveAddress only
 * when the user confirms. On success the screen closes and routes to the receipt-address screen
 * with the submitted values.
 */
package cn.net.vellazo.portal.module.message.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.AddressBean;
import cn.net.vellazo.portal.bean.CityBean;
import cn.net.vellazo.portal.user.presenter.AddressPresenter;
import cn.net.vellazo.portal.user.presenter.AddressView;
import cn.net.vellazo.portal.module.message.dialog.ConfirmDialog;
import cn.net.vellazo.portal.utils.GetJsonDataUtil;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

@Route(path = "/app/write_address")
public class WriteAddressActivity extends GfanBaseActivity<AddressView, AddressPresenter> implements AddressView {

    /**
     * These view fields are assigned by WriteAddressActivity_ViewBinding and set to null again by
     * its unbind.
     */
    EditText etReceiver;

    EditText etPhone;

    TextView tvAddress;

    EditText etDetailAddress;

    EditText etRemark;

    TextView tvAddressSubmit;

    LinearLayout ll;

    /**
     * Set by ARouter injection in initViews. If the intent has no "eventId" extra it stays 0, and
     * that value is still sent with the saved address.
     */
    @Autowired
    int eventId;

    /**
     * Province list, with cityNameList parallel to it: index i there holds the city names of
     * province i. Both stay empty until loadCityData swaps them in on the main thread, so a picker
     * opened before then has no options.
     */
    private ArrayList<CityBean> cityList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityNameList = new ArrayList<>();

    /**
     * The last picker choice, reused as the default selection when the picker opens again; the
     * first open starts at 0, 0.
     */
    private int selectedProvince = 0;
    private int selectedCity = 0;

    /**
     * Becomes non-null once the load starts, so further what=1 messages never start a second load.
     */
    private Thread cityLoadThread;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what=1 is handled. The values 2 and 3 sent by loadCityData and parseCityJson
            // match no case and are dropped.
            switch (msg.what) {
                case 1:
                    // 避免多次加载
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

    @Override
    public void onAddressSuccess(BaseResponse<AddressBean> baseResponse) {
        // A null result leaves the form blank and the submit button as the watchers last set it.
        if (baseResponse.getResult() != null) {
            AddressBean addressBean = baseResponse.getResult();
            etReceiver.setText(addressBean.getName());
            etPhone.setText(addressBean.getPhone());
            etDetailAddress.setText(addressBean.getAddressDetail());
            tvAddress.setText(addressBean.getAddress());
            etRemark.setText(addressBean.getRemark());
            // Moves each cursor to the end of the restored text.
            etReceiver.setSelection(addressBean.getName().length());
            etPhone.setSelection(addressBean.getPhone().length());
            etDetailAddress.setSelection(addressBean.getAddressDetail().length());
            etRemark.setSelection(addressBean.getRemark().length());
            // Needed explicitly: setting etDetailAddress fired the watchers while tvAddress was
            // still empty, so they left the button disabled even though every field is now filled.
            tvAddressSubmit.setEnabled(true);
            tvAddressSubmit.setTextColor(mContext.getResources().getColor(R.color.white_fffffe));
        }
    }

    @Override
    public void onAddressError(BaseResponse<AddressBean> baseResponse) {

    }

    @Override
    public void getData() {
        super.getData();
        // The reply arrives through onAddressSuccess or onAddressError.
        mPresenter.loadAddress(null);
    }

    @Override
    public void onSaveSuccess(BaseResponse baseResponse) {
        Toast.makeText(mContext, "提交成功!", Toast.LENGTH_LONG).show();
        finish();
        // finish() only schedules the close, so the fields can still be read here. The remark is
        // "无" when empty, as it was in the submitted data. Region and detail are joined with no
        // separator, e.g. "A省B市" + "C路1号".
        String remark = TextUtils.isEmpty(etRemark.getText().toString()) ? "无" : etRemark.getText().toString();
        RouterUtils.getInstance().launchReceiptAddress(etReceiver.getText().toString(), etPhone.getText().toString(),
                tvAddress.getText().toString() + etDetailAddress.getText().toString(), remark);
    }

    @Override
    public void onSaveError(BaseResponse baseResponse) {
        // Shows the reason text taken from the server's status.
        ToastUtil.showToast(mContext, baseResponse.getStatus().getStatusReason());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.msg_activity_write_address_layout;
    }

    @Override
    protected AddressPresenter initPresenter() {
        return new AddressPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Must run before getData and before any submit, because eventId is read only from the
        // injected field.
        ARouter.getInstance().inject(this);
        com.gyf.barlibrary.ImmersionBar config = com.gyf.barlibrary.ImmersionBar.with(mContext);
        config.statusBarDarkFont(true);
        config.init();
        enableSliding = true;//滑动返回
        bindInputWatchers();
        getData();
    }


    private void bindInputWatchers() {
        // Starts the city load off the main thread. Sending this again is harmless because of the
        // cityLoadThread guard.
        handler.sendEmptyMessage(1);
        // All three watchers apply the same rule: the button is enabled only when receiver, phone,
        // detail address and the picked region are all non-empty; the remark is optional.
        // tvAddress has no watcher, so picking a region changes the button state only at the next
        // edit to one of these fields.
        etReceiver.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(etReceiver.getText()) && !TextUtils.isEmpty(etPhone.getText())
                        && !TextUtils.isEmpty(etDetailAddress.getText()) && !TextUtils.isEmpty(tvAddress.getText())) {
                    tvAddressSubmit.setEnabled(true);
                    tvAddressSubmit.setTextColor(mContext.getResources().getColor(R.color.white_fffffe));
                } else {
                    tvAddressSubmit.setEnabled(false);
                    tvAddressSubmit.setTextColor(mContext.getResources().getColor(R.color.submit_text_disabled));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(etReceiver.getText()) && !TextUtils.isEmpty(etPhone.getText())
                        && !TextUtils.isEmpty(etDetailAddress.getText()) && !TextUtils.isEmpty(tvAddress.getText())) {
                    tvAddressSubmit.setEnabled(true);
                    tvAddressSubmit.setTextColor(mContext.getResources().getColor(R.color.white_fffffe));
                } else {
                    tvAddressSubmit.setEnabled(false);
                    tvAddressSubmit.setTextColor(mContext.getResources().getColor(R.color.submit_text_disabled));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etDetailAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(etReceiver.getText()) && !TextUtils.isEmpty(etPhone.getText())
                        && !TextUtils.isEmpty(etDetailAddress.getText()) && !TextUtils.isEmpty(tvAddress.getText())) {
                    tvAddressSubmit.setEnabled(true);
                    tvAddressSubmit.setTextColor(mContext.getResources().getColor(R.color.white_fffffe));
                } else {
                    tvAddressSubmit.setEnabled(false);
                    tvAddressSubmit.setTextColor(mContext.getResources().getColor(R.color.submit_text_disabled));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Bound to the submit button. The field values are captured when the button is clicked, so
     * edits made while the dialog is open do not change what gets submitted.
     */
    public void onViewClicked() {
        String phone = etPhone.getText().toString();
        String name = etReceiver.getText().toString();
        String address = tvAddress.getText().toString();
        String detailAddress = etDetailAddress.getText().toString();
        etRemark.getText().toString();

        String remark = TextUtils.isEmpty(etRemark.getText().toString()) ? "无" : etRemark.getText().toString();
        String message = "收货人：" + name + "\n\n" +
                "联系方式：" + phone + "\n\n" +
                "收货地址：" + address + detailAddress + "\n\n" +
                "备注：" + remark + "\n";

        // The dialog closes on either answer, and only a confirm sends the captured values.
        ConfirmDialog confirmDialog = new ConfirmDialog(this, R.style.dialog, message,
                "请认真核对，一旦提交将无法更改！",
                (dialog, confirm) -> {
                    dialog.dismiss();
                    if (confirm) {
                        submitAddress(name, phone, address, detailAddress, remark);
                    }
                });
        confirmDialog.withTitle("请确保一下信息正确无误").show();
    }

    /**
     * 提交收货地址
     */
    private void submitAddress(String name, String phone, String address, String detailAddress, String remark) {
        // The keys are the field names the request sends. eventId is boxed as an Integer.
        Map<String, Object> params = new HashMap<>(16);
        params.put("eventId", eventId);
        params.put("name", name);
        params.put("phone", phone);
        params.put("address", address);
        params.put("addressDetail", detailAddress);
        params.put("remark", remark);
        mPresenter.saveAddress(params);
    }

    /**
     * Hiding the keyboard first keeps it from covering the bottom picker.
     */
    public void onAddAddressClicked() {
        Utils.hideKeyBoard(ll);
        showCityPicker();
    }

    private void showCityPicker() {
        OptionsPickerBuilder pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = (cityList.size() > 0 ? cityList.get(options1).getPickerViewText() : "")
                        + (cityNameList.size() > 0 && cityNameList.get(options1).size() > 0 ?
                        cityNameList.get(options1).get(options2) : "");
                tvAddress.setText(tx);
                selectedProvince = options1;
                selectedCity = options2;
            }
        });
        pvOptions.setCancelText("取消");//设置取消按钮的文字
        pvOptions.setSubmitText("确定");//设置确定按钮的文字
        // Only the second (city) column gets the "市" label.
        pvOptions.setLabels(null, "市", null);//设置选择的三级单位
        pvOptions.isCenterLabel(false);
        pvOptions.setSubmitColor(Color.parseColor("#00b4b4"));
        pvOptions.setCancelColor(Color.GRAY);

        OptionsPickerView pickerView = pvOptions.build();
        // Passes the lists held when the picker opens, so a load that finishes later does not
        // reach a picker already on screen.
        pickerView.setPicker(cityList, cityNameList);
        pickerView.setSelectOptions(selectedProvince, selectedCity);//设置默认选中项
        pickerView.show();
    }

    /**
     * 解析城市json
     */
    public ArrayList<CityBean> parseCityJson(String cityJson) {
        ArrayList<CityBean> mCityList = new ArrayList<>();
        try {
            JSONArray cityArray = new JSONArray(cityJson);
            Gson gson = new Gson();
            for (int i = 0; i < cityArray.length(); i++) {
                CityBean cityBean = gson.fromJson(cityArray.optJSONObject(i).toString(), CityBean.class);
                mCityList.add(cityBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(3);
        }
        return mCityList;
    }

    /**
     * 加载json城市数据
     **/
    private void loadCityData() {
        // 填充城市数据
        GetJsonDataUtil jsonDataUtil = new GetJsonDataUtil();
        // Runs on cityLoadThread, so reading and parsing the file stays off the main thread.
        String cityJson = jsonDataUtil.getJson(this, "city.json");
        ArrayList<CityBean> provinces = parseCityJson(cityJson);
        ArrayList<ArrayList<String>> names = new ArrayList<>();
        // Builds names parallel to provinces, one list of city names per province, as setPicker
        // requires.
        for (int i = 0; i < provinces.size(); i++) {//遍历省份
            // This local shadows the field; provinces is the province list.
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            for (int c = 0; c < provinces.get(i).getCity_list().size(); c++) {//遍历该省份的所有城市
                String cityName = provinces.get(i).getCity_list().get(c);
                cityList.add(cityName);//添加城市
            }
            /**添加城市数据*/
            names.add(cityList);
        }
        // Both fields are replaced together on the main thread, where the picker reads them, so
        // the picker never sees a list the worker is still filling.
        handler.post(() -> {
            cityList = provinces;
            cityNameList = names;
        });
        // Queued after the posted swap, so it is handled after the new lists are in place.
        handler.sendEmptyMessage(2);
    }
}
