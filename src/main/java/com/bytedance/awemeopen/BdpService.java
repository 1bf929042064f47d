package com.bytedance.awemeopen;

/**
 * A service the SDK's registry hands out.
 */
public interface BdpService {
}
