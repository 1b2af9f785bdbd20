/*
 * Holds a logged-in user's profile as Gson fills it from JSON, with each property bound to its key
 * by @SerializedName. Every property has an initializer, so the class has a no-argument
 * constructor. Keys missing from the JSON keep their defaults, and present keys overwrite them,
 * private and val fields included. equals, hashCode and toString read the private fields as well.
 * The var properties, hasLoginPwd among them, can be changed after parsing, which changes the
 * hash.
 */
package cn.com.obdarix.ikebang.data.model

import com.google.gson.annotations.SerializedName

class LoginUserModel {
    /**
     * Nullable, so a missing "uid" key leaves it null; equals and hashCode both treat null as a
     * value of its own.
     */
    @SerializedName("uid")
    val uid: String? = null

    @SerializedName("user_type")
    var userType: Int = 0

    /**
     * Declared non-null with an empty default, but an explicit JSON null still writes null here,
     * which is why hashCode casts it to String? before hashing.
     */
    @SerializedName("nickname")
    var nickname: String = ""

    @SerializedName("portrait")
    var portrait: String = ""

    @SerializedName("phone_activate")
    private val phoneActivate: Boolean = false

    @SerializedName("sign_name")
    val signName: String? = null

    @SerializedName("province_id")
    private val provinceId: String? = null

    @SerializedName("city_id")
    private val cityId: String? = null

    @SerializedName("county_id")
    private val countyId: String? = null

    @SerializedName("school_id")
    private val schoolId: String? = null

    @SerializedName("position_id")
    private val positionId: String? = null

    @SerializedName("phone_active_name")
    private val phoneActiveName: String? = null

    @SerializedName("lable")
    private val lable: String? = null

    @SerializedName("user_auth_name")
    val userAuthName: String? = null

    @SerializedName("auth_status")
    val authStatus: Int = 0

    @SerializedName("school_name")
    var schoolName: String = ""

    @SerializedName("sex")
    var sex: Int = 0

    @SerializedName("education_id")
    private val educationId: Int = 0

    @SerializedName("education_name")
    var educationName: String = ""

    /**
     * Bound to the "position_name" key rather than a key matching its name, so renaming the
     * property does not change what Gson reads into it.
     */
    @SerializedName("position_name")
    var professionalTitle: String = ""

    @SerializedName("is_sch_user")
    val isSchUser: Boolean = false

    @SerializedName("is_school")
    private val isSchool: Boolean = false

    @SerializedName("user_school_sum")
    private val userSchoolSum: Int = 0

    @SerializedName("is_bind_phone")
    private val isBindPhone: Boolean = false

    /**
     * Backing store for hasLoginPwd; it is a var so that property's setter can change it after
     * parsing.
     */
    @SerializedName("is_set_loginpass")
    private var isSetLoginPass: Boolean = false

    @SerializedName("user_credit_sum")
    val userCreditSum: String? = null

    @SerializedName("phone")
    val phoneNumber: String? = null

    /**
     * View of the private "is_set_loginpass" flag.
     */
    var hasLoginPwd: Boolean
        get() = isSetLoginPass
        set(value) {
            // Writing here changes both equals and hashCode, so an instance held as a map key or
            // set member must not be updated in place.
            isSetLoginPass = value
        }

    /**
     * Returns true for the same reference and false for any other type. Otherwise it compares the
     * mapped fields one by one and stops at the first difference; strings compare by content, and
     * two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginUserModel) return false

        if (uid != other.uid) return false
        if (userType != other.userType) return false
        if (nickname != other.nickname) return false
        if (portrait != other.portrait) return false
        if (phoneActivate != other.phoneActivate) return false
        if (signName != other.signName) return false
        if (provinceId != other.provinceId) return false
        if (cityId != other.cityId) return false
        if (countyId != other.countyId) return false
        if (schoolId != other.schoolId) return false
        if (positionId != other.positionId) return false
        if (phoneActiveName != other.phoneActiveName) return false
        if (lable != other.lable) return false
        if (userAuthName != other.userAuthName) return false
        if (authStatus != other.authStatus) return false
        if (schoolName != other.schoolName) return false
        if (sex != other.sex) return false
        if (educationId != other.educationId) return false
        if (educationName != other.educationName) return false
        if (professionalTitle != other.professionalTitle) return false
        if (isSchUser != other.isSchUser) return false
        if (isSchool != other.isSchool) return false
        if (userSchoolSum != other.userSchoolSum) return false
        if (isBindPhone != other.isBindPhone) return false
        if (isSetLoginPass != other.isSetLoginPass) return false
        if (userCreditSum != other.userCreditSum) return false

        return true
    }

    /**
     * Folds the fields in the same order equals checks them, using the multiply-by-31 step, with
     * booleans counting as 1 or 0 and Int overflow wrapping silently. For example, a null uid
     * gives 0, then userType 2 makes 31*0+2 = 2 before nickname is added.
     */
    override fun hashCode(): Int {
        // Gson may leave non-null typed fields null, so these hash null-safely
        var result = uid?.hashCode() ?: 0
        result = 31 * result + userType
        result = 31 * result + (nickname as String?).hashCode()
        result = 31 * result + (portrait as String?).hashCode()
        result = 31 * result + (if (phoneActivate) 1 else 0)
        result = 31 * result + (signName?.hashCode() ?: 0)
        result = 31 * result + (provinceId?.hashCode() ?: 0)
        result = 31 * result + (cityId?.hashCode() ?: 0)
        result = 31 * result + (countyId?.hashCode() ?: 0)
        result = 31 * result + (schoolId?.hashCode() ?: 0)
        result = 31 * result + (positionId?.hashCode() ?: 0)
        result = 31 * result + (phoneActiveName?.hashCode() ?: 0)
        result = 31 * result + (lable?.hashCode() ?: 0)
        result = 31 * result + (userAuthName?.hashCode() ?: 0)
        result = 31 * result + authStatus
        result = 31 * result + (schoolName as String?).hashCode()
        result = 31 * result + sex
        result = 31 * result + educationId
        result = 31 * result + (educationName as String?).hashCode()
        result = 31 * result + (professionalTitle as String?).hashCode()
        result = 31 * result + (if (isSchUser) 1 else 0)
        result = 31 * result + (if (isSchool) 1 else 0)
        result = 31 * result + userSchoolSum
        result = 31 * result + (if (isBindPhone) 1 else 0)
        result = 31 * result + (if (isSetLoginPass) 1 else 0)
        result = 31 * result + (userCreditSum?.hashCode() ?: 0)
        return result
    }

    /**
     * Several labels differ from the property names, such as userAuthName printed as
     * certificateStatusName and isSchUser as is2BUser, so search logs by these labels.
     */
    override fun toString(): String {
        return "LoginUserModel(uid=$uid, userType=$userType, nickname=$nickname, portrait=$portrait, " +
                "phoneActivate=$phoneActivate, signName=$signName, provinceId=$provinceId, cityId=$cityId, " +
                "countyId=$countyId, schoolId=$schoolId, positionId=$positionId, phoneActiveName=$phoneActiveName, " +
                "lable=$lable, certificateStatusName=$userAuthName, certificateStatus=$authStatus, " +
                "schoolName=$schoolName, sex=$sex, education=$educationId, educationName=$educationName, " +
                "professionalTitle=$professionalTitle, is2BUser=$isSchUser, isInService=$isSchool, " +
                "bindSchoolNum=$userSchoolSum, isBindPhone=$isBindPhone, hasLoginPwd=$isSetLoginPass, " +
                "userPoints=$userCreditSum)"
    }
}
