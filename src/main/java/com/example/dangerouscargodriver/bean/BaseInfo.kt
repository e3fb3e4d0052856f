/*
 * An empty Serializable class, distinct from UserInfo.BaseInfo, which has fields.
 */
package com.example.dangerouscargodriver.bean

import java.io.Serializable

class BaseInfo : Serializable
