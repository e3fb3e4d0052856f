/*
 * A plain class with no fields or behaviour.
 */
package com.example.dangerouscargodriver.bean

class AttributeModel
