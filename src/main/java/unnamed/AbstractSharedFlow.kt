/*
 * Abstract base that is both a coroutines SynchronizedObject, usable as a lock, and a
 * SharedFlowMarker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.SynchronizedObject

abstract class AbstractSharedFlow : SynchronizedObject(), SharedFlowMarker
