/*
 * Registers a Gson-backed SerializationService with ARouter at /service/json, converting objects
 * to JSON and back with one reused Gson instance.
 */
package cn.net.vellazo.portal.utils.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;

import com.google.gson.Gson;

import java.lang.reflect.Type;

@Route(path = "/service/json")
public class JsonServiceImpl implements SerializationService {
    private Gson mGson;

    /**
     * Creates the Gson instance if none exists yet, so the conversion methods below work even when
     * called before init.
     */
    public void checkJson() {
        if (mGson == null) {
            mGson = new Gson();
        }
    }

    /**
     * Called by ARouter when the service is set up; it replaces any instance that checkJson
     * already created.
     */
    @Override
    public void init(Context context) {
        mGson = new Gson();
    }


    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        checkJson();
        return mGson.fromJson(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        checkJson();
        return mGson.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        checkJson();
        return mGson.fromJson(input, clazz);
    }
}
