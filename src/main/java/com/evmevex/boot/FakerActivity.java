/*
 * Receives callbacks from native code and forwards each one as a message to a handler on the main
 * looper, where the message code picks the work. Most button presses pass one shared two-second
 * throttle. After that, two button names open a policy page, five names do nothing, and any other
 * name shows three ads. The native side must be given this object through registerCallBack during
 * onCreate before any callback can arrive.
 */
package com.evmevex.boot;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Window;

import celb.utils.MLog;
import celb.work.GameApi;

import com.yxhd.jx2048.R;
import com.evmevex.buin.activity.MyMainActivity;
import com.evmevex.buin.activity.PrivacyPolicyActivity;

/**
 * The JniBridge methods only tag the incoming string with a message code and post it, so no
 * callback does its work on the thread that called it.
 */
public class FakerActivity extends MyMainActivity implements JniBridge {
    static final int HANDLER_MSG_CALLJAVA = 1000;
    static final int HANDLER_MSG_CALLJAVA2 = 1001;

    static final int HANDLER_MSG_BUTTONPRESS = 1002;

    /**
     * Time in milliseconds of the last press that passed the throttle. It is static, so every
     * instance shares it, and it starts at zero, so the first press always passes.
     */
    static long mAdlastTime;
    static long mAdMaxSpan = 2000;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature is requested before super.onCreate, since window features must be
        // set before content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Hands this object to native code as the target of the callbacks below.
        registerCallBack(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses go to the player object instead of the default activity handling. Its result
        // is returned as whether the event was consumed.
        return this.mUnityPlayer.injectEvent(event);
    }



    // 注册一个公用回调接口
    public native void registerCallBack(Object obj);

    /**
     * native 调用 Java
     */
    @Override
    public void onJniCall(String objName) {
        Message msg=new Message();
        msg.what=HANDLER_MSG_CALLJAVA;
        msg.obj=objName;
        handler.sendMessage(msg);
    }

    // native 调用回调2
    @Override
    public void onJniCall2(String objName2) {
        MLog.debug("ads","GameMainActivity onJniCall2 2122 msg:"+objName2);
        Message msg = new Message();
        msg.what = HANDLER_MSG_CALLJAVA2;
        msg.obj = objName2;
        handler.sendMessage(msg);
    }

    // 回调按钮事件
    @Override
    public void onJniCallButtonPress(String uiName) {
        MLog.debug("ads","GameMainActivity onJniCallButtonPress 2122 msg:"+uiName);
        // Empty names are dropped before posting. A null name would throw here.
        if(uiName.isEmpty()) return;
        Message msg = new Message();
        msg.what = HANDLER_MSG_BUTTONPRESS;
        msg.obj = uiName;
        handler.sendMessage(msg);
    }

    // 回调对象激活
    @Override
    public void onSetActive(String msg) {
        if(msg.isEmpty()) return;
        // S_SplashScreen#==#1     uiname + #==# + isActive
        if(msg.isEmpty() || msg.length()<=5) return;
        // For example, "S_SplashScreen#==#1" splits into "S_SplashScreen" and "1". Any other piece
        // count is ignored.
        String arPar[] =   msg.split("#==#");
        if(arPar.length!=2) return;
        String uiname = arPar[0];
        String isActive = arPar[1];
        if(isActive.equals("1")){
            MLog.debug("active","GameMainActivity onSetActive 332ab uiname:" + uiname+", isActive:"+isActive);
            // Only this name, and only when it becomes active, is treated as a button press, so it
            // reaches the default branch and shows ads.
            if(uiname.equals("Punteggio")){
                Message nmsg = new Message();
                nmsg.what = HANDLER_MSG_BUTTONPRESS;
                nmsg.obj = uiname;
                handler.sendMessage(nmsg);
            }
        }
    }

    // 获取按钮信息 处理广告
    public void BtnShowInLineAds(String objName){
        if(objName.isEmpty()) return;
        MLog.debug("ads","GameMainActivity BtnShowInLineAds  11 ObjName:" + objName);

        long tt =  System.currentTimeMillis();
        // The check uses less-than-or-equal. After a press passes at 10000, a press at 11500 (gap
        // 1500) is dropped, and one at 12001 (gap 2001) passes.
        if(tt-mAdlastTime <= mAdMaxSpan){
            MLog.debug("ads","GameMainActivity BtnShowInLineAds 33 spantt <= mAdMaxSpan return noad ObjName:" + objName);
            return;
        }
        // The time is stored before the name is checked, so presses that open a page or show
        // nothing still restart the two-second window.
        mAdlastTime = tt;

        if(objName.equals("RateUsButton")){
            String url = getResources().getString(R.string.privacy_userhttp);
            Intent intent = new Intent(FakerActivity.this,PrivacyPolicyActivity.class);
            intent.putExtra("yx_title","服务协议");
            intent.putExtra("yx_url",url);
            startActivity(intent);


        }else if(objName.equals("MoreGames")){
            String url = getResources().getString(R.string.privacy_prcyhttp);
            Intent intent = new Intent(FakerActivity.this,PrivacyPolicyActivity.class);
            intent.putExtra("yx_title","隐私政策");
            intent.putExtra("yx_url",url);
            startActivity(intent);


        }else if(objName.equals("Get")||objName.equals("Multiplier")||objName.equals("Kick")||objName.equals("Punch")||objName.equals("Dodge")){
            // no ads for these buttons
            return;
        }else{
            // All three ad placements are requested on each press that passes, one after another.
            GameApi.showAd("banneringame", "");    // 游戏banner广告
            GameApi.showAd("banneringametwo", ""); // 游戏banner广告
            GameApi.showAd("intervalgameover", "Helper showInterstitial");
        }

    }


    /**
     *
     * 消息传递
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        // Runs on the main thread, whatever thread posted the message.
        @ Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_MSG_CALLJAVA:
                    String objname = (String)msg.obj;
                    callJava(objname);
                    break;
                case HANDLER_MSG_CALLJAVA2:
                    String objname2 = (String)msg.obj;
                    callJava2(objname2);
                    break;
                case HANDLER_MSG_BUTTONPRESS:
                    String btnName = (String)msg.obj;
                    BtnShowInLineAds(btnName);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void callJava2(String objname2) {
        MLog.debug("ads","GameMainActivity callJava2 32423 ObjName:" + objname2);
    }

    /**
     * Passes the name unchanged to Logger.log.
     */
    private void callJava(String objname) {
        Logger.log(objname);

    }


}
