package com.cw.nxwear;

import com.nortaro.commonlib.BaseApplication;

/**
 * 测试用的 Application (只有公共库的初始化)
 */
public class WatchTestApp extends BaseApplication {
}
