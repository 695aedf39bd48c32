/*
 * Part of the back-end server stand-in (see BackendServer): the protocol's cipher, which is the
 * app's own: app.clipboard.crypto.DataCipher (encrypt / decrypt2), which runs app.clipboard.DesCipher
 * with the key and IV of the string resources dsga_code_Key and fsds_code_Key. Those read the
 * resources through UDApp.instance, so the server encrypts only in the process where the app runs
 * (the tests and the start command).
 *
 * Reached by name: DataCipher and DesCipher compile only together with the whole app (they reach
 * UDApp), and until then this file must compile without them. Once they compile, these two calls
 * can be written directly.
 */
package backend;

import java.lang.reflect.Method;

final class AppCipher {
    private static Object cipher;
    private static Method encrypt;
    private static Method decrypt;

    private AppCipher() {
    }

    private static synchronized void bind() throws ReflectiveOperationException {
        if (cipher != null) return;
        Class<?> type = Class.forName("app.clipboard.crypto.DataCipher");
        encrypt = type.getMethod("encrypt", String.class);
        decrypt = type.getMethod("decrypt2", String.class);
        cipher = type.getField("INSTANCE").get(null);
    }

    static String encrypt(String plain) throws ReflectiveOperationException {
        bind();
        return (String) encrypt.invoke(cipher, plain);
    }

    static String decrypt(String cipherText) throws ReflectiveOperationException {
        bind();
        return (String) decrypt.invoke(cipher, cipherText);
    }
}
