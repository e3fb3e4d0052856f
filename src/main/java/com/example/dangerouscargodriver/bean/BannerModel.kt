/*
 * An empty Serializable class; SgListBeanTest puts one in ad_list to change the item type.
 */
package com.example.dangerouscargodriver.bean

import java.io.Serializable

class BannerModel : Serializable
