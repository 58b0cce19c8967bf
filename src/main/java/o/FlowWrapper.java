/*
 * Marks a kotlinx coroutines Flow type without adding any members of its own.
 */
package o;

import kotlinx.coroutines.flow.Flow;

public interface FlowWrapper extends Flow {
}
