package cn.net.vellazo.portal.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SecretUtil {




    private static final String CipherMode = "AES/ECB/PKCS5Padding";

    /**
     * AES加密
     */
    public static String AESencrypt(String secretKey, String content) throws Exception {
        try {
            //创建密码器
            Cipher cipher = Cipher.getInstance(CipherMode);

            byte[] raw = secretKey.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            //初始化
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);

            byte[] result = cipher.doFinal(content.getBytes());
            return Base64.encodeToString(result, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }


    /**
     * 加密 String base64
     */
    public static byte[] aes_base64(String content, String password) {
        try {
            SecretKeySpec key = new SecretKeySpec(password.getBytes("utf-8"), "AES");

            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] byte_encode = content.getBytes("utf-8");
            byte[] byte_AES = cipher.doFinal(byte_encode);
            return Base64.encode(byte_AES, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }



    //AES解密
    public static String ase_decrypt(String content, String key) {
        try {
            byte[] raw = key.getBytes("ASCII");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            byte[] res = cipher.doFinal(
                    Base64.decode(content, Base64.DEFAULT));
            content = new String(res, "utf-8");
            return content;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Base64解码后用Crypter解密
     */
    public static String dencrypt_base64(String content, String password) {
        Crypter crypter = new Crypter();

        return new String(crypter.decrypt(Base64.decode(content, Base64.DEFAULT), password.getBytes()));
    }

    /**
     * Crypter加密
     */
    public static byte[] encrypt(String value, String password) {
        return new Crypter().encrypt(value.getBytes(), password.getBytes());
    }


    /**
     * Crypter加密后转Base64字符串
     */
    public static String encrypt_base64(String value, String password) {
        return Base64.encodeToString(new Crypter().encrypt(value.getBytes(), password.getBytes()), Base64.DEFAULT);
    }

    /**
     * Crypter加密后转Base64 返回byte[]
     */
    public static byte[] encrypt_base64_byte(String value, String password) {
        return Base64.encode(new Crypter().encrypt(value.getBytes(), password.getBytes()), Base64.DEFAULT);
    }
}
