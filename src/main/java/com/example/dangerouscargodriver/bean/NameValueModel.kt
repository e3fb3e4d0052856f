/*
 * A plain class with no fields or methods.
 */
package com.example.dangerouscargodriver.bean

class NameValueModel
