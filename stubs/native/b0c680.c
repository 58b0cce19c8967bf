/*
 * Stand-in for the product's native library libb0c680, which does not ship (its siblings lib5515a
 * and liba849 stand in through 5515a.c and a849.c next to this file). It exports the symbols the Java side binds through JNA and does what their
 * Java callers imply, written from those callers:
 *   o.NativeCallParameters  -> _8yWjdjdKK5GV1aHwqLZSdodNpjDjq284W  session cipher, encrypt (NativeCrypto.encrypt)
 *   o.EncryptContext        -> _8yWjdjdKK5GNmGXk2WMFohCRnimRaTF8y  session cipher, decrypt (NativeCrypto.decrypt)
 *   o.DecryptContext        -> _F9sDkdS2hkafrAZj57axqMZSJ9r1safVz  random bytes (NativeCrypto.readBuffer)
 *   o.HashContext           -> _XFAjitb3XDi                       digest by output length (NativeCrypto.digest)
 *   o.NativeBuffer          -> _NAdjNh4U6N2McBjBCPQbpq             HKDF-SHA-256 (NativeCrypto.transform)
 *   o.NativeMemoryHolder    -> _DfiS11N2RFUShKNu8jTe5hSQbXHDyW4A2q6W4wNwRNQ1  licence decryption
 *   o.CardFileBuffer        -> _W44WRgJKcmc14MuBqzwqZa             the card file the library holds
 * The licence key lives only in the product's library, so the licence decryption always refuses
 * with an error code. The session cipher is AES-GCM (key length picks AES-128/192/256, a 12-byte
 * iv, the 16-byte tag after the ciphertext). Crypto comes from Debian's libcrypto (libssl-dev).
 *
 * Every argument is a native long holding a masked address, laid out by the Java holders: a
 * masked address XORs the address with a fixed constant, a mixed one XORs each byte with a rolling
 * key (the holders' byte-mixing builders). Byte arrays and the result int are reached through a
 * pointer cell (the masked address is that of the cell); lengths are masked addresses of the int
 * itself. Outputs the library keeps are handed back by writing their address into an output cell.
 */
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <openssl/evp.h>
#include <openssl/hmac.h>
#include <openssl/rand.h>

#define EXPORT __attribute__((visibility("default")))
#define REFUSED (-1)

static uint64_t handle_value(const void *handle)
{
    uint64_t value;
    memcpy(&value, handle, sizeof value);
    return value;
}

/* Address stored XOR mask. */
static uint64_t unmask(const void *handle, uint64_t mask)
{
    return handle_value(handle) ^ mask;
}

/* Undoes the holders' byte mixing: byte i was XORed with the low byte of a key that then becomes
 * (key << i | key >>> (31 - i)) * ~original byte, in 32-bit arithmetic. */
static uint64_t unmix(const void *handle, uint32_t key)
{
    uint64_t mixed = handle_value(handle), value = 0;
    for (int i = 0; i < 8; i++) {
        uint8_t original = (uint8_t)(mixed >> (8 * i)) ^ (uint8_t)key;
        value |= (uint64_t)original << (8 * i);
        key = ((key << (i % 32)) | (key >> (31 - i % 32))) * ~(uint32_t)original;
    }
    return value;
}

/* The address a pointer cell holds. */
static void *cell(uint64_t address)
{
    return *(void **)(uintptr_t)address;
}

static int int_at(uint64_t address)
{
    return *(int *)(uintptr_t)address;
}

static void set_result(uint64_t address, int value)
{
    *(int *)cell(address) = value;
}

/* Output the library holds until the next call on the same thread. */
static _Thread_local unsigned char *held;

static unsigned char *hold(size_t length)
{
    free(held);
    held = malloc(length ? length : 1);
    return held;
}

static const EVP_CIPHER *gcm_for(int key_length)
{
    switch (key_length) {
    case 16: return EVP_aes_128_gcm();
    case 24: return EVP_aes_192_gcm();
    case 32: return EVP_aes_256_gcm();
    default: return NULL;
    }
}

#define IV_LENGTH 12
#define TAG_LENGTH 16

/* AES-GCM: returns the output length, or REFUSED. */
static int gcm(int encrypt, const unsigned char *key, int key_length, const unsigned char *data,
               int data_length, const unsigned char *iv, unsigned char **output)
{
    const EVP_CIPHER *cipher = gcm_for(key_length);
    int in_length = encrypt ? data_length : data_length - TAG_LENGTH;
    if (cipher == NULL || in_length < 0)
        return REFUSED;
    unsigned char *out = hold((size_t)in_length + TAG_LENGTH);
    EVP_CIPHER_CTX *ctx = EVP_CIPHER_CTX_new();
    int length = 0, final_length = 0, ok = ctx != NULL && out != NULL
        && EVP_CipherInit_ex(ctx, cipher, NULL, NULL, NULL, encrypt)
        && EVP_CIPHER_CTX_ctrl(ctx, EVP_CTRL_GCM_SET_IVLEN, IV_LENGTH, NULL)
        && EVP_CipherInit_ex(ctx, NULL, NULL, key, iv, encrypt)
        && EVP_CipherUpdate(ctx, out, &length, data, in_length);
    if (ok && !encrypt)
        ok = EVP_CIPHER_CTX_ctrl(ctx, EVP_CTRL_GCM_SET_TAG, TAG_LENGTH, (void *)(data + in_length));
    ok = ok && EVP_CipherFinal_ex(ctx, out + length, &final_length);
    length += final_length;
    if (ok && encrypt) {
        ok = EVP_CIPHER_CTX_ctrl(ctx, EVP_CTRL_GCM_GET_TAG, TAG_LENGTH, out + length);
        length += TAG_LENGTH;
    }
    EVP_CIPHER_CTX_free(ctx);
    *output = out;
    return ok && length > 0 ? length : REFUSED;
}

