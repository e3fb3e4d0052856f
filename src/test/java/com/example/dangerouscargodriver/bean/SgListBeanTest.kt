/*
 * Pins SgListBean's item type: 0 while ad_list is null or empty, and 1 once it holds one banner.
 */
package com.example.dangerouscargodriver.bean

import org.junit.Assert.assertEquals
import org.junit.Test

class SgListBeanTest {
    @Test
    fun itemTypeIsOneOnlyWithAds() {
        val bean = SgListBean()
        assertEquals(0, bean.getItemType())
        bean.ad_list = arrayListOf()
        assertEquals(0, bean.getItemType())
        bean.ad_list = arrayListOf(BannerModel())
        assertEquals(1, bean.getItemType())
    }
}
