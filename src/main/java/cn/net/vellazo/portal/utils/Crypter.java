package cn.net.vellazo.portal.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding 加解密，key 为 16/24/32 字节；失败返回 null
 */
public class Crypter {

    private static final String CipherMode = "AES/ECB/PKCS5Padding";

    public byte[] encrypt(byte[] data, byte[] key) {
        return doFinal(Cipher.ENCRYPT_MODE, data, key);
    }

    public byte[] decrypt(byte[] data, byte[] key) {
        return doFinal(Cipher.DECRYPT_MODE, data, key);
    }

    private byte[] doFinal(int mode, byte[] data, byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance(CipherMode);
            cipher.init(mode, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
