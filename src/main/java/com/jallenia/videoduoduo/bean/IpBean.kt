/*
 * Holds a single read-only businessId string set at construction.
 */
package com.jallenia.videoduoduo.bean

class IpBean(val businessId: String)
