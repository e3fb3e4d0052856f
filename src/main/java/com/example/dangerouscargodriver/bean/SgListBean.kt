/*
 * Serializable list entry grouping address, base, payment, banner and status details, whose item
 * type reports whether banners are present.
 */
package com.example.dangerouscargodriver.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.example.dangerouscargodriver.utils.dlcIsNotEmpty

import java.io.Serializable
import java.util.ArrayList

class SgListBean : Serializable, MultiItemEntity {

    var address_info: AddressModel? = null
    var base_info: BaseInfo? = null
    var payment_info: PaymentInfo? = null
    var ad_list: ArrayList<BannerModel>? = null
    var status_info: StatusInfo? = null

    /**
     * Returns 1 when ad_list.dlcIsNotEmpty() is true and 0 otherwise, so a multi-type adapter can
     * choose a banner layout for that entry.
     */
    override fun getItemType(): Int {
        return if (ad_list.dlcIsNotEmpty()) 1 else 0
    }

}
