package com.cw.nxwear;

import com.nortaro.commonlib.BaseApplication;

/**
 * Application for the network tests (MyApplication is not in the tree yet): BaseApplication inits SPUtils.
 */
public class NetTestApp extends BaseApplication {
}
