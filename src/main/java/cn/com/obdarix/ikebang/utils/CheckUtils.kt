/*
 * Validates input with anchored regexes, and null always fails. A mobile number must be 11 digits,
 * starting with 1 and then a digit from 3 to 9, and a code must be exactly four digits.
 */
package cn.com.obdarix.ikebang.utils

object CheckUtils {
    /**
     * 校验手机号是否正确
     */
    fun isMobileNumber(number: String?): Boolean {
        if (number == null) {
            return false
        }
        return Regex("^(1[3456789][0-9])\\d{8}$").matches(number)
    }

    /**
     * 4位数字的验证码是否正确
     */
    fun isFourDigitCode(code: String?): Boolean {
        if (code == null) {
            return false
        }
        return Regex("^\\d{4}$").matches(code)
    }
}
