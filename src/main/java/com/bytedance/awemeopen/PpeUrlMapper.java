package com.bytedance.awemeopen;

import java.util.Map;
import java.util.Set;

import unnamed.NqLYzDS;
import unnamed.vbZk7bb;

public final class PpeUrlMapper {

    /**
     * 测试环境转灰度环境Map
     */
    public Map<String, String> ppeConfigs;

    public PpeUrlMapper(Map<String, String> config) {
        NqLYzDS.jzwhJ(config, "ppeConfigs");
        this.ppeConfigs = config;
    }

    /**
     * 将基础地址转换为各个地址，如果有的话
     *
     */
    public final String resolveUrl(String baseUrl) {
        // An exact key wins; otherwise the first key passing vbZk7bb.NV5ITm in map iteration order
        // is used, so overlapping keys depend on that order. Null when nothing matches.
        NqLYzDS.jzwhJ(baseUrl, "url");
        String mappedUrl = null;
        Set<String> keys = this.ppeConfigs.keySet();
        if (keys.contains(baseUrl)) {
            mappedUrl = ppeConfigs.get(baseUrl);
        } else {
            for (String key : ppeConfigs.keySet()) {
                if (vbZk7bb.NV5ITm(baseUrl, key)) {
                    mappedUrl = ppeConfigs.get(key);
                    break;
                }
            }
        }
        return mappedUrl;
    }
}
