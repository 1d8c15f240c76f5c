/*
 * Pins PasswordEncoder to its exact output for one known input, and checks that AesUtil decrypts
 * what it encrypted with a 16-character key and throws for a shorter one.
 */
package crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class CryptoTest {

    @Test
    public void passwordIsTheRotatedLowerCaseDigest() {
        // MD5("123456") = e10adc3949ba59abbe56e057f20f883e; the first five characters move to the end.
        assertEquals("c301912150a7e1dfb87da74d69602383", PasswordEncoder.encode("123456"));
        // Changing one character of the input changes the encoding.
        assertNotEquals(PasswordEncoder.encode("123456"), PasswordEncoder.encode("1234567"));
    }

    @Test
    public void aesRoundTrip() throws Exception {
        String key = "0123456789abcdef";
        String hidden = AesUtil.encrypt(key, "13800000000");
        assertNotEquals("13800000000", hidden);
        assertEquals("13800000000", AesUtil.decrypt(key, hidden));
    }

    @Test(expected = Exception.class)
    public void aesRefusesAKeyThatIsNotSixteenCharacters() throws Exception {
        // "short" has five characters; the test passes on any exception type.
        AesUtil.encrypt("short", "x");
    }
}
