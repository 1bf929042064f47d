package unnamed

import com.google.gson.Gson
import com.jallenia.videoduoduo.bean.LoginInfoBean
import com.jallenia.videoduoduo.util.MMKVUtil

/**
 * The logged-in user: the token under MMKV "token", which the requests carry, whether WeChat is
 * bound under "bind_wx", and the whole login under "login_info".
 */
object LoginUtil {
    private const val LOGIN_INFO = "login_info"
    private val gson = Gson()

    fun saveLoginInfo(info: LoginInfoBean) {
        MMKVUtil.put("token", info.token)
        MMKVUtil.put("bind_wx", info.bindWx)
        MMKVUtil.put(LOGIN_INFO, gson.toJson(info))
    }

    fun getLoginInfo(): LoginInfoBean? {
        val json = MMKVUtil.get(LOGIN_INFO, "") as String
        return if (json.isEmpty()) null else gson.fromJson(json, LoginInfoBean::class.java)
    }

    val userId: String
        get() = getLoginInfo()?.userId ?: ""

    fun isVip(): Boolean = getLoginInfo()?.vip == 1
}
