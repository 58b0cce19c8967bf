/*
 * Stand-in for the product's native library lib5515a, which does not ship. util.d.dd.AsCBOR binds
 * its one symbol through JNA; nothing in the Java code calls it (the holder that would lay out its
 * three arguments is not in the tree), so no caller shows what it does, and it refuses.
 */
#define REFUSED (-1)

__attribute__((visibility("default")))
int _BSmDFRPT6GWsfgz3hTtUbo(void *a, void *b, void *c)
{
    (void)a; (void)b; (void)c;
    return REFUSED;
}
