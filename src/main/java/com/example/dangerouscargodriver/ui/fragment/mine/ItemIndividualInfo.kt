/*
 * Renders the personal-info row of a DslAdapter list. Click handlers are attached on each bind,
 * but the name, badge, role, phone, company and avatar views are filled from mUserInfo only when
 * the payload list contains "update_user_info". Callers therefore set mUserInfo and then request a
 * refresh with that payload; a bind without it leaves those views as they were.
 */
package com.example.dangerouscargodriver.ui.fragment.mine

import android.content.Intent
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.dangerouscargodriver.R
import com.example.dangerouscargodriver.appViewModel
import com.example.dangerouscargodriver.bean.UserInfo
import com.example.dangerouscargodriver.ext.gone
import com.example.dangerouscargodriver.ext.visible
import com.example.dangerouscargodriver.ui.activity.real.AuthenticationRealNameActivity
import com.example.dangerouscargodriver.ui.activity.set_up.SetupActivity
import com.example.dangerouscargodriver.utils.DlcTextUtils
import com.example.dangerouscargodriver.utils.dlcIsEmpty
import com.example.dangerouscargodriver.utils.dlcIsNotEmpty
import com.example.dangerouscargodriver.view.CircleImageView

/**
 * 个人信息
 */
class ItemIndividualInfo : DslAdapterItem() {

    /**
     * Read only inside the "update_user_info" branch; when it is null, that branch updates no
     * views.
     */
    var mUserInfo: UserInfo? = null

    init {
        itemLayoutId = R.layout.item_individual_info
        itemTag = "ItemIndividualInfo"
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        // A 20dp bottom inset, converted to pixels, is reapplied on each bind.
        itemBottomInsert = SizeUtils.dp2px(20f)

        itemHolder.view(R.id.ll_main)?.apply {
            setOnClickListener {
                itemHolder.context.startActivity(Intent(itemHolder.context, SetupActivity::class.java))
            }
        }
        itemHolder.img(R.id.iv_authentication)?.apply {
            setOnClickListener {
                // Reads appViewModel's current user rather than mUserInfo, so the two can differ.
                // The real-name screen opens only when realName is empty; otherwise the click does
                // nothing.
                if ((appViewModel.mUserInfo.value?.baseInfo?.realName).dlcIsEmpty()) {
                    itemHolder.context.startActivity(
                        Intent(itemHolder.context, AuthenticationRealNameActivity::class.java)
                    )
                }
            }
        }

        if (payloads.contains("update_user_info")) {
            mUserInfo?.apply {
                itemHolder.tv(R.id.tv_name)?.apply { text = name }
                itemHolder.img(R.id.iv_authentication)?.apply {
                    setImageResource(
                        if (baseInfo?.certificationState == true) R.mipmap.ic_authentication
                        else R.mipmap.ic_not_certified_yet
                    )
                }
                itemHolder.tv(R.id.tv_class)?.apply {
                    // Account type "1" gives an empty label, and other types show the
                    // parenthesised role name. Visibility is decided by accountTypeVorG().
                    text = if (roleInfo?.accountType == "1") "" else roleInfo?.roleNameParenthesis
                    visibility = accountTypeVorG()
                }
                itemHolder.tv(R.id.tv_phone)?.apply { text = baseInfo?.phoneDispose }

                itemHolder.tv(R.id.tv_company)?.apply {
                    // Company takes precedence over team. With company null and teamId "5", the
                    // second branch shows teamName; with neither set, the view is hidden.
                    when {
                        DlcTextUtils().isNotEmpty(roleInfo?.company) && DlcTextUtils().isNotEmpty(roleInfo?.company?.companyName) -> {
                            text = if (roleInfo?.company?.companyName?.dlcIsNotEmpty() == true) roleInfo?.company?.companyName else ""
                            visibility = companyNameVorG()
                        }
                        DlcTextUtils().isNotEmpty(roleInfo?.truckTeam?.teamId) -> {
                            text = roleInfo?.truckTeam?.teamName
                            visible()
                        }
                        else -> gone()
                    }
                }
                itemHolder.v<CircleImageView>(R.id.iv_picture)?.apply {
                    // DiskCacheStrategy.ALL caches both the source and the transformed image on
                    // disk, so the avatar can be reused across refreshes.
                    Glide.with(itemHolder.context).load(baseInfo?.headPic).diskCacheStrategy(
                        DiskCacheStrategy.ALL).into(this)
                }
            }
        }
    }
}
