/*
 * Checks JsonUtils.joinJSONArray(gap, first, second) against an exact JSON string, so key order
 * and spacing must match as well.
 */
package com.nortaro.commonlib.utils;

import static org.junit.Assert.assertEquals;

import org.json.JSONArray;
import org.junit.Test;

public class JsonUtilsTest {

    // 前一段末尾的 {"4":0} 变成两段之间的醒来时长, 后一段原样接上
    @Test
    public void joinPutsTheGapInPlaceOfTheTrailingAwakeItem() throws Exception {
        JSONArray first = new JSONArray("[{\"1\":10},{\"2\":20},{\"4\":0}]");
        JSONArray second = new JSONArray("[{\"2\":5},{\"4\":0}]");
        assertEquals("[{\"1\":10},{\"2\":20},{\"4\":38},{\"2\":5},{\"4\":0}]",
                JsonUtils.joinJSONArray(38, first, second));
    }
}
