package com.bytedance.awemeopen;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class PpeUrlMapper {

    /**
     * 测试环境转灰度环境Map
     */
    public Map<String, String> ppeConfigs;

    public PpeUrlMapper(Map<String, String> config) {
        Intrinsics.checkNotNullParameter(config, "ppeConfigs");
        this.ppeConfigs = config;
    }

    /**
     * 将基础地址转换为各个地址，如果有的话
     *
     */
    public final String resolveUrl(String baseUrl) {
        // An exact key wins; otherwise the first key that starts the URL in map iteration order
        // is used, so overlapping keys depend on that order. Null when nothing matches.
        Intrinsics.checkNotNullParameter(baseUrl, "url");
        String mappedUrl = null;
        Set<String> keys = this.ppeConfigs.keySet();
        if (keys.contains(baseUrl)) {
            mappedUrl = ppeConfigs.get(baseUrl);
        } else {
            for (String key : ppeConfigs.keySet()) {
                if (baseUrl.startsWith(key)) {
                    mappedUrl = ppeConfigs.get(key);
                    break;
                }
            }
        }
        return mappedUrl;
    }
}
