package com.jallenia.videoduoduo.bean

/**
 * The sign-in report plan; no screen reads its fields.
 */
class ReportBean
