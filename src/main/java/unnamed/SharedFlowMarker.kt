package unnamed

/**
 * Marks the shared-flow copies.
 */
interface SharedFlowMarker
