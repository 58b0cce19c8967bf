package util.d.dd;

/**
 * The owner AddProtected keeps reachable. No member of it is used.
 */
interface BufferOwner {
}
