/*
 * Splits a line into a trimmed key and value, throwing an exception when no split position is
 * found, and cuts the value at an inline comment.
 */
package app.date;

import androidx.compose.animation.c_2;

public class LineParser {

	public String delimiter = "";

	public final String[] splitKeyValue(String line) {
		// Only spaces and tabs are trimmed from either part.
		char[] ws = new char[] { ' ', '\t' };
		int i = line.indexOf("");
		if (i < 0) {
			throw new Asn1Exception(null, 202,
					c_2.v(new StringBuilder(),
					StringTable.decode("",
					96, 26, 52), line));
		}
		// The character at index i goes into neither part.
		String[] kv = new String[] { Asn1LengthWriter.trimTokens(line.substring(0, i), ws), Asn1LengthWriter.trimTokens(line.substring(i+1), ws)};

		// Cut the value at the first inline comment marker
		for (int index=0; index<kv[1].length(); index++) {
			// A value keeps no '#' or ';', since either one ends it.
			if (kv[1].charAt(index) == '#' || kv[1].charAt(index) == ';') {
				kv[1] = Asn1LengthWriter.trimTokens(kv[1].substring(0, index), ws);
				break;
			}
		}
		// Key first, value second.
		return kv;
	}
}
