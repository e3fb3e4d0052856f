/*
 * Opens the screen a tapped push notification points to, using the JSON string stored under the
 * JMessageExtra extra. If no task has MainActivity at its base, it relaunches MainActivity with
 * the same extras plus the open_openClickActivity flag and finishes. Otherwise it parses the
 * n_extras object into mPushOpenClickModel and branches on native_or_web: 1 picks a native screen
 * by native_url, and 2 builds a web address for WebActivity. All routing happens once in onCreate,
 * while onNewIntent only logs.
 */
package com.example.dangerouscargodriver.jpush

import android.app.ActivityManager
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.GsonUtils
import com.example.dangerouscargodriver.BaseApplication
import com.example.dangerouscargodriver.bean.PushOpenClickModel
import com.example.dangerouscargodriver.controller.UserInfoController
import com.example.dangerouscargodriver.entry.controller.AuthController
import com.example.dangerouscargodriver.ext.logd
import com.example.dangerouscargodriver.ui.MainActivity
import com.example.dangerouscargodriver.ui.activity.WebActivity
import com.example.dangerouscargodriver.ui.activity.platform.EnterPlatformPersonalSuccessActivity
import com.example.dangerouscargodriver.ui.activity.successful.EnterSuccessfulActivity
import com.example.dangerouscargodriver.ui.fragment.home.InteractionDetailsActivity
import com.google.gson.reflect.TypeToken

class OpenClickActivity : FragmentActivity() {

    /**
     * Parsed n_extras payload, assigned only on the branch where MainActivity is already running
     * and null before that.
     */
    private var mPushOpenClickModel: PushOpenClickModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extra =
                intent?.extras?.getString("JMessageExtra")
        logd("[JPUSH] onCreate-> $extra")

        // Routing needs MainActivity underneath; without it the extras go to a fresh MainActivity
        // instead of being acted on here.
        if (!activityInTask()) {
            logd("[JPUSH] 没有MainActivity先加")
            val mainAct = Intent(this, MainActivity::class.java).apply {
                putExtra("open_openClickActivity", true)
                // Copies every original extra, including JMessageExtra, onto the MainActivity
                // intent.
                this@OpenClickActivity.intent?.extras?.let { putExtras(it) }
            }
            startActivity(mainAct)
            finish()
        } else {
            logd("[JPUSH] 有MainActivity")
            // Gson reads the top-level JSON object into a generic map, so n_extras arrives as a
            // nested map and JSON numbers arrive as Double.
            val tokenMap = GsonUtils.fromJson<HashMap<String, Any>>(
                    extra,
                    object : TypeToken<HashMap<String, Any>>() {}.type
            )
            // n_extras is written back to JSON and parsed again so its nested map binds onto
            // PushOpenClickModel's typed fields.
            mPushOpenClickModel =
                    GsonUtils.fromJson(
                            GsonUtils.toJson(tokenMap?.get("n_extras")),
                            PushOpenClickModel::class.java
                    )
            // A native_or_web other than 1 or 2, or a null model, starts nothing.
            when (mPushOpenClickModel?.native_or_web) {
                1 -> {
                    when (mPushOpenClickModel?.native_url) {
                        "go_EnterSuccessfulActivity" -> {
                            // The application context only fixes the target component; the launch
                            // itself goes through this activity's startActivity.
                            val intent1 = Intent(BaseApplication.getAppContext(), EnterSuccessfulActivity::class.java)
                            val userInfo = UserInfoController.getUserInfo()
                            val accountType =
                                    userInfo?.roleInfo?.accountType
                            // A null accountType or any value outside 2 to 5 starts nothing, and 4
                            // and 5 both open the CHEMICALENGINEERING variant.
                            accountType?.let {
                                when (accountType) {
                                    "2" -> {
                                        intent1.putExtra(
                                                "type",
                                                EnterSuccessfulActivity.CORPORATION
                                        )
                                        startActivity(intent1)
                                    }
                                    "3" -> {
                                        intent1.putExtra(
                                                "type",
                                                EnterSuccessfulActivity.INDIVIDUALOWNER
                                        )
                                        startActivity(intent1)
                                    }
                                    "4" -> {
                                        intent1.putExtra(
                                                "type",
                                                EnterSuccessfulActivity.CHEMICALENGINEERING
                                        )
                                        startActivity(intent1)
                                    }
                                    "5" -> {
                                        intent1.putExtra(
                                                "type",
                                                EnterSuccessfulActivity.CHEMICALENGINEERING
                                        )
                                        startActivity(intent1)
                                    }
                                }
                            }
                        }
                        "go_EnterPlatformPersonalSuccessActivity" -> {
                            val intent1 = Intent(BaseApplication.getAppContext(), EnterPlatformPersonalSuccessActivity::class.java)
                            intent1.putExtra("special", "special")
                            startActivity(intent1)
                        }
                        "go_InteractionDetailsActivity" -> {
                            val intent1 = Intent(BaseApplication.getAppContext(), InteractionDetailsActivity::class.java)
                            // value may be a Double or anything whose text parses as one:
                            // {"value": 42} gives 42.0, {"value": "42"} gives "42" then 42.0, and
                            // both pass id 42.
                            val value = if (mPushOpenClickModel?.value is Double) {
                                mPushOpenClickModel?.value as Double
                            } else {
                                mPushOpenClickModel?.value.toString().toDouble()
                            }
                            intent1.putExtra("id",value.toInt())
                            startActivity(intent1)
                        }
                    }
                    // Runs for every native_url, matched or not, so this activity leaves the back
                    // stack under whatever it opened.
                    finish()
                }
                2 -> {
                    val intent1 = Intent(BaseApplication.getAppContext(), WebActivity::class.java)

                    // With web_url_param 1 the address gains a v timestamp, the current login
                    // token and fixed appType, version and type parameters; any other value uses
                    // the base address plus web_url alone.
                    val url= if (mPushOpenClickModel?.web_url_param==1){
                        val timeStamp = System.currentTimeMillis()
                        val token = AuthController.Instance().getToken()
                        //web_url 参数=v=时间戳&token= 当前登录人 token&appType=Android
                        "https://app.example/"+mPushOpenClickModel?.web_url+"?v="+timeStamp+"&token="+token+"&appType=Android&version=4.7.12&type=6";
                    }else{
                        "https://app.example/"+mPushOpenClickModel?.web_url;
                    }
                    intent1.putExtra(
                            "Url",
                            url
                    )
                    startActivity(intent1)
                    finish()
                }
            }


        }
    }

    /**
     * Only logs the new payload; the intent is neither stored with setIntent nor routed, so
     * routing happens only in onCreate.
     */
    override fun onNewIntent(intent: Intent?) {
        val extra =
                intent?.extras?.getString("JMessageExtra")
        logd("[JPUSH] onNewIntent-> $extra")
        super.onNewIntent(intent)
    }


    /**
     * Scans every task getRunningTasks reports, up to Int.MAX_VALUE, and returns true at the first
     * whose base activity class name equals MainActivity's; an empty list gives false.
     */
    private fun activityInTask(): Boolean {
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val list = am.getRunningTasks(Int.MAX_VALUE)
        for (runInfo in list) {
            val component = runInfo.baseActivity
            if (component?.className == MainActivity::class.java.name) {
                return true
            }
        }
        return false
    }
}
