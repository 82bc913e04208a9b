package lib.page.core

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object Crypto {
    /** Base64 text encrypted with AES-128-CBC (PKCS#5 padding) under a 16-byte key and IV. */
    fun decrypt(text: String, key: String, iv: String): ByteArray =
        Cipher.getInstance("AES/CBC/PKCS5Padding").run {
            // Key and IV strings are taken as UTF-8 bytes; an IV other than 16 bytes makes init
            // throw.
            init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(iv.toByteArray()))
            doFinal(Base64.decode(text, Base64.DEFAULT))
        }
}
