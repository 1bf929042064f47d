package com.bytedance.awemeopen;

/**
 * One step of the preload pipeline: answers whether the item stops here, and why.
 */
public interface ModelValidator {
    PreloadCheckResult validate(Object data);
}
