package sample.ims.imscmd;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.StringJoiner;

/**
 * Reads the text of an IMS command output record: each LL ZZ segment is one line, in code page 037.
 */
public class IMSCommandOutput {

	private final byte[] record;

	public IMSCommandOutput(byte[] record) {
		this.record = record;
	}

	public String getMessage() {
		ByteBuffer segments = ByteBuffer.wrap(record);
		StringJoiner lines = new StringJoiner("\n");
		while (segments.remaining() >= 4) {
			byte[] text = new byte[(segments.getShort() & 0xFFFF) - 4];
			segments.getShort();
			segments.get(text);
			lines.add(new String(text, Charset.forName("Cp037")).trim());
		}
		return lines.toString();
	}
}
