/*
 * Stand-in for the product's native library liba849, which does not ship. util.d.dd.EncodeSignature
 * loads it with System.loadLibrary("a849") and declares no native methods, so the stand-in only has
 * to load.
 */
__attribute__((visibility("default")))
int stand_in_liba849_loaded = 1;
