package util.d.dd;

/**
 * The owner FromCBOR keeps reachable. No member of it is used.
 */
interface AttributesOwner {
}
