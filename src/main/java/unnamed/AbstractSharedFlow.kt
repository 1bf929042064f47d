package unnamed

abstract class AbstractSharedFlow : AbstractSharedFlowBase(), SharedFlowMarker
