package com.bytedance.awemeopen;

import com.bytedance.awemeopen.infra.base.log.AoLogger;

import java.util.List;

/**
 * Runs an item through its steps in order, from the given one, until a step stops it.
 */
public final class PreloadPipeline<T> {
    private final List<ModelValidator> steps;
    private final int firstStep;

    public PreloadPipeline(List<ModelValidator> steps, int firstStep) {
        this.steps = steps;
        this.firstStep = firstStep;
    }

    /** The answer of the step that stopped the item, or null when it went through every step. */
    public PreloadCheckResult process(T item) {
        for (int i = firstStep; i < steps.size(); i++) {
            PreloadCheckResult result = steps.get(i).validate(item);
            if (result.intercepted) {
                AoLogger.i("PreloadPipeline", result.reason);
                return result;
            }
        }
        return null;
    }
}
