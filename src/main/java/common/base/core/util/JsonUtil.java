package common.base.core.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON through Gson. toList always gives a mutable list, empty for null or "".
 */
public class JsonUtil {
    public static final Gson GSON = new Gson();

    public static <T> List<T> toList(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        return GSON.fromJson(json, TypeToken.getParameterized(ArrayList.class, cls).getType());
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
