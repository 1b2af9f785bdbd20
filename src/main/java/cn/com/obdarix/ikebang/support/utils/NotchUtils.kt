/*
 * Detects display notches on Huawei, Honor and Xiaomi devices and reads the notch height, choosing
 * the vendor path by an exact Build.BRAND match. Huawei paths call a vendor class by reflection.
 * Xiaomi paths read a system property or a framework dimen. The notch display setting comes from
 * the Settings tables. Every lookup falls back to false or 0 when the brand does not match or
 * reflection fails.
 */
package cn.com.obdarix.ikebang.support.utils

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Log
import java.lang.reflect.InvocationTargetException

// 通过反射读取系统属性并转换为整数
private fun getSystemPropertyInt(key: String): Int {
    var ret = 0
    try {
        val systemPropertiesClass = Class.forName("android.os.SystemProperties")
        val getMethod = systemPropertiesClass.getMethod("get", String::class.java)
        // get is static, so the receiver passed to invoke is not used. A non-numeric value makes
        // toInt throw NumberFormatException, which is an IllegalArgumentException, so ret stays 0.
        val value = getMethod.invoke(systemPropertiesClass, key).toString()
        ret = value.toInt()
    } catch (e: ClassNotFoundException) {
        e.printStackTrace()
    } catch (e: NoSuchMethodException) {
        e.printStackTrace()
    } catch (e: IllegalAccessException) {
        e.printStackTrace()
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
    } catch (e: InvocationTargetException) {
        e.printStackTrace()
    }
    return ret
}

fun hasNotch(context: Context): Boolean {
    var ret = false  //默认情况返回 false
    when (Build.BRAND) {
        "HUAWEI", "HONOR" -> {
            ret = hasHuaweiNotch(context)
        }
        "Xiaomi" -> {
            // Only a property value of exactly 1 counts as a notch. A missing or unreadable
            // property reads as 0.
            if (getSystemPropertyInt("ro.miui.notch") == 1) {
                ret = true
            }
        }
    }
    return ret
}

fun isNotchDisplayDisabled(context: Context): Boolean {
    var ret = false  //默认情况下 false
    when (Build.BRAND) {
        "HUAWEI", "HONOR" -> {
            // The setting defaults to 0 when absent, so a missing value also yields true here.
            if (Settings.Secure.getInt(context.contentResolver, "display_notch_status", 0) == 0) {
                ret = true
            }
        }
        "Xiaomi" -> {
            if (Settings.Global.getInt(context.contentResolver, "force_black", 0) == 0) {
                ret = true
            }
        }
    }
    return ret
}



//判断华为设备是否有刘海
private fun hasHuaweiNotch(context: Context): Boolean {
    try {
        val mHuaweiNotchSizeUtil =
            context.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
        val hasNotchInScreen = mHuaweiNotchSizeUtil.getMethod("hasNotchInScreen")
        // The vendor method is static, so the class object is passed only as an ignored receiver.
        val hasNotch = hasNotchInScreen.invoke(mHuaweiNotchSizeUtil) as Boolean
        return hasNotch
    } catch (e: ClassNotFoundException) {
        Log.e("test", "hasNotchInScreen ClassNotFoundException")
    } catch (e: NoSuchMethodException) {
        Log.e("test", "hasNotchInScreen NoSuchMethodException")
    } catch (e: Exception) {
        Log.e("test", "hasNotchInScreen Exception")
    } catch (e: Throwable) {
    }
    return false
}

private fun getHuaweiNotchSize(context: Context): IntArray {
    //第一个参数是刘海的宽度    第二个参数是刘海的高度
    var ret = intArrayOf(0, 0)
    try {
        val cl = context.classLoader
        val HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil")
        val get = HwNotchSizeUtil.getMethod("getNotchSize")
        ret = get.invoke(HwNotchSizeUtil) as IntArray
    } catch (e: ClassNotFoundException) {
        Log.e("test", "getNotchSize ClassNotFoundException")
    } catch (e: NoSuchMethodException) {
        Log.e("test", "getNotchSize NoSuchMethodException")
    } catch (e: Exception) {
        Log.e("test", "getNotchSize Exception")
    } catch (e: Throwable) {
    }
    return ret
}

fun getNotchHeight(context: Context): Int {

    var ret = 0
    when (Build.BRAND) {
        "HUAWEI", "HONOR" -> {
            // Index 1 of the vendor array is the height. If reflection fails, the {0, 0} fallback
            // gives 0.
            ret = getHuaweiNotchSize(context)[1]
        }
        "Xiaomi" -> {
            //获取刘海屏的资源id
            val id = context.resources.getIdentifier("notch_height", "dimen", "android")
            if (id > 0) {
                //通过id获取刘海屏的高度
                ret = context.resources.getDimensionPixelSize(id)
            }
        }
    }
    return ret
}
