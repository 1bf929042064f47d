package com.bytedance.awemeopen.common.service.login;

import android.app.Activity;
import android.content.Context;

import com.bytedance.awemeopen.BaseService;
import com.bytedance.awemeopen.LoginCallback;
import com.bytedance.awemeopen.LoginEventCallback;
import com.bytedance.awemeopen.LoginInfo;
import com.bytedance.awemeopen.LoginStatusCallback;
import com.bytedance.awemeopen.ResultCallback;
import com.bytedance.awemeopen.domain.login.LoginAuthStrategy;
import com.bytedance.awemeopen.infra.base.login.AOLoginType;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * 登录服务定义，提供登录信息的获取、登录状态的查询以及登录、登出等操作。
 */
public interface ILoginService extends BaseService {
    /**
     * 是否已经登录
     * @param context 当前的Context
     * @return 是否已经登录
     */
    boolean isLogin(Context context);

    /**
     * 注册登录状态变化的接收器
     * @param callback 登录状态接收器
     * @see LoginStatusCallback
     */
    void registerLoginCallback(LoginStatusCallback callback);

    /**
     * 解除已经注册的登录状态接收器
     * @param callback 登录状态接收器
     * @see LoginStatusCallback
     */
    void unregisterLoginCallback(LoginStatusCallback callback);

    /**
     * 拉起登录流程
     * @param activity 发起登录的页面
     * @param action 登录类型
     * @param callback 登录回调
     * @param authStrategy 登录授权策略
     * @param eventMetaData 登录事件的上下文
     */
    void login(Activity activity, AOLoginType action, LoginCallback callback, LoginAuthStrategy authStrategy, String eventMetaData);

    /**
     * 拉起自动登录流程
     * @param activity 当前的Context
     * @param autoLoginAuthStrategy 登录授权策略
     * @param callback 自动登录回调
     */
    void autoLogin(Context activity, LoginCallback callback, LoginAuthStrategy autoLoginAuthStrategy);

    /**
     * 退出登录
     * @param context 当前的Context
     */
    void logout(Context context);

    /**
     * 获取当前用户的信息
     * @param context 当前的Context
     * @return 用户的信息
     * @see LoginInfo
     */
    LoginInfo getLoginInfo(Context context);

    /**
     * 设置账号确认界面的处理者
     */
    void setAoAccountConfirmUIConsumer(Function3<? super Activity, ? super String, ? super ResultCallback<Boolean>, Unit> aoAccountConfirmListener);

    /**
     * 设置登录提示界面的处理者
     */
    void setLoginTipUIConsumer(Function3<? super Activity, ? super AOLoginType, ? super ResultCallback<Boolean>, Unit> loginTipUIListener);

    /**
     * Sets the receiver of login events. It takes one callback through a setter, unlike
     * LoginStatusCallback, which has a register and unregister pair.
     */
    void setLoginEventCallback(LoginEventCallback loginEventCallback);

    /**
     * Clears the confirmation data kept per uid by updateUserConfirmLoginStatus and read by
     * userHasConfirmLogin, for all uids at once rather than for a single uid.
     */
    void clearAllUserConfirmLoginStatus();

    /**
     * 更新用户同意登录状态数据
     * @param uid 用户的uid
     * @param isConfirm 是否已经确认被登录
     */
    void updateUserConfirmLoginStatus(String uid, boolean isConfirm);

    /**
     * 获取用户是否同意过登录
     * @param uid 用户的uid
     * @return 是否已经同意被登录
     */
    boolean userHasConfirmLogin(String uid);

    /**
     * Returns the listener given to setLoginDialogListener.
     */
    LoginDialogListener getLoginDialogListener();

    void setLoginDialogListener(LoginDialogListener listener);


    /**
     * Declares no methods, so any object implementing it can be passed to setLoginDialogListener;
     * callers get back only this marker type.
     */
    interface LoginDialogListener {
    }
}
