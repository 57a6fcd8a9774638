/*
 * Builds a sleep-detail JSON array string: it keeps all of first except its last entry, adds one
 * {"4": gapMin} entry, then appends every entry of second.
 */
package com.nortaro.commonlib.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * 拼接两段睡眠详情 [{type: 分钟}, ...]: first 末尾那段时长为0的醒来 {"4":0} 换成两段之间的间隔
     * {"4": gapMin}, 后面接上 second 的全部项
     */
    public static String joinJSONArray(int gapMin, JSONArray first, JSONArray second) throws JSONException {
        JSONArray result = new JSONArray();
        // Stops before the last index, so the last entry of first is dropped; an empty first
        // contributes only the gap entry.
        for (int i = 0; i < first.length() - 1; i++) {
            result.put(first.get(i));
        }
        JSONObject gap = new JSONObject();
        gap.put("4", gapMin);
        result.put(gap);
        for (int i = 0; i < second.length(); i++) {
            result.put(second.get(i));
        }
        return result.toString();
    }
}
