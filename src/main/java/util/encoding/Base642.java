/*
 * Encodes and decodes Base64 with the '+' and '/' alphabet and '=' padding. A static initializer
 * fills both lookup tables once: decodeTable maps an ASCII code to its 6-bit value or -1, and
 * encodeTable is its inverse. encode packs each three input bytes into four characters and pads a
 * one- or two-byte tail. decode drops spaces, tabs, CR and LF, then rebuilds the bytes, and
 * returns null on a bad length, a character outside the alphabet, misplaced padding or non-zero
 * leftover bits.
 */
package util.encoding;

public abstract class Base642 {
    /**
     * Indexed by a character code below 128; -1 marks a character outside the alphabet, which is
     * what isBase64Char tests.
     */
    public static final byte[] decodeTable = new byte[128];
    /**
     * Entry i holds the character for 6-bit value i.
     */
    public static final char[] encodeTable = new char[64];

    static {
        int i;
        // Every entry starts invalid, so only the 64 alphabet characters set below get a value.
        for(i = 0; i < 128; ++i) {
            decodeTable[i] = -1;
        }

        for(i = 90; i >= 65; --i) {
            decodeTable[i] = (byte)(i - 65);
        }

        for(i = 122; i >= 97; --i) {
            decodeTable[i] = (byte)(i - 97 + 26);
        }

        for(i = 57; i >= 48; --i) {
            decodeTable[i] = (byte)(i - 48 + 52);
        }

        decodeTable[43] = 62;
        decodeTable[47] = 63;

        for(i = 0; i <= 25; ++i) {
            encodeTable[i] = (char)(65 + i);
        }

        int offset = 0;

        int next;
        // offset runs from 0 to 25 alongside i, so value 26 maps to 'a' and 51 to 'z'.
        for(i = 26; i <= 51; ++offset) {
            next = i + 1;
            encodeTable[i] = (char)(97 + offset);
            i = next;
        }

        offset = 0;

        for(i = 52; i <= 61; ++offset) {
            next = i + 1;
            encodeTable[i] = (char)(48 + offset);
            i = next;
        }

        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

    /**
     * Returns null for null input and an empty string for an empty array.
     */
    public static String encode(byte[] baArray) {
        if (baArray == null) {
            return null;
        } else {
            int b1, b2, b3, b4;
            int CA = baArray.length * Byte.SIZE;
            if (CA == 0) {
                return "";
            } else {
                int modulus;
                // CA counts input bits and CAc is the 0, 8 or 16 bits left after whole 24-bit
                // groups; output is four characters per group, rounded up, e.g. 4 bytes give 32
                // bits, one group plus CAc 8, so 8 characters.
                int CAc = CA % 24;
                int saveLen = CA / 24;
                if (CAc != 0) {
                    modulus = saveLen + 1;
                } else {
                    modulus = saveLen;
                }

                char[] retArray = new char[modulus * 4];

                int bitCnt = 0;
                int iCnt = 0;

                for(modulus = 0; modulus < saveLen; ++modulus) {
                    b1 = baArray[bitCnt++];
                    b2 = baArray[bitCnt++];
                    b3 = baArray[bitCnt++];
                    // b4 keeps the low 4 bits of byte two and u4 the low 2 bits of byte one,
                    // because the shifts below discard them.
                    b4 = b2 & 15;
                    int u4 = b1 & 3;
                    // signed shifts, corrected to unsigned results for negative bytes
                    b1 >>= 2;
                    // A negative byte still has bit 7 set after the shift; XOR with 192 clears the
                    // two sign-extended bits, e.g. byte 0xFC shifts to -1 and becomes 63.
                    if ((b1 & -128) != 0) {
                        b1 = (byte)(b1 ^ 192);
                    }

                    b2 >>= 4;
                    if ((b2 & -128) != 0) {
                        b2 = (byte)(b2 ^ 240);
                    }

                    int b3High = b3 >> 6;
                    if ((b3 & -128) != 0) {
                        b3High = (byte)(b3High ^ 252);
                    }

                    int idx1 = b1 & 255;
                    int idx2 = b2 & 255;
                    int idx3 = b3High & 255;
                    int idx4 = b4 & 255;
                    retArray[iCnt++] = encodeTable[idx1];
                    // The second value joins byte one's low 2 bits with byte two's high 4; the
                    // third joins byte two's low 4 with byte three's top 2.
                    retArray[iCnt++] = encodeTable[idx2 | u4 << 4];
                    retArray[iCnt++] = encodeTable[idx4 << 2 | idx3];
                    // The fourth value is byte three's low 6 bits, taken by the mask alone without
                    // any sign correction.
                    retArray[iCnt++] = encodeTable[b3 & 63];
                }

                // One leftover byte gives two characters and two '=' pads, e.g. byte 0xFF gives
                // values 63 and 3 << 4 = 48.
                if (CAc == 8) {
                    b1 = baArray[bitCnt];
                    modulus = b1 & 3;
                    b1 >>= 2;
                    if ((b1 & -128) != 0) {
                        b1 = (byte)(b1 ^ 192);
                    }

                    retArray[iCnt++] = encodeTable[b1 & 255];
                    retArray[iCnt++] = encodeTable[modulus << 4];
                    retArray[iCnt++] = 61;
                    retArray[iCnt] = 61;
                } else if (CAc == 16) {
                    b1 = baArray[bitCnt++];
                    b2 = baArray[bitCnt];
                    b3 = b2 & 15;
                    modulus = b1 & 3;
                    b1 >>= 2;
                    b2 >>= 4;
                    int val1;
                    if ((b1 & -128) != 0) {
                        val1 = (byte)(b1 ^ 192);
                    } else {
                        val1 = b1;
                    }

                    val1 &= 255;
                    // b1 is reused from here on to hold the corrected high 4 bits of byte two.
                    if ((b2 & -128) != 0) {
                        b1 = (byte)(b2 ^ 240);
                    } else {
                        b1 = b2;
                    }

                    retArray[iCnt++] = encodeTable[val1];
                    retArray[iCnt++] = encodeTable[b1 & 255 | modulus << 4];
                    retArray[iCnt++] = encodeTable[b3 << 2];
                    retArray[iCnt] = 61;
                }

                return new String(retArray);
            }
        }
    }

    /**
     * The range check comes first, so a code of 128 or more never indexes past the 128-entry
     * table.
     */
    public static boolean isBase64Char(char octect) {
        if (octect < 128 && decodeTable[octect] != -1) {
            return true;
        }
        return false;
    }

    /**
     * Returns null for null or malformed input, and an empty array when no non-whitespace
     * characters remain.
     */
    public static byte[] decode(String base64String) {
        if (base64String == null) {
            return null;
        }
        // toCharArray gives a fresh array, so the in-place compaction below leaves the string
        // itself untouched.
        char[] base64Data = base64String.toCharArray();

        int dataLen;

        if (base64Data == null) {
            dataLen = 0;
        } else {
            dataLen = 0;
            int len = base64Data.length;
            int i = 0;

            // strip whitespace in place
            while(i < len) {
                char octect = base64Data[i];
                // Only space, CR, LF and tab are removed; every other character is kept and
                // checked against the alphabet later.
                if (octect != ' ' && octect != '\r' && octect != '\n' && octect != '\t') {
                    int dataLen2 = dataLen + 1;
                    base64Data[dataLen] = octect;
                    dataLen = dataLen2;
                }
                ++i;
            }
        }

        // A length that is not a multiple of four after stripping is rejected.
        if (dataLen % 4 != 0) {
            return null;
        }
        int collectorIndex = dataLen / 4;
        if (collectorIndex == 0) {
            return new byte[0];
        }

        // Three bytes per quadruple; a padded tail is later copied into a shorter array.
        byte[] decodedData = new byte[collectorIndex * 3];

        int dataIndex = 0;
        int encodedIndex = 0;
        char octet0, octet1, octet2, octet3;
        int c0, c1, c2, c3;
        int i = 0;
        // all quadruples except the last one, which may carry padding
        for(; i < collectorIndex - 1; ++i) {
            octet0 = base64Data[dataIndex];
            if (!isBase64Char(octet0)) {
                return null;
            }

            octet1 = base64Data[dataIndex + 1];
            if (!isBase64Char(octet1)) {
                return null;
            }

            octet2 = base64Data[dataIndex + 2];
            if (!isBase64Char(octet2)) {
                return null;
            }

            octet3 = base64Data[dataIndex + 3];
            if (!isBase64Char(octet3)) {
                return null;
            }
            dataIndex += 4;

            c0 = decodeTable[octet0];
            c1 = decodeTable[octet1];
            c2 = decodeTable[octet2];
            c3 = decodeTable[octet3];
            // The four 6-bit values form 24 bits: c0 with c1's top 2 bits, c1's low 4 with c2's
            // top 4, then c2's low 2 with c3.
            decodedData[encodedIndex] = ((byte)((c0 << 2 | c1 >> 4)));
            decodedData[encodedIndex + 1] = ((byte)(((c1 & 15) << 4 | c2 >> 2 & 15)));
            decodedData[encodedIndex + 2] = ((byte)((c2 << 6 | c3)));
            encodedIndex += 3;
        }

        octet0 = base64Data[dataIndex];
        if (!isBase64Char(octet0)) {
            return null;
        }

        octet1 = base64Data[dataIndex + 1];
        if (!isBase64Char(octet1)) {
            return null;
        }

        c0 = decodeTable[octet0];
        c1 = decodeTable[octet1];

        octet2 = base64Data[dataIndex + 2];
        octet3 = base64Data[dataIndex + 3];
        // A final quadruple without padding fills the last three bytes, and the full array is
        // returned.
        if (isBase64Char(octet2) && isBase64Char(octet3)) {
            c2 = decodeTable[octet2];
            c3 = decodeTable[octet3];
            decodedData[encodedIndex] = ((byte)(c0 << 2 | c1 >> 4));
            decodedData[encodedIndex + 1] = (byte)((c1 & 15) << 4 | c2 >> 2 & 15);
            decodedData[encodedIndex + 2] = ((byte)(c3 | c2 << 6));
            return decodedData;
        } else if (octet2 == '=' && octet3 == '=') {
            // Two pads carry one byte, and the unused low 4 bits of c1 must be zero; e.g. c0 16
            // and c1 16 give the single byte 65.
            if ((c1 & 15) != 0) {
                return null;
            }
            // i equals collectorIndex - 1 here, so i * 3 counts the bytes from complete quadruples
            // and encodedIndex points just past them.
            byte[] oneByteTail = new byte[i * 3 + 1];
            System.arraycopy(decodedData, 0, oneByteTail, 0, i * 3);
            oneByteTail[encodedIndex] = ((byte)(c0 << 2 | c1 >> 4));
            return oneByteTail;
        } else if (octet2 != '=' && octet3 == '=') {
            c2 = decodeTable[octet2];
            // One pad carries two bytes, and the unused low 2 bits of c2 must be zero.
            if ((c2 & 3) != 0) {
                return null;
            }
            byte[] twoByteTail = new byte[i * 3 + 2];
            System.arraycopy(decodedData, 0, twoByteTail, 0, i * 3);
            twoByteTail[encodedIndex] = ((byte)(c0 << 2 | c1 >> 4));
            twoByteTail[encodedIndex + 1] = ((byte)(c2 >> 2 & 15 | (c1 & 15) << 4));
            return twoByteTail;
        }
        // Reached when '=' is only in third place, or when the fourth character is neither in the
        // alphabet nor '='.
        return null;
    }
}
