// Stand-in for AppLog's event policy (com.bytedance.applog), which no registry here serves: the value the app reads.
package com.bytedance.applog.event;

public enum EventPolicy {
    DENY
}
