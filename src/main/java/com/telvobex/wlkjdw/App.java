/*
 * Application class that installs multidex, exposes a static Context and instance, and initializes
 * version info, ARouter and toasts on every start. The map SDK, LocationService, Umeng and JPush
 * are set up in initThreeSDK. onCreate calls it only when "first_enter" is stored as false.
 * Otherwise those SDKs, including locationService, stay uninitialized until other code calls
 * initThreeSDK.
 */
package com.telvobex.wlkjdw;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.telvobex.wlkjdw.service.LocationService;
import com.telvobex.wlkjdw.utils.AppInfoUtils;
import com.telvobex.wlkjdw.utils.SPUtils;
import com.telvobex.wlkjdw.utils.ToastUtils;
import com.umeng.commonsdk.UMConfigure;

public class App extends MultiDexApplication {
    /**
     * volatile makes the value written in onCreate visible to other threads that call getContext.
     */
    private static volatile Context context;
    public LocationService locationService;
    private static App app;

    public static Context getContext() {
        return context;
    }

    public static App getInstance(){
        return app;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // 解决越过65535方法限制错误
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // The guard assigns context only once, even if onCreate ran again.
        if (context == null) {
            context = this;
        }

        // 版本信息
        AppInfoUtils.init(context);

        //ARouter
        ARouter.init(this);


        ToastUtils.init(context);
        // The default of true means a fresh install skips third-party initialization here.
        boolean isFirst = (boolean) SPUtils.getParam("first_enter", true);
        if (!isFirst) {
            initThreeSDK();
        }
    }

    public void initThreeSDK() {
        initMap();
        // locationService stays null until this line runs.
        locationService = new LocationService(context);
        //友盟初始化
        UMConfigure.preInit(this, AppInfoUtils.metadata("UMENG_KEY"), AppInfoUtils.metadata("UMENG_CHANNEL"));
        UMConfigure.init(this, AppInfoUtils.metadata("UMENG_KEY"), AppInfoUtils.metadata("UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, "");

        //JPush初始化
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }


    private void initMap() {
        //在使用SDK各组件之前初始化context信息，传入ApplicationContext
        try {
            // If initialization with the application context throws, it is retried with this
            // Application instance.
            SDKInitializer.initialize(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            SDKInitializer.initialize(this);
        }
        //设置GCJ02坐标
        SDKInitializer.setCoordType(CoordType.GCJ02);
    }

}
