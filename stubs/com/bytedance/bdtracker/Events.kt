// Stand-in for AppLog's tracker classes (com.bytedance.bdtracker), which no registry here serves, under the
// obfuscated names the app's event queue uses: two custom events with their names, and the tracker.
package com.bytedance.bdtracker

import unnamed.TrackEvent

class UDTIWh : TrackEvent() {
    @JvmField var B1Z4vl: String? = null
}

class WXuLc : TrackEvent() {
    @JvmField var Rp8IfFZEp: String? = null
}

class C63w8
