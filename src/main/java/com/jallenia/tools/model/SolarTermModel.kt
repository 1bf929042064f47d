package com.jallenia.tools.model

/**
 * A solar term and its date; the one selected is highlighted.
 */
class SolarTermModel(val solarTerm: String, val date: String, var isSelect: Boolean = false)
