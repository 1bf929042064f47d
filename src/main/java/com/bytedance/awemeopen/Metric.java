package com.bytedance.awemeopen;

/**
 * A request's timing; the network here records none.
 */
public final class Metric {
}
