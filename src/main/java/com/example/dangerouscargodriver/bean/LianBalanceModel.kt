/*
 * Wallet amounts kept as strings; MainActivityTest expects unset ones to show as ¥ 0 when
 * revealed.
 */
package com.example.dangerouscargodriver.bean

class LianBalanceModel {
    var acct_total_balance: String? = null
    var acctWaitRec: String? = null
    var acctWaitPay: String? = null
}
