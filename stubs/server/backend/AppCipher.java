/*
 * Part of the back-end server stand-in (see BackendServer): the protocol's cipher, which is the
 * app's own: app.clipboard.crypto.DataCipher (encrypt / decrypt), which runs app.clipboard.DesCipher
 * with the key and IV of the string resources dsga_code_Key and fsds_code_Key. Those read the
 * resources through UDApp.instance, so the server encrypts only in the process where the app runs
 * (the tests and the start command).
 */
package backend;

import app.clipboard.crypto.DataCipher;

final class AppCipher {
    private AppCipher() {
    }

    static String encrypt(String plain) {
        return DataCipher.INSTANCE.encrypt(plain);
    }

    static String decrypt(String cipherText) {
        return DataCipher.INSTANCE.decrypt(cipherText);
    }
}