/* Session encryption (o.NativeCallParameters): result, key, key length, data, data length, iv,
 * output cell. The result is the ciphertext length. */
EXPORT int _8yWjdjdKK5GV1aHwqLZSdodNpjDjq284W(void *result, void *key, void *key_length, void *data,
                                              void *data_length, void *iv, void *output)
{
    uint64_t result_cell = unmix(result, 1141462723u);
    unsigned char *out = NULL;
    int length = gcm(1, cell(unmask(key, 0x1d254c2e)), int_at(unmix(key_length, 1004786459u)),
                     cell(unmask(data, 0x14ffc886)), int_at(unmask(data_length, 0x54545e13)),
                     cell(unmix(iv, 762336126u)), &out);
    *(void **)cell(unmask(output, 0x4c2eda6b)) = out;
    set_result(result_cell, length);
    return length;
}

/* Session decryption (o.EncryptContext), same layout; the result is the plaintext length, or
 * REFUSED when the tag does not match. */
EXPORT int _8yWjdjdKK5GNmGXk2WMFohCRnimRaTF8y(void *result, void *key, void *key_length, void *data,
                                              void *data_length, void *iv, void *output)
{
    uint64_t result_cell = unmask(result, 0x71d8e4a6);
    unsigned char *out = NULL;
    int length = gcm(0, cell(unmask(key, 0x3a61c25f)), int_at(unmask(key_length, 0x5b0e9d14)),
                     cell(unmask(data, 0x2dc3f871)), int_at(unmask(data_length, 0x6e4a1b39)),
                     cell(unmask(iv, 0x17f5a6c2)), &out);
    *(void **)cell(unmask(output, 0x4f2b7a03)) = out;
    set_result(result_cell, length);
    return length;
}

/* Random bytes (o.DecryptContext): result, buffer, length; fills the buffer, result 1. */
EXPORT int _F9sDkdS2hkafrAZj57axqMZSJ9r1safVz(void *result, void *buffer, void *length)
{
    int n = int_at(unmask(length, 0x63a9d41e));
    int ok = n >= 0 && RAND_bytes(cell(unmask(buffer, 0x0c7e5b92)), n) == 1 ? 1 : REFUSED;
    set_result(unmask(result, 0x25f0c3b7), ok);
    return ok;
}

static const EVP_MD *digest_for(int output_length)
{
    switch (output_length) {
    case 32: return EVP_sha256();
    case 48: return EVP_sha384();
    case 64: return EVP_sha512();
    default: return NULL;
    }
}

/* Digest (o.HashContext): result, input, input length, output, output length. The output length
 * picks SHA-256, SHA-384 or SHA-512; result 1. */
EXPORT int _XFAjitb3XDi(void *result, void *input, void *input_length, void *output, void *output_length)
{
    const EVP_MD *md = digest_for(int_at(unmask(output_length, 0x3e57b9a4)));
    int in_length = int_at(unmask(input_length, 0x4c82a17f));
    int ok = md != NULL && in_length >= 0
        && EVP_Digest(cell(unmask(input, 0x19b4e6d3)), (size_t)in_length,
                      cell(unmask(output, 0x7ad30c58)), NULL, md, NULL) ? 1 : REFUSED;
    set_result(unmask(result, 0x5d1f8e26), ok);
    return ok;
}

/* HKDF-SHA-256 (RFC 5869) into okm; an empty salt acts as HashLen zero bytes. */
static int hkdf_sha256(const unsigned char *salt, int salt_length, const unsigned char *ikm, int ikm_length,
                       const unsigned char *info, int info_length, unsigned char *okm, int length)
{
    unsigned char prk[32], block[32 + 1], zero = 0;
    unsigned int prk_length = 0, block_length = 0;
    if (salt_length < 0 || ikm_length < 0 || info_length < 0 || length < 0 || length > 255 * 32)
        return 0;
    if (!HMAC(EVP_sha256(), salt_length ? salt : &zero, salt_length, ikm, (size_t)ikm_length, prk, &prk_length))
        return 0;
    unsigned char *input = malloc((size_t)32 + (size_t)info_length + 1);
    int ok = input != NULL;
    for (int done = 0, i = 1; ok && done < length; i++) {
        size_t n = 0;
        if (i > 1) {
            memcpy(input, block, 32);
            n = 32;
        }
        memcpy(input + n, info, (size_t)info_length);
        n += (size_t)info_length;
        input[n++] = (unsigned char)i;
        ok = HMAC(EVP_sha256(), prk, (int)prk_length, input, n, block, &block_length) != NULL;
        int take = length - done < 32 ? length - done : 32;
        if (ok)
            memcpy(okm + done, block, (size_t)take);
        done += take;
    }
    free(input);
    return ok;
}

