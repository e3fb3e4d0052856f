/*
 * The signed-in user as parsed from saved JSON, with nested profile and role parts, plus two
 * helpers that turn the presence of role fields into View visibility for the personal card.
 */
package com.example.dangerouscargodriver.bean

import android.view.View
import com.example.dangerouscargodriver.utils.dlcIsNotEmpty

class UserInfo {
    var name: String? = null
    var baseInfo: BaseInfo? = null
    /**
     * A null roleInfo makes both helpers give GONE: null != "1" passes, but the missing role name
     * or company name then fails the emptiness check.
     */
    var roleInfo: RoleInfo? = null

    /** The role label shows unless the account type is "1" or there is no role name. */
    fun accountTypeVorG(): Int =
        if (roleInfo?.accountType != "1" && roleInfo?.roleNameParenthesis.dlcIsNotEmpty()) View.VISIBLE else View.GONE

    /**
     * Shown only for a non-empty company name, so accountType "2" with no company gives GONE.
     */
    fun companyNameVorG(): Int = if (roleInfo?.company?.companyName.dlcIsNotEmpty()) View.VISIBLE else View.GONE

    class BaseInfo {
        var realName: String? = null
        var certificationState: Boolean? = null
        var phoneDispose: String? = null
        var headPic: String? = null
    }

    class RoleInfo {
        var accountType: String? = null
        var roleNameParenthesis: String? = null
        var company: Company? = null
        var truckTeam: TruckTeam? = null
    }

    class Company {
        var companyName: String? = null
    }

    class TruckTeam {
        var teamId: String? = null
        var teamName: String? = null
    }
}
