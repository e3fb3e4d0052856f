/*
 * Renders the wallet row. A balance click opens the wallet screen, and the eye icon toggles
 * between masked "***" text and the amounts held in mBalanceModel and mAcctWaitRecAndPayModel. The
 * eye flag records whether amounts are currently shown, and each click writes the views for that
 * state before flipping it. Payloads "update_money" and "update_pay" refresh the balance and the
 * pending amounts respectively, but only while eye is true, so masked values stay masked.
 */
package com.example.dangerouscargodriver.ui.fragment.mine

import android.content.Intent
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.containsPayload
import com.blankj.utilcode.util.SizeUtils
import com.example.dangerouscargodriver.R
import com.example.dangerouscargodriver.bean.LianBalanceModel
import com.example.dangerouscargodriver.ui.activity.bank.lian.LianLianPayWalletActivity

/**
 * 钱包
 *
 */
class ItemWallet : DslAdapterItem() {

    var mBalanceModel: LianBalanceModel? = null
    var mAcctWaitRecAndPayModel: LianBalanceModel? = null
    /**
     * True while the amounts are visible. It starts false, so the first click reveals them.
     */
    var eye: Boolean = false

    init {
        itemTag = "ItemWallet"
        itemLayoutId = R.layout.item_wallet
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        itemBottomInsert = SizeUtils.dp2px(10f)

        itemHolder.view(R.id.ll_balance)?.apply {
            setOnClickListener {
                itemHolder.context.startActivity(Intent(itemHolder.context, LianLianPayWalletActivity::class.java))
            }
        }
        itemHolder.img(R.id.iv_eye)?.apply {
            setOnClickListener {
                // When eye is true the values are showing, so this branch masks them. The flip at
                // the end runs after either branch.
                if (eye){
                    setImageResource(R.mipmap.ic_look)
                    itemHolder.tv(R.id.tv_balance)?.apply {
                        text = "***"
                    }
                    itemHolder.tv(R.id.tv_money)?.apply {
                        text = "***"
                    }
                    itemHolder.tv(R.id.tv_amount_available)?.apply {
                        text = "***"
                    }
                }else{
                    setImageResource(R.mipmap.ic_looks)
                    itemHolder.tv(R.id.tv_balance)?.apply {
                        // A null model or field prints 0, for example "¥ 0".
                        text = "¥ ${mBalanceModel?.acct_total_balance ?: 0}"
                    }
                    itemHolder.tv(R.id.tv_money)?.apply {
                        text = "¥ ${mAcctWaitRecAndPayModel?.acctWaitRec ?: 0}"
                    }
                    itemHolder.tv(R.id.tv_amount_available)?.apply {
                        text = "¥ ${mAcctWaitRecAndPayModel?.acctWaitPay ?: 0}"
                    }
                }
                eye = !eye
            }
        }

        // Skipped while the amounts are masked. Data set in that state appears only on the next
        // reveal click, which reads the fields afresh.
        if (payloads.containsPayload("update_money")){
            if (eye){
                itemHolder.tv(R.id.tv_balance)?.apply {
                    text = "¥ ${mBalanceModel?.acct_total_balance ?: 0}"
                }
            }
        }
        if (payloads.containsPayload("update_pay")){
            if (eye){
                itemHolder.tv(R.id.tv_money)?.apply {
                    text = "¥ ${mAcctWaitRecAndPayModel?.acctWaitRec ?: 0}"
                }
                itemHolder.tv(R.id.tv_amount_available)?.apply {
                    text = "¥ ${mAcctWaitRecAndPayModel?.acctWaitPay ?: 0}"
                }
            }
        }
    }
}
