package com.bytedance.awemeopen.infra.base.net;

/**
 * Which network runs a request: the host's.
 */
public enum AoRequestType {
    HOST
}
