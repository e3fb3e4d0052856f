/*
 * Holds one chemical search hit as mutable nullable properties, all null until assigned, with
 * optional lists of AttributeModel and NameValueModel entries.
 */
package com.example.dangerouscargodriver.bean

import java.util.ArrayList

/**
 * 化学品全局搜索按照 CAS UN 货名搜索
 * */
class SearchChemicalModel {

    var cas: String? = null
    var UN: String? = null
    /**
     * CAS and cas, like UN and un_code, are separate properties set independently, so either may
     * be null while the other is filled.
     */
    var CAS: String? = null
    var un_code: String? = null
    var msds_id: Int? = null
    var msds_info_id: Int? = null
    var title: String? = null
    var chemical_en_name: String? = null//多语言搜索
    var cn_name: String? = null
    var chemical_cn_name: String? = null
    var cn_alias: String? = null
    var chemical_cn_alias: String? = null
    var class_name: String? = null
    var hazard_category_name: String? = null
    var icon: String? = null
    var hazard_category_icon: String? = null
    var attribute: ArrayList<AttributeModel>? = null
    var child: ArrayList<NameValueModel>? = null
}