/* HKDF (o.NativeBuffer): result, salt, salt length, input key, its length, info, its length,
 * output, output length; writes the output key material, result 1. */
EXPORT int _NAdjNh4U6N2McBjBCPQbpq(void *result, void *salt, void *salt_length, void *ikm, void *ikm_length,
                                   void *info, void *info_length, void *okm, void *okm_length)
{
    int ok = hkdf_sha256(cell(unmask(salt, 0x8c3d636)), int_at(unmix(salt_length, 322217402u)),
                         cell(unmask(ikm, 0x568beb60)), int_at(unmix(ikm_length, 1438095327u)),
                         cell(unmask(info, 0x190edd86)), int_at(unmix(info_length, 595569930u)),
                         cell(unmask(okm, 0x66d6f2b0)), int_at(unmask(okm_length, 0x24d681ef))) ? 1 : REFUSED;
    set_result(unmix(result, 1164742799u), ok);
    return ok;
}

/* Licence decryption (o.NativeMemoryHolder): result, licence, licence length, output cell. The
 * licence key does not ship, so this always refuses and hands back no output. */
#define LICENCE_KEY_MISSING (-2)
EXPORT int _DfiS11N2RFUShKNu8jTe5hSQbXHDyW4A2q6W4wNwRNQ1(void *result, void *licence, void *licence_length, void *output)
{
    (void)licence; (void)licence_length; (void)output;
    set_result(unmask(result, 0x243b9bb9), LICENCE_KEY_MISSING);
    return LICENCE_KEY_MISSING;
}

/* The card file this library holds (card-file.txt, built in below). */
__asm__(".section .rodata\n"
        ".global stand_in_card_file\n"
        ".hidden stand_in_card_file\n"
        "stand_in_card_file:\n"
        ".incbin \"card-file.txt\"\n"
        ".global stand_in_card_file_end\n"
        ".hidden stand_in_card_file_end\n"
        "stand_in_card_file_end:\n"
        ".previous\n");
extern const unsigned char stand_in_card_file[], stand_in_card_file_end[];

/* Card file (o.CardFileBuffer): result, output cell. Hands back the held file's address and its
 * length. */
EXPORT int _W44WRgJKcmc14MuBqzwqZa(void *result, void *output)
{
    int length = (int)(stand_in_card_file_end - stand_in_card_file);
    *(const void **)cell(unmask(output, 0x42e9d05b)) = stand_in_card_file;
    set_result(unmask(result, 0x1b6c47e9), length);
    return length;
}

/* Bound by interfaces that only load the library (o.NativeBinding, o.NativeBridge, o.NativeLibrary,
 * o.EngagementBleLibrary, o.EngagementDataLibrary, core.NativeFunctions): nothing in the Java code
 * calls them, so no caller shows what they do; they refuse. */
EXPORT int _LAtQhHRVNLohV7oVkxuLGc(void *a, void *b) { (void)a; (void)b; return REFUSED; }
EXPORT int _73J84P2uM5RdaVqCuQrQcEds4jHUofwWYcy7eFgJF8ec(void *a, void *b, void *c, void *d, void *e, void *f)
{ (void)a; (void)b; (void)c; (void)d; (void)e; (void)f; return REFUSED; }
EXPORT int _P4tyEk1gJdKGfWUrPx9gLN(void *a, void *b, void *c, void *d, void *e, void *f)
{ (void)a; (void)b; (void)c; (void)d; (void)e; (void)f; return REFUSED; }
EXPORT int _8NQfxNJ4Ebwxkgtj9Goizb8vzgbwvqYNej23iyVrrbZb(void *a, void *b, void *c, void *d, void *e, void *f)
{ (void)a; (void)b; (void)c; (void)d; (void)e; (void)f; return REFUSED; }
EXPORT int _Bhk2HEi9E5ubWPiUxo52zJGZXR4FKGYBoEEPqhtR3xs3(void *a, void *b, void *c, void *d)
{ (void)a; (void)b; (void)c; (void)d; return REFUSED; }
EXPORT int _8yWjdjdKK5Gf1haUkyCutMRi6UjokxkQ3(void *a, void *b, void *c, void *d, void *e, void *f, void *g, void *h)
{ (void)a; (void)b; (void)c; (void)d; (void)e; (void)f; (void)g; (void)h; return REFUSED; }
EXPORT int _DfiS11N2RFUeTSkgMF3vppHgQkE2z9ZqXZc5eMBnwdhU(void *a, void *b, void *c, void *d, void *e, void *f)
{ (void)a; (void)b; (void)c; (void)d; (void)e; (void)f; return REFUSED; }
EXPORT int _ByvRAbHryHqYSeqx1wJUhKntGqusEhvyd(void *a, void *b, void *c, void *d)
{ (void)a; (void)b; (void)c; (void)d; return REFUSED; }
