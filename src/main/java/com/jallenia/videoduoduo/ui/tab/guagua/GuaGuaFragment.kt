package com.jallenia.videoduoduo.ui.tab.guagua

import androidx.fragment.app.Fragment
import com.cssf.prizemoney.R

/**
 * The scratch-card tab.
 */
class GuaGuaFragment : Fragment(R.layout.fragment_gua_gua)
