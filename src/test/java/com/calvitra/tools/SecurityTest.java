/*
 * Tests the Encrypt and Decrypt classes: the output their main programs print, fixed ciphertexts
 * for known inputs, round trips through both decrypt methods, and how each decrypt handles a value
 * not encrypted under its key. Printed output is captured by temporarily redirecting System.out.
 */
package com.calvitra.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.crypto.BadPaddingException;

import org.junit.Test;

public class SecurityTest {

	/**
	 * Swaps System.out for an autoflushing buffer; the finally block restores the original stream
	 * even if the program throws, so later tests still print normally.
	 */
	private static String printedBy(Runnable program) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			program.run();
		} finally {
			System.setOut(out);
		}
		return buffer.toString();
	}

	@Test
	public void encryptProgramPrintsCiphertexts() {
		String printed = printedBy(() -> Encrypt.main(new String[0]));
		assertTrue(printed, printed.contains("encryptedString of str2=H8uNKd9tHLo=\n"));
		assertTrue(printed, printed.contains("encryptedString of str3 = [kZpNnKzAfIY=]\n"));
	}

	@Test
	public void decryptProgramPrintsNullForItsForeignString() {
		assertEquals("decryptedString=null.\n", printedBy(() -> Decrypt.main(new String[0])));
	}

	@Test
	public void encryptGivesKnownCiphertexts() {
		assertEquals("kZpNnKzAfIY=", Encrypt.encrypt("tc"));
		assertEquals("H8uNKd9tHLo=", Encrypt.encrypt(""));
	}

	@Test
	public void bothDecryptsReturnThePlainText() throws Exception {
		String longText = "0123456789012345678901234567890123456789012345678901234567890123";
		// This ciphertext contains CRLF line breaks, so the loop also checks that both decrypt
		// methods accept such input.
		assertTrue(Encrypt.encrypt(longText).contains("\r\n"));
		for (String plain : new String[] {"", "tc", "Secret 42", longText}) {
			String encrypted = Encrypt.encrypt(plain);
			assertEquals(plain, Encrypt.decrypt(encrypted));
			assertEquals(plain, Decrypt.decrypt(encrypted));
		}
	}

	@Test
	public void valueThatIsNoCiphertextOfThisKeyFails() {
		// The two decrypt methods fail differently: Decrypt returns null, while Encrypt lets
		// BadPaddingException escape.
		assertNull(Decrypt.decrypt("dGM="));
		assertThrows(BadPaddingException.class, () -> Encrypt.decrypt("HlGuRH7Doy6gP8CzrlCoeg=="));
	}
}
