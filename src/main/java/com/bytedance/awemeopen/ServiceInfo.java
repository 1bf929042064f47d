/*
 * Describes a service by its class plus a text description, with a readable string form.
 */
package com.bytedance.awemeopen;

public class ServiceInfo {
    public String desc;
    public Class<? extends BdpService> serviceClass;

    public ServiceInfo(Class<? extends BdpService> cls) {
        this.serviceClass = cls;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BdpServiceInfo{");
        sb.append("name=");
        // serviceClass must be non-null here or getName throws; a null desc prints as null.
        sb.append(this.serviceClass.getName());
        sb.append(", desc='");
        sb.append(this.desc);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
