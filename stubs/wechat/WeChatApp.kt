// Stand-in for the WeChat app, a sign-in service that cannot be had here: when the user allows a WeChat login, it
// hands the app's WeChat entry (<package>.wxapi.WXEntryActivity) a new auth code, through the WeChat open SDK's
// own channel (MMessageActV2), as WeChat would.
package wechat

import android.content.Context
import android.os.Bundle
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import unnamed.WeChatHelper
import java.util.UUID

object WeChatApp {
    /** The user allows the login: the app receives an auth code, which is returned. */
    fun allowLogin(context: Context): String {
        val code = UUID.randomUUID().toString().replace("-", "")
        val resp = SendAuth.Resp().apply {
            this.code = code
            errCode = BaseResp.ErrCode.ERR_OK
        }
        val extras = Bundle().apply {
            resp.toBundle(this)
            putString("wx_token_key", "com.tencent.mm.openapi.token")
        }
        MMessageActV2.send(context, MMessageActV2.Args().apply {
            targetPkgName = context.packageName
            content = "weixin://sendresp?appid=" + WeChatHelper.WX_APP_ID
            bundle = extras
        })
        return code
    }
}
